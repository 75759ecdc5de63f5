/*
 * Finds the image screen's views by id in one tree walk and stores them in the superclass fields.
 * Slot 0 is the root container and slots 1 to 10 come from the id table. There are no includes,
 * variables or observed fields. The single dirty bit, held under the instance lock, only marks
 * that a pass is due, and executeBindings just clears it.
 */
package com.caltemex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.caltemex.R;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ActivityNoticesImageBindingImpl extends ActivityNoticesImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abNoticesImage, 1);
        sViewsWithIds.put(R.id.tbNoticesImage, 2);
        sViewsWithIds.put(R.id.llBottomSheetNoticeImg, 3);
        sViewsWithIds.put(R.id.rlBottomBarNoticeImg, 4);
        sViewsWithIds.put(R.id.llNoticeGalleryItem, 5);
        sViewsWithIds.put(R.id.llNoticeCameraItem, 6);
        sViewsWithIds.put(R.id.fmNoticeSelectedImage, 7);
        sViewsWithIds.put(R.id.ivNoticePicture, 8);
        sViewsWithIds.put(R.id.overlayHeaderView, 9);
        sViewsWithIds.put(R.id.ivRemoveNoticeImg, 10);
    }

    public ActivityNoticesImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus the ten ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNoticesImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so onFieldChange never has a field to report.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clears the tag mapBindings used to find the root container.
        this.rlNoticeImgContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x1 and schedules a pass.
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
                // True from construction until the first executeBindings call, and again after
                // each invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so the value is ignored and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reset under the lock so that hasPendingBindings reports false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
