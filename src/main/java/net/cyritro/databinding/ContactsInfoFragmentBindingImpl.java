/*
 * Builds the contacts info fragment binding by collecting 12 id-tagged views plus the root into a
 * 13-slot array. Each slot is cast to its declared type and passed to the superclass constructor.
 * The static id table decides the slot of every view. No variables or observable fields exist, so
 * the dirty flag just moves between 0x1 after invalidateAll and 0 after executeBindings.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class ContactsInfoFragmentBindingImpl extends ContactsInfoFragmentBinding  {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered from 1 because slot 0 holds the root; R.id.appBar, for instance,
        // fills bindings[1], the first view handed to the superclass.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.tbToolbar, 2);
        sViewsWithIds.put(R.id.contactParent, 3);
        sViewsWithIds.put(R.id.mapview, 4);
        sViewsWithIds.put(R.id.bottomSheetContactItems, 5);
        sViewsWithIds.put(R.id.rlTopBarContacts, 6);
        sViewsWithIds.put(R.id.icSelectableContact, 7);
        sViewsWithIds.put(R.id.rvContactItems, 8);
        sViewsWithIds.put(R.id.lyContactsNoLoc, 9);
        sViewsWithIds.put(R.id.bottomSheetContactNoLocItems, 10);
        sViewsWithIds.put(R.id.rvContactNoLocItems, 11);
        sViewsWithIds.put(R.id.rlNotFoundLayout, 12);
    }

    public ContactsInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the 12 mapped ids in slots 1 to 12 plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ContactsInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: rlContacts receives
        // bindings[0], the root, and a type mismatch throws ClassCastException.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (net.cyritro.utils.views.NotFoundRelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clears the root view's plain tag; the keyed dataBinding tag set on the next line is kept
        // separately.
        this.rlContacts.setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0x1 under the instance lock, then requests a rebind outside it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, read under the same lock the writers use.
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
