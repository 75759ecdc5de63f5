/*
 * Binds the onboarding finish layout, with fifteen id'd views plus one included camera layout, and
 * keeps that child binding in step with its own dirty state. The public constructor maps 18 slots
 * from the inflated tree. invalidateAll, hasPendingBindings and executeBindings each handle this
 * binding's flag and then forward to rlCameraOnboard, so a rebind of the parent also reaches the
 * included layout. No variables or observed fields exist.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class OnboardtuiFinishFragmentBindingImpl extends OnboardtuiFinishFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 matches the size of the bindings array; an include is recorded under the slot of the
        // view that holds it.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The view in slot 1 holds one include, tagged appcrue_camera. Its binding goes in slot 2
        // and is built from R.layout.appcrue_camera.
        sIncludes.setIncludes(1, new String[] {"appcrue_camera"}, new int[] {2}, new int[] {R.layout.appcrue_camera});
        // The id'd views take slots 3 to 17, after the root (0), the include's holder (1) and the
        // included binding (2).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCamera, 3);
        sViewsWithIds.put(R.id.btnGallery, 4);
        sViewsWithIds.put(R.id.btnNext, 5);
        sViewsWithIds.put(R.id.ivNextImage, 6);
        sViewsWithIds.put(R.id.ivPreviousImage, 7);
        sViewsWithIds.put(R.id.llBullets, 8);
        sViewsWithIds.put(R.id.lyImageButtons, 9);
        sViewsWithIds.put(R.id.lyNotFound, 10);
        sViewsWithIds.put(R.id.lyPhotoNavButtons, 11);
        sViewsWithIds.put(R.id.rlResultBiometrics, 12);
        sViewsWithIds.put(R.id.tvDescription, 13);
        sViewsWithIds.put(R.id.tvTextPhoto, 14);
        sViewsWithIds.put(R.id.tvTopText, 15);
        sViewsWithIds.put(R.id.tvUnderText, 16);
        sViewsWithIds.put(R.id.vpImages, 17);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public OnboardtuiFinishFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 = root + include holder + included binding + 15 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private OnboardtuiFinishFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] holds a binding object rather than a view, because mapBindings builds the
        // include's own binding into that slot.
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (net.cyritro.utils.views.NotFoundRelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (net.cyritro.databinding.AppcrueCameraBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[17]);
        // Slot 0 is always the root of the mapped tree, here a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can look it up from there.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Forwarding makes a full invalidation of the parent also mark the included layout for
        // rebinding.
        rlCameraOnboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as this binding's, so a caller checking
        // hasPendingBindings also waits for the include.
        if (rlCameraOnboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist; every id and value is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag inside the lock first, so a new invalidation during the pass is not
            // lost.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in the same pass as the parent.
        executeBindingsOn(rlCameraOnboard);
    }
}
