/*
 * Concrete binding for the full-image widget. The constructor maps the view tree into a seven-slot
 * array, passes the CardView root at slot 0 and the six id-matched views at slots 1 to 6 to the
 * superclass, and registers itself on the root. Dirty state is one long that is read and written
 * under the object's monitor. invalidateAll sets it and requests a rebind, and executeBindings
 * clears it without touching any view, since the layout binds no expressions.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class Appstyle2WidgetFullImageBindingImpl extends Appstyle2WidgetFullImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot index, and the casts in the private constructor must use the same
        // numbers; for example, itemFullImgTitle is put at 5 and read back as bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aspectRatioLayer, 1);
        sViewsWithIds.put(R.id.itemFullImgBg, 2);
        sViewsWithIds.put(R.id.rlBottomPanel, 3);
        sViewsWithIds.put(R.id.viewBgTitleFullImg, 4);
        sViewsWithIds.put(R.id.itemFullImgTitle, 5);
        sViewsWithIds.put(R.id.itemFullTextMoreIcon, 6);
    }

    public Appstyle2WidgetFullImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size: slot 0 for the root plus one slot for each of the six ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private Appstyle2WidgetFullImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (net.cyritro.utils.views.AspectRatioRelativeLayoutDimen) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Clears the tag that mapBindings used to recognise the root, which leaves the view's
        // plain tag free for other code.
        this.itemFullImageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
