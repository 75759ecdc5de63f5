/*
 * Binds the partial-image widget layout to its views. The static table places five child view IDs
 * in slots 1 to 5 of the array that mapBindings fills, and slot 0 is the root, cast to CardView.
 * The constructor hands those slots to the superclass in its parameter order, registers itself on
 * the root and marks itself dirty. No variable or observable is bound, so executeBindings only
 * clears the flags that invalidateAll sets.
 */
package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class Appstyle2WidgetPartialImageBindingImpl extends Appstyle2WidgetPartialImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.cyritro.R.id.arRelativePartial, 1);
        sViewsWithIds.put(net.cyritro.R.id.itemPartialImgBg, 2);
        sViewsWithIds.put(net.cyritro.R.id.rlBottomPannel, 3);
        sViewsWithIds.put(net.cyritro.R.id.viewBgTitlePartialImg, 4);
        sViewsWithIds.put(net.cyritro.R.id.itemPartialImgTitle, 5);
    }
    /**
     * Starts at -1 so every bit counts as dirty before the constructor runs; afterwards only 0x1
     * or 0 is ever stored.
     */
    private long mDirtyFlags = -1L;

    public Appstyle2WidgetPartialImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: the root plus the five IDs in sViewsWithIds, so a new ID'd view
        // needs both the count and the table raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Appstyle2WidgetPartialImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (net.cyritro.utils.views.AspectRatioRelativeLayoutDimen) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Clears the tag that mapBindings used to find this view, so the view is left without one.
        this.itemViewPartialImg.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so later lookups of
        // the root return this object instead of binding again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit is enough because the layout has no variables; requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps nothing, since this layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass: afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
