/*
 * Concrete exams fragment binding that turns the inflated tree into the typed fields of
 * ExamsFragmentBinding and keeps the included not-found binding in step with it. The constructor
 * maps an eight-slot array, casts each slot into the parent constructor, registers the include,
 * keeps the root in mboundView0, tags the root and marks everything dirty. mDirtyFlags, guarded by
 * synchronized(this), is set by invalidateAll and by include changes, read by hasPendingBindings
 * together with the include's own state, and cleared by executeBindings, which then runs only the
 * include's bindings.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;

public class ExamsFragmentBindingImpl extends ExamsFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Root RelativeLayout kept by this subclass; the abstract parent has no field for it.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    // Slot 0, the root, holds one include, info_not_found_layout, stored at slot 1; the 8 is the
    // bindings array size.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"info_not_found_layout"}, new int[] {1}, new int[] {R.layout.info_not_found_layout});
    // Views with ids fill slots 2 to 7; the root needs no entry because it is always slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 2);
    sViewsWithIds.put(R.id.tbToolbar, 3);
    sViewsWithIds.put(R.id.rlContent, 4);
    sViewsWithIds.put(R.id.tvTextTitle, 5);
    sViewsWithIds.put(R.id.rvExamenes, 6);
    sViewsWithIds.put(R.id.rlLoaderWidget, 7);
  }

  public ExamsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ExamsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the slot numbers, not parameter order: appBar 2, include 1, rlContent 4,
    // rlLoaderWidget 7, rvExamenes 6, tbToolbar 3, tvTextTitle 5; a changed slot in the static
    // block must change here too.
    super(bindingComponent, root, (AppBarLayout) bindings[2], (InfoNotFoundLayoutBinding) bindings[1], (RelativeLayout) bindings[4], (LottieAnimationView) bindings[7], (RecyclerView) bindings[6], (Toolbar) bindings[3], (AppCompatTextView) bindings[5]);
    // Makes the include report to this binding as its container, so its rebind requests pass
    // through here.
    setContainedBinding(lyInfoNotFound);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the plain tag; the binding reference is kept under a separate keyed tag on the next
    // line.
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // 2 marks this binding's own work; an include change ORs in 0x1, giving 3, and any non-zero
      // value means pending.
      mDirtyFlags = 2L;
    }
    lyInfoNotFound.invalidateAll();
    // Schedules executeBindings for a later frame instead of running it now.
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (lyInfoNotFound.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same owner so anything it observes follows the same lifecycle.
    lyInfoNotFound.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLyInfoNotFound((InfoNotFoundLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLyInfoNotFound(InfoNotFoundLayoutBinding LyInfoNotFound, int fieldId) {
    // Only fieldId 0, the include as a whole, sets the dirty bit; other ids return false and leave
    // the flags unchanged.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing first means a change arriving while the include executes sets the flags again and
      // asks for another pass.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(lyInfoNotFound);
  }
}
