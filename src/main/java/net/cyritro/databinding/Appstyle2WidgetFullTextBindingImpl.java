/*
 * Concrete binding for the full-text widget. The constructor maps the tree into six slots, passes
 * the CardView root at slot 0 and five id-matched views to the superclass, and registers itself on
 * the root. One long dirty flag, read and written under the object's monitor, is set by
 * invalidateAll, which also requests a rebind. executeBindings then clears the flag, since the
 * layout binds no expressions or variables.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class Appstyle2WidgetFullTextBindingImpl extends Appstyle2WidgetFullTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow this list, so the icon background is slot 2 and the icon itself slot
        // 3. The private constructor passes them to the superclass in its parameter order, not in
        // slot order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flWidgetIcon, 1);
        sViewsWithIds.put(R.id.itemFullTextIconBg, 2);
        sViewsWithIds.put(R.id.itemFullTextIcon, 3);
        sViewsWithIds.put(R.id.itemFullTextTitle, 4);
        sViewsWithIds.put(R.id.itemFullTextMoreIcon, 5);
    }

    public Appstyle2WidgetFullTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: the root at 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Appstyle2WidgetFullTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Drops the tag that mapBindings used to recognise the root, now that mapping is done.
        this.itemFullTextView.setTag(null);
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
