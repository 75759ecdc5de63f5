/*
 * Concrete binding for onboarding_activity. It maps the tree into eight slots, passes slots 1 to 7
 * to the parent's fields, keeps the root RelativeLayout as mboundView0 and schedules a first
 * rebind. With no variables, setVariable stores nothing, onFieldChange returns false and
 * executeBindings only resets the dirty flag.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.cyritro.R;

public class OnboardingActivityBindingImpl extends OnboardingActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mboundView0;

  static {
    // Slot order differs from the parent's parameter order. For example, vpOnboarding is slot 4
    // but is passed as the last constructor argument.
    sViewsWithIds.put(R.id.relativeLayout5, 1);
    sViewsWithIds.put(R.id.onBoardingVideo, 2);
    sViewsWithIds.put(R.id.skipOnboarding, 3);
    sViewsWithIds.put(R.id.vpOnboarding, 4);
    sViewsWithIds.put(R.id.layoutNextOnBoarding, 5);
    sViewsWithIds.put(R.id.txtNext, 6);
    sViewsWithIds.put(R.id.llOnboardingIndicators, 7);
  }

  public OnboardingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private OnboardingActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[7]
        , (ImageButton) bindings[2]
        , (RelativeLayout) bindings[1]
        , (Button) bindings[3]
        , (AppCompatTextView) bindings[6]
        , (ViewPager2) bindings[4]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's plain tag once mapping is done. The binding itself is stored on the next
    // line under the separate dataBinding key, so the two tags do not collide.
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the dirty flag to 1 and requests a rebind, which later runs executeBindings and resets
    // the flag to 0.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
