/*
 * Connects the notices screen layout to its views. The static tables tell mapBindings which view
 * goes into which slot of a 15-entry array, and the private constructor hands those slots to the
 * superclass fields. Two copies of the notices_item layout sit inside the slot-1 container. Every
 * invalidate, pending check, lifecycle change and execute call first handles this object's own
 * dirty bits and then is forwarded to both child bindings. The dirty bits are guarded by this
 * object's monitor: a change in either child sets that child's bit, and the next executeBindings
 * clears all bits before running the children.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoticesActivityBindingImpl extends NoticesActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count of 15 matches the array size passed to mapBindings. Only slot 1 has includes,
        // and the two notices_item children go into slots 2 and 3 in the order listed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"notices_item", "notices_item"},
            new int[] {2, 3},
            new int[] {net.cyritro.R.layout.notices_item,
                net.cyritro.R.layout.notices_item});
        // Maps each view id to its slot (slots 4 to 14). Slot 0, the root, and slot 1, the fields
        // container, are not listed here; mapBindings finds them through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.cyritro.R.id.abNotices, 4);
        sViewsWithIds.put(net.cyritro.R.id.tbNotices, 5);
        sViewsWithIds.put(net.cyritro.R.id.nsvNotices, 6);
        sViewsWithIds.put(net.cyritro.R.id.tvNoticeTitle, 7);
        sViewsWithIds.put(net.cyritro.R.id.flNoticesSpinner, 8);
        sViewsWithIds.put(net.cyritro.R.id.noticesSpinner, 9);
        sViewsWithIds.put(net.cyritro.R.id.flNoticeMsgField, 10);
        sViewsWithIds.put(net.cyritro.R.id.flNoticeDescField, 11);
        sViewsWithIds.put(net.cyritro.R.id.rlBtnSendNotice, 12);
        sViewsWithIds.put(net.cyritro.R.id.imgCheckNotice, 13);
        sViewsWithIds.put(net.cyritro.R.id.txtSendNotice, 14);
    }

    public NoticesActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the filled array. The this() call
        // passes that array straight to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private NoticesActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the image
        // child is slot 2 and the location child is slot 3, which matches the includes table.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (net.cyritro.databinding.NoticesItemBinding) bindings[2]
            , (net.cyritro.databinding.NoticesItemBinding) bindings[3]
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
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Makes this binding the container of each included child, so that a rebind requested by a
        // child runs through this binding.
        setContainedBinding(this.btnNoticeAddImage);
        setContainedBinding(this.btnNoticeAddLocation);
        // Clears the tags that mapBindings used to locate these two views.
        this.llNoticeFields.setTag(null);
        this.rlNoticeContainer.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-ones starting value of mDirtyFlags with bit 0x4 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is flag 2, which the flag mapping ties to no child. Setting this bit on
                // its own is enough to make hasPendingBindings return true.
                mDirtyFlags = 0x4L;
        }
        // Each child also resets its own flags, so a full invalidation covers both included items.
        btnNoticeAddImage.invalidateAll();
        btnNoticeAddLocation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit of this binding is still set, without asking the
            // children.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btnNoticeAddImage.hasPendingBindings()) {
            return true;
        }
        if (btnNoticeAddLocation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner keeps both children tied to the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        btnNoticeAddImage.setLifecycleOwner(lifecycleOwner);
        btnNoticeAddLocation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 belongs to the location child and local id 1 to the image child. Any other id
        // reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeBtnNoticeAddLocation((net.cyritro.databinding.NoticesItemBinding) object, fieldId);
        case 1 :
            return onChangeBtnNoticeAddImage((net.cyritro.databinding.NoticesItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBtnNoticeAddLocation(net.cyritro.databinding.NoticesItemBinding BtnNoticeAddLocation, int fieldId) {
        // Only fieldId 0 counts. The bit 0x1 is ORed in, so bits that are already set stay set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnNoticeAddImage(net.cyritro.databinding.NoticesItemBinding BtnNoticeAddImage, int fieldId) {
        // Same rule as for the location child, but this one sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives while they run
            // sets a fresh bit.
            mDirtyFlags = 0;
        }
        // Runs each child's pending work as part of this pass, the image child first and then the
        // location child.
        androidx.databinding.ViewDataBinding.executeBindingsOn(btnNoticeAddImage);
        androidx.databinding.ViewDataBinding.executeBindingsOn(btnNoticeAddLocation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnNoticeAddLocation
        flag 1 (0x2L): btnNoticeAddImage
        flag 2 (0x4L): null
    flag mapping end*/
}
