/*
 * Concrete binding for the challenge item layout: a static table maps seven view ids to slots 1–7
 * of an eight-slot array, mapBindings fills that array from the inflated tree, and the constructor
 * hands the slots to the abstract parent. The layout binds no variables or observables, so
 * executeBindings only clears the dirty flag, onFieldChange never asks for a rebind and
 * setVariable stores nothing. The dirty-flag methods lock on this instance.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.cyritro.R;

public class Appstyle2ChallengeItemBindingImpl extends Appstyle2ChallengeItemBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set; the constructor's invalidateAll immediately replaces this with 0x1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slot 0 has no entry here; the constructor reads it as the root CardView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlTitleChallengeCont, 1);
    sViewsWithIds.put(R.id.rlChallengeImg, 2);
    sViewsWithIds.put(R.id.itemChallengeBg, 3);
    sViewsWithIds.put(R.id.participedIndicator, 4);
    sViewsWithIds.put(R.id.rlTitleChallenge, 5);
    sViewsWithIds.put(R.id.ivChallengeHand, 6);
    sViewsWithIds.put(R.id.itemChallengeTitle, 7);
  }

  public Appstyle2ChallengeItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array size 8 covers slot 0 for the root plus slots 1–7 from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private Appstyle2ChallengeItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast slot must line up with the parent parameter order, e.g. bindings[3] becomes
    // itemChallengeBg and bindings[1] becomes rlTitleChallengeCont.
    super(bindingComponent, root, (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.cardview.widget.CardView) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (android.widget.ImageView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (net.cyritro.utils.views.AspectRatioRelativeLayoutDimen) bindings[2], (android.widget.RelativeLayout) bindings[5], (android.widget.RelativeLayout) bindings[1]);
    this.itemChallengeContent.setTag(null);
    // Stores this binding under the library's dataBinding tag key, so a later bind or getBinding
    // on the same root finds this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Nothing to apply because the layout has no expressions; clearing the flag is the whole
      // rebind.
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With a local field count of 0 no field is ever observed, so no change can trigger a
      // rebind.
      return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit suffices because there are no variables to track separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id without storing anything.
    return true;
  }
}
