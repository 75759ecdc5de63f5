/*
 * Wires the notices screen's views into fields by slot index and forwards rebinding to two nested
 * bindings of the same included item layout. The static tables tell mapBindings which slot each
 * view goes in. The private constructor casts those slots into the superclass fields and then
 * marks everything dirty. Dirty state is one bit mask, read and written only under the instance
 * lock: bits 0 and 1 track the two nested bindings and bit 2 a full rebind. executeBindings clears
 * the mask, then runs each nested binding's pending work.
 */
package com.caltemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.caltemex.BR;
import com.caltemex.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ActivityNoticesBindingImpl extends ActivityNoticesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are fifteen slots: 0 is the root container, 1 the field container, 2 and 3 the two
        // includes, and 4 to 14 the id-tagged views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Both includes sit inside slot 1 and use the same item layout, so only their slot numbers
        // 2 and 3 tell them apart.
        sIncludes.setIncludes(1, 
            new String[] {"item_notices", "item_notices"},
            new int[] {2, 3},
            new int[] {R.layout.item_notices,
                R.layout.item_notices});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abNotices, 4);
        sViewsWithIds.put(R.id.tbNotices, 5);
        sViewsWithIds.put(R.id.nsvNotices, 6);
        sViewsWithIds.put(R.id.tvNoticeTitle, 7);
        sViewsWithIds.put(R.id.flNoticesSpinner, 8);
        sViewsWithIds.put(R.id.noticesSpinner, 9);
        sViewsWithIds.put(R.id.flNoticeMsgField, 10);
        sViewsWithIds.put(R.id.flNoticeDescField, 11);
        sViewsWithIds.put(R.id.rlBtnSendNotice, 12);
        sViewsWithIds.put(R.id.imgCheckNotice, 13);
        sViewsWithIds.put(R.id.txtSendNotice, 14);
    }

    public ActivityNoticesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 15-entry array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityNoticesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two cases in onFieldChange.
        // Each cast must match the view type found in its slot, or construction throws a
        // ClassCastException.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.caltemex.databinding.ItemNoticesBinding) bindings[2]
            , (com.caltemex.databinding.ItemNoticesBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tag by which mapBindings found this view, which has no entry in
        // sViewsWithIds.
        this.llNoticeFields.setTag(null);
        this.rlNoticeContainer.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view finds it.
        setRootTag(root);
        // Replaces the all-ones starting mask with the full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set here; the children are marked through their own invalidateAll
                // calls below, not through bits 0 and 1.
                mDirtyFlags = 0x4L;
        }
        btnNoticeAddImage.invalidateAll();
        btnNoticeAddLocation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending, for example 0x2 after only the location include
            // changed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children keep their own dirty state apart from this mask, so they are checked too.
        if (btnNoticeAddImage.hasPendingBindings()) {
            return true;
        }
        if (btnNoticeAddLocation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so nothing is stored and every id is reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        btnNoticeAddImage.setLifecycleOwner(lifecycleOwner);
        btnNoticeAddLocation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the image include and 1 the location include; any other id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onAddImageChanged((com.caltemex.databinding.ItemNoticesBinding) object, fieldId);
            case 1 :
                return onAddLocationChanged((com.caltemex.databinding.ItemNoticesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onAddImageChanged(com.caltemex.databinding.ItemNoticesBinding btnNoticeAddImage, int fieldId) {
        // Only a change of the whole nested binding sets the bit. For example, with the mask at
        // 0x2, a BR._all change here makes it 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAddLocationChanged(com.caltemex.databinding.ItemNoticesBinding btnNoticeAddLocation, int fieldId) {
        // Same rule as for the image include, but for bit 1 (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a bit set after this
            // point stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the pending work of each nested binding, image include first.
        executeBindingsOn(btnNoticeAddImage);
        executeBindingsOn(btnNoticeAddLocation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnNoticeAddImage
        flag 1 (0x2L): btnNoticeAddLocation
        flag 2 (0x4L): null
    flag mapping end*/
}
