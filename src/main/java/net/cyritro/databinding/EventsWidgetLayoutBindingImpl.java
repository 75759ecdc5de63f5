/*
 * Concrete events widget binding that maps the inflated tree into the fields of
 * EventsWidgetLayoutBinding and keeps the included loader binding in step with it. The constructor
 * calls mapBindings to gather the root, the include and four views by id into a six-slot array,
 * registers the include as contained, tags the root and marks everything dirty. mDirtyFlags is
 * guarded by synchronized(this): invalidateAll and include changes set bits, hasPendingBindings
 * tests them and then the include, and executeBindings clears them and runs the include's own
 * bindings, setting no views of its own.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.R;

public class EventsWidgetLayoutBindingImpl extends EventsWidgetLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    // Slot 0, the root, holds one include, frame_not_found_loader, stored at slot 1 of the
    // bindings array; the 6 is the array size also passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] {"frame_not_found_loader"}, new int[] {1}, new int[] {R.layout.frame_not_found_loader});
    // Views with ids take slots 2 to 5; the root needs no entry because it is always slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lyTopEventsPannel, 2);
    sViewsWithIds.put(R.id.txtWidgetTitle, 3);
    sViewsWithIds.put(R.id.txtWidgetSeeAllEvents, 4);
    sViewsWithIds.put(R.id.rvEvents, 5);
  }

  public EventsWidgetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private EventsWidgetLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order: slot 0 is rlEventsWidget, slot 4
    // txtWidgetSeeAllEvents and slot 3 txtWidgetTitle, so each cast must match the slot numbers
    // set in the static block.
    super(bindingComponent, root, (FrameNotFoundLoaderBinding) bindings[1], (RelativeLayout) bindings[2], (RelativeLayout) bindings[0], (RecyclerView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
    // Makes the include report to this binding as its container, so its rebind requests are routed
    // through this one.
    setContainedBinding(frameEventsLoader);
    // Clears the plain tag on the root view; the binding itself is stored under a separate keyed
    // tag on the next line.
    this.rlEventsWidget.setTag(null);
    // The keyed tag lets a later bind or getBinding on this view return this instance instead of
    // mapping the tree again.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // 2 is the bit for this binding's own work; once onChangeFrameEventsLoader ORs in 0x1 the
      // flags read 3, and any non-zero value counts as pending.
      mDirtyFlags = 2L;
    }
    frameEventsLoader.invalidateAll();
    // Schedules executeBindings for a later frame instead of running it now.
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (frameEventsLoader.hasPendingBindings()) {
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
    frameEventsLoader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFrameEventsLoader((FrameNotFoundLoaderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFrameEventsLoader(FrameNotFoundLoaderBinding FrameEventsLoader,
      int fieldId) {
    // Only fieldId 0, the include as a whole, sets the dirty bit; any other id returns false and
    // marks nothing.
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
      // Clearing before running the include lets changes that arrive during execution set the
      // flags again and cause another pass.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(frameEventsLoader);
  }
}
