/*
 * Implements the onboarding image binding, which has no variables or expressions, so its work is
 * locating views once and keeping track of its dirty flags. The public constructor has mapBindings
 * walk the root into a two-slot array. The private constructor then casts those slots into fields,
 * tags the root and schedules a first pass. invalidateAll, hasPendingBindings and executeBindings
 * read or write mDirtyFlags under the instance lock.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class OnboardingImageFragmentBindingImpl extends OnboardingImageFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The view with id ivImage fills slot 1; slot 0 is kept for the layout root.
    sViewsWithIds.put(R.id.ivImage, 1);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public OnboardingImageFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 2 sizes the array to slot 0 for the root plus slot 1 for ivImage.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private OnboardingImageFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clearing the tag removes the marker that mapBindings used to recognise the root view.
    this.mboundView0.setTag(null);
    // Tagging the root with this binding lets the library find the binding again from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last, once every field is assigned, so a scheduled pass sees a complete binding.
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
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports any id as set, even though nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // 0x1 is the only flag. Zeroing it makes hasPendingBindings return false until the next
    // invalidateAll.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
