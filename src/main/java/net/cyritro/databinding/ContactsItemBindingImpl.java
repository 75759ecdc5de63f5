/*
 * Builds one contacts item binding: mapBindings collects 9 id-tagged views plus the root into a
 * 10-slot array. The private constructor then casts each slot to the type the superclass expects.
 * Without variables or observable fields, the dirty flag only moves between 0x1 after
 * invalidateAll and 0 after executeBindings.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class ContactsItemBindingImpl extends ContactsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so R.id.rlContactItem takes bindings[1] while the outer
        // rlContactItemCont field gets bindings[0].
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

    public ContactsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the 9 mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContactsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slots; for example tvContactName
        // is the eighth argument but reads bindings[6].
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the root's plain tag; the keyed tag set next is stored separately.
        this.rlContactItemCont.setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0x1 under the lock, then requests a rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any dirty bit is set.
        synchronized(this) {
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
