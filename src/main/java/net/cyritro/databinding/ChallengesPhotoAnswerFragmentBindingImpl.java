/*
 * Wires the photo-answer screen's inflated views into its binding and keeps the included camera
 * layout's binding in step with it. Two static tables tell mapBindings where each view lands in a
 * 13-slot array, and the private constructor hands those slots to the superclass in its parameter
 * order. mDirtyFlags, guarded by this, is the shared state. invalidateAll and the change handler
 * set its bits, and hasPendingBindings reads them together with the child binding's state.
 * executeBindings clears them and then runs the child's bindings.
 */
package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class ChallengesPhotoAnswerFragmentBindingImpl extends ChallengesPhotoAnswerFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the FrameLayout, hosts an include of the camera layout whose binding lands in
        // slot 2; 13 matches the array size later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"appcrue_camera"},
            new int[] {2},
            new int[] {R.layout.appcrue_camera});
        // Each id maps to its array slot and slot 0 is the root; for example R.id.btnOpenGallery
        // goes to slot 9, which the constructor casts to an image view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.tbToolbar, 4);
        sViewsWithIds.put(R.id.tvChallengePhotoQuestion, 5);
        sViewsWithIds.put(R.id.clChallengeQuestionPicture, 6);
        sViewsWithIds.put(R.id.challengePicture, 7);
        sViewsWithIds.put(R.id.rlChallengePicture, 8);
        sViewsWithIds.put(R.id.btnOpenGallery, 9);
        sViewsWithIds.put(R.id.btnOpenCamera, 10);
        sViewsWithIds.put(R.id.flBtonChallenge, 11);
        sViewsWithIds.put(R.id.challengeTakePart, 12);
    }
    /**
     * Starts with every bit set so a binding is pending from construction; bit 0x1 records a
     * change reported by the camera binding and bit 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ChallengesPhotoAnswerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ChallengesPhotoAnswerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (net.cyritro.databinding.AppcrueCameraBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags mapBindings used to find these views and registers the camera binding as
        // a child of this one before the binding is stored on the root.
        this.flCameraChallenge.setTag(null);
        setContainedBinding(this.rlCameraChallenges);
        this.rlChallengePhoto.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 bit is replaced by the full-refresh bit; the
        // camera binding is invalidated too before a rebind is scheduled.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        rlCameraChallenges.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so a pending change in the camera binding alone still counts
        // as pending here.
        if (rlCameraChallenges.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rlCameraChallenges.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the camera binding; any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeRlCameraChallenges((net.cyritro.databinding.AppcrueCameraBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlCameraChallenges(net.cyritro.databinding.AppcrueCameraBinding RlCameraChallenges, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs, so a change reported during
            // execution leaves a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(rlCameraChallenges);
    }
}
