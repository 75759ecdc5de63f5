/*
 * Turns an inflated new-item card into its binding. mapBindings fills a nine-slot array, with the
 * CardView root in slot 0 and the eight identified views in slots 1 to 8. The private constructor
 * casts each slot to the type the matching parent field expects. Afterwards the root carries the
 * binding under the dataBinding tag key and the instance is marked dirty. A rebind only resets
 * mDirtyFlags, since no observed fields are involved.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.cyritro.R;

public class Appstyle2NewItemBindingImpl extends Appstyle2NewItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its array slot; the order here is slot order, not the order the parent
        // constructor expects.
        sViewsWithIds.put(R.id.rlTitleNewCont, 1);
        sViewsWithIds.put(R.id.rlNewImg, 2);
        sViewsWithIds.put(R.id.ivNewBg, 3);
        sViewsWithIds.put(R.id.itemNewTextType, 4);
        sViewsWithIds.put(R.id.itemNewVideoView, 5);
        sViewsWithIds.put(R.id.rlTitleNew, 6);
        sViewsWithIds.put(R.id.ivNewBank, 7);
        sViewsWithIds.put(R.id.itemNewTitle, 8);
    }

    public Appstyle2NewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the eight ids above plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private Appstyle2NewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: itemNewTextType is second though it sits
        // in slot 4, and rlTitleNewCont is last though it sits in slot 1. Changing either list
        // without the other would hand views to the wrong fields or fail a cast.
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (net.cyritro.utils.views.AspectRatioRelativeLayoutDimen) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.itemNewContent.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves one dirty bit set, replacing the all-ones initial value, so the first scheduled
        // pass runs executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to the views, so resetting the flags is all a rebind does;
            // hasPendingBindings reads the same field under the same lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
