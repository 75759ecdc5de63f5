/*
 * Finds the views of the contact item layout once, passes them to the parent constructor and keeps
 * a dirty flag, though no values are bound. The static table gives each view id a slot in the
 * array from mapBindings, and the private constructor casts slots to field types with the root in
 * slot 0. invalidateAll sets the flag and requests a rebind, executeBindings resets it under the
 * same lock, and hasPendingBindings reads it.
 */
package com.caltemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltemex.R;

public class ItemContactItemBindingImpl extends ItemContactItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 9, leaving slot 0 for the root, hence 10 slots below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlContactItem, 1);
        sViewsWithIds.put(R.id.flTagContainer, 2);
        sViewsWithIds.put(R.id.imgContacItemList, 3);
        sViewsWithIds.put(R.id.tvPosContactItemList, 4);
        sViewsWithIds.put(R.id.llContactDesc, 5);
        sViewsWithIds.put(R.id.tvContactName, 6);
        sViewsWithIds.put(R.id.tvContactAddress, 7);
        sViewsWithIds.put(R.id.tvContactMail, 8);
        sViewsWithIds.put(R.id.tvContactPhone, 9);
    }

    /**
     * -1 sets all bits, so the binding reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemContactItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 equals the nine id slots plus the root; the count must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemContactItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: tvContactName comes from
        // slot 6 but is passed after tvContactMail from slot 8.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            );
        // Clears the root's tag after mapping; setRootTag then registers this binding with the
        // root view.
        this.rlContactItemCont.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as executeBindings, so setting and resetting the flag never interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, including the starting -1, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets in one locked step so a later invalidateAll is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
