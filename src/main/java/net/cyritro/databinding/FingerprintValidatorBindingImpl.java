/*
 * Concrete binding for fingerprint_validator. The public constructor walks the inflated tree once
 * and collects views into an array whose slots come from the static id table. The private
 * constructor then hands those slots to the parent's public fields. The layout has no variables,
 * so the dirty-flag cycle runs once: construction calls invalidateAll, which sets the single flag
 * and schedules a rebind, and executeBindings then clears it.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.cyritro.R;

public class FingerprintValidatorBindingImpl extends FingerprintValidatorBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 holds the root, so these six ids
    // fill slots 1 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.imgCloseDialog, 2);
    sViewsWithIds.put(R.id.txtTitleValFinger, 3);
    sViewsWithIds.put(R.id.imgVerifyFingerprintSuccess, 4);
    sViewsWithIds.put(R.id.imgVerifyFingerprintFailed, 5);
    sViewsWithIds.put(R.id.imgAppCrueFingerprint, 6);
  }

  // Non-zero while bindings are waiting to be executed
  private long mDirtyFlags = -1L;

  @NonNull
  private final CoordinatorLayout mboundView0;

  public FingerprintValidatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array length: the root plus the six ids listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FingerprintValidatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers here must match the id table, e.g. slot 6 is imgAppCrueFingerprint and slot 1
    // is the plain view.
    super(bindingComponent, root
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[2]
        , (LottieAnimationView) bindings[5]
        , (LottieAnimationView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (View) bindings[1]
        );

    mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root under the library's dataBinding tag id, which is where a
    // later lookup from the view finds it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only dirty bit this binding uses; once set, hasPendingBindings reports true
      // until executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it inline.
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never marks the binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // With nothing to bind, executing only resets the flags, after which hasPendingBindings
      // returns false.
      mDirtyFlags = 0x0L;
    }
  }

}
