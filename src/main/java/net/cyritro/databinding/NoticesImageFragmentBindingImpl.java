/*
 * Builds the notice image layout's binding by collecting its views into a 14-slot array through
 * mapBindings and passing them, cast to the field types, to the superclass. The layout has no
 * includes and nothing to observe, so the only state is one dirty bit: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it. The constructor calls
 * invalidateAll last, so a new binding always starts with that bit set.
 */
package net.cyritro.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoticesImageFragmentBindingImpl extends NoticesImageFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views with ids fill slots 1 to 13; slot 0 is the root container, which has no entry
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.cyritro.R.id.lyCamera, 1);
        sViewsWithIds.put(net.cyritro.R.id.viewBorder, 2);
        sViewsWithIds.put(net.cyritro.R.id.viewFinder, 3);
        sViewsWithIds.put(net.cyritro.R.id.ivPreviewImage, 4);
        sViewsWithIds.put(net.cyritro.R.id.controlButtons, 5);
        sViewsWithIds.put(net.cyritro.R.id.btnRepeat, 6);
        sViewsWithIds.put(net.cyritro.R.id.btnChangePhoto, 7);
        sViewsWithIds.put(net.cyritro.R.id.btnUsePhoto, 8);
        sViewsWithIds.put(net.cyritro.R.id.btnTake, 9);
        sViewsWithIds.put(net.cyritro.R.id.llBottomSheetNoticeImg, 10);
        sViewsWithIds.put(net.cyritro.R.id.rlBottomBarNoticeImg, 11);
        sViewsWithIds.put(net.cyritro.R.id.llNoticeGalleryItem, 12);
        sViewsWithIds.put(net.cyritro.R.id.llNoticeCameraItem, 13);
    }

    public NoticesImageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the 13 views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NoticesImageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // btnChangePhoto comes first but reads slot 7, and rlNoticeImgContainer reads slot 0.
        super(bindingComponent, root
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary) bindings[7]
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (androidx.camera.view.PreviewView) bindings[3]
            );
        // Clears the tag on the root container after mapBindings has used it.
        this.rlNoticeImgContainer.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is flag 0, which the flag mapping ties to no source. It only marks that
                // a pass is pending before requestRebind schedules one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change reports false and triggers no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no view values to apply, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
