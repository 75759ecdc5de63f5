/*
 * Builds the concrete binding for challenges_fragment: it finds each view by id in the inflated
 * tree, passes them to the base constructor, and tracks pending work in a dirty-flag field guarded
 * by synchronized(this). Setting the challenges variable only stores the reference, and
 * executeBindings only clears the flags, so no view content here depends on that variable.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.cyritro.R;
import net.cyritro.network.responses.ChallengesResponse;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public class ChallengesFragmentBindingImpl extends ChallengesFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root view,
   * which becomes newsFragment.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.challengesAppBar, 1);
    sViewsWithIds.put(R.id.challengesCollapsingToolbar, 2);
    sViewsWithIds.put(R.id.challengesListImgHeader, 3);
    sViewsWithIds.put(R.id.overlayHeaderView, 4);
    sViewsWithIds.put(R.id.imgCurvedChallenges, 5);
    sViewsWithIds.put(R.id.toolbarChallenges, 6);
    sViewsWithIds.put(R.id.rlChallengesActiveList, 7);
    sViewsWithIds.put(R.id.titleActives, 8);
    sViewsWithIds.put(R.id.rvChallengesActiveList, 9);
    sViewsWithIds.put(R.id.rlNotFoundLayout, 10);
  }

  public ChallengesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 11 is the array size: the root in slot 0 plus the ten ids above in slots 1 to 10.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ChallengesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , (View) bindings[4]
            , (RelativeLayout) bindings[7]
            , (NotFoundRelativeLayout) bindings[10]
            , (RecyclerView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (Toolbar) bindings[6]
            );
        // Clears the root's plain tag before the next line stores this binding under the library's
        // dataBinding key.
        this.newsFragment.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Replaces the all-ones initial flags with 0x2 and schedules a rebind.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              mDirtyFlags = 0x2L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          // Any set bit means a rebind is still pending; only executeBindings sets the flags back
          // to 0.
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    // 1 is the only variable id handled; a value that is not a ChallengesResponse throws
    // ClassCastException on the cast.
    if (1 == variableId) {
      setChallenges((ChallengesResponse) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setChallenges(@Nullable ChallengesResponse Challenges) {
    // Only stores the reference: no dirty bit is set and no rebind is requested.
    this.mChallenges = Challenges;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base passed 0 observed fields, so every change notification returns false.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          // Clears all pending flags under the same lock that invalidateAll and hasPendingBindings
          // use.
          mDirtyFlags = 0;
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
