/*
 * Builds the concrete binding for challenges_multiple_answer_fragment by finding each view by id,
 * passing them in a fixed order to the base constructor, and tagging the root with this binding.
 * Pending work is tracked in one dirty-flag field under synchronized(this). No variables or
 * observed fields exist, so executeBindings has nothing to apply and only clears the flags.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;

public class ChallengesMultipleAnswerFragmentBindingImpl extends ChallengesMultipleAnswerFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its index in the array filled by mapBindings; index 0 is the root, which
   * becomes formListContainer.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.tbToolbar, 2);
    sViewsWithIds.put(R.id.tvChallengeMultipleQuestion, 3);
    sViewsWithIds.put(R.id.clChallengeQuestionPicture, 4);
    sViewsWithIds.put(R.id.challengeAnswerPicture, 5);
    sViewsWithIds.put(R.id.rvChallengeAnswer, 6);
    sViewsWithIds.put(R.id.vBlockChallenge, 7);
    sViewsWithIds.put(R.id.flBtonChallenge, 8);
    sViewsWithIds.put(R.id.challengeTakePart, 9);
  }

  public ChallengesMultipleAnswerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 10 is the array size: the root plus the nine ids above.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ChallengesMultipleAnswerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (Button) bindings[9]
            , (ConstraintLayout) bindings[4]
            , (FrameLayout) bindings[8]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[6]
            , (Toolbar) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (View) bindings[7]
            );
        // Clears the root's plain tag before this binding is stored under the library's
        // dataBinding key.
        this.formListContainer.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Lowers the all-ones initial flags to 0x1 and schedules a rebind.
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
          // A nonzero flag field means a rebind is still pending.
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    // Returns true for any id and stores nothing; the argument is never read.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields every notification returns false.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          // Marks all pending work as done under the shared lock.
          mDirtyFlags = 0;
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
