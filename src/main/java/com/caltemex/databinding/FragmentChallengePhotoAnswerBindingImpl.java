/*
 * Finds the views of the challenge photo answer layout once, hands them to the parent constructor,
 * and runs a dirty-flag cycle although it binds no values. The static table gives each view id a
 * slot in the array that mapBindings returns, and the private constructor casts each slot to its
 * field's type, with slot 0 holding the root. invalidateAll marks the binding dirty and asks for a
 * rebind, executeBindings clears the flag under the same lock, and hasPendingBindings reports
 * whether that clearing has happened yet.
 */
package com.caltemex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.caltemex.R;

public class FragmentChallengePhotoAnswerBindingImpl extends FragmentChallengePhotoAnswerBinding  {

    /**
     * Null because the layout merges no included layouts, so mapBindings has nothing to resolve
     * for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 15 while slot 0 is left for the root, which is why 16 slots are
        // requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.tbToolbar, 2);
        sViewsWithIds.put(R.id.tvChallengePhotoQuestion, 3);
        sViewsWithIds.put(R.id.clChallengeQuestionPicture, 4);
        sViewsWithIds.put(R.id.challengePicture, 5);
        sViewsWithIds.put(R.id.rlChallengePicture, 6);
        sViewsWithIds.put(R.id.btnOpenGallery, 7);
        sViewsWithIds.put(R.id.btnOpenCamera, 8);
        sViewsWithIds.put(R.id.fmPreviewSelectedImage, 9);
        sViewsWithIds.put(R.id.challengeAnswerPicture, 10);
        sViewsWithIds.put(R.id.overlayHeaderView, 11);
        sViewsWithIds.put(R.id.imgRemove, 12);
        sViewsWithIds.put(R.id.tvAlertPhotoSize, 13);
        sViewsWithIds.put(R.id.flBtonChallenge, 14);
        sViewsWithIds.put(R.id.challengeTakePart, 15);
    }

    /**
     * Starting at -1 sets every bit, so the binding counts as pending from construction until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentChallengePhotoAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 here must equal the 15 id slots plus the root; a smaller count would leave the
        // highest slots out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentChallengePhotoAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot numbers: btnOpenCamera
        // comes from slot 8 and btnOpenGallery from slot 7, so changing the table means rechecking
        // these indices and casts.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[5]
            , (Button) bindings[15]
            , (ConstraintLayout) bindings[4]
            , (FrameLayout) bindings[14]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[12]
            , (View) bindings[11]
            , (RelativeLayout) bindings[6]
            , (Toolbar) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            );
        // The root's tag is cleared after mapping, and setRootTag then registers this binding with
        // the root view.
        this.formListContainer.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings reads and resets under the same
        // monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock, after the flag is already set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the starting -1, counts as pending work.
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
        // With a local field count of 0 no observable fields are watched, so a field change never
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting in one locked step means an invalidateAll that arrives after this
        // point sets the flag again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
