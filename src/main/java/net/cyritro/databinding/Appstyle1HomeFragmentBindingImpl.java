/*
 * Wires the home fragment layout to its view fields and keeps three nested button bindings in step
 * with it. Static tables tell mapBindings which of eight slots each view or include fills. The
 * constructor casts those slots into the base fields, marks the includes as contained and
 * schedules a first rebind. A dirty-flag word, guarded by this object's lock, records pending
 * work. Invalidation, pending checks, execution and the lifecycle owner are passed down to the
 * three nested bindings; the layout has no variables of its own.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonSecondary;

public class Appstyle1HomeFragmentBindingImpl extends Appstyle1HomeFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots in all: 0 is the scroll root, 1 and 2 are the containers that hold includes, 3
    // to 5 are the nested bindings, and 6 and 7 are views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The container in slot 1 hosts the profile bar include, whose binding lands in slot 3.
    sIncludes.setIncludes(1, 
        new String[] {"home_bar_profile"},
        new int[] {3},
        new int[] {net.cyritro.R.layout.home_bar_profile});
    // Slot 2, the fixed-button row, hosts two includes that follow the order of the parallel
    // arrays: the tui button at slot 4 and the calendar button at slot 5.
    sIncludes.setIncludes(2, 
        new String[] {"appstyle1_button_tui", "appstyle1_button_calendar"},
        new int[] {4, 5},
        new int[] {net.cyritro.R.layout.appstyle1_button_tui,
        net.cyritro.R.layout.appstyle1_button_calendar});
    // Views that carry only a plain id are found by that id and stored at these slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lyWidgets, 6);
    sViewsWithIds.put(R.id.btnCustomDashboard, 7);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView1;

  // state
  private long mDirtyFlags = -1L;
  public Appstyle1HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private Appstyle1HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base constructor's order, so each cast picks its slot by index; for
    // example, btnCustomDashboard comes from slot 7 and the root scroll view from slot 0.
    super(bindingComponent, root, (CustomButtonSecondary) bindings[7], 
        (Appstyle1ButtonCalendarBinding) bindings[5], 
        (LinearLayout) bindings[2], 
        (HomeBarProfileBinding) bindings[3], 
        (Appstyle1ButtonTuiBinding) bindings[4], 
        (LinearLayout) bindings[6], 
        (NestedScrollView) bindings[0]
    );
    // Marks each include as contained in this binding, so its rebind requests are handled through
    // this parent.
    setContainedBinding(this.cvCalButton);
    // Clears the tag the layout used to locate this view during mapping; the same is done for the
    // other two tagged views below.
    this.llFixedButtons.setTag(null);
    setContainedBinding(this.lyProfileButton);
    setContainedBinding(this.lyTuiButton);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.nestedScrollViewHome.setTag(null);
    // Stores this binding on the root, so a later bind or getBinding on the same view returns it
    // instead of mapping again.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs once every field is set, so the first pass covers everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Bit 0x8 marks a full invalidation and sits above the per-include bits 0x1, 0x2 and 0x4.
    synchronized(this) {
        mDirtyFlags = 8L;
    }
    // Each nested binding is invalidated as well, because this parent holds no values for them.
    lyProfileButton.invalidateAll();
    lyTuiButton.invalidateAll();
    cvCalButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The parent's own flags are checked first. Any non-zero word, such as 0x8 after
        // invalidateAll, returns true without asking the children.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (lyProfileButton.hasPendingBindings()) {
        return true;
    }
    if (lyTuiButton.hasPendingBindings()) {
        return true;
    }
    if (cvCalButton.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Local id 0 is the profile bar, 1 the tui button and 2 the calendar button; any other id
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeLyProfileButton((HomeBarProfileBinding) variable, fieldId);
      case 1 :
        return onChangeLyTuiButton((Appstyle1ButtonTuiBinding) variable, fieldId);
      case 2 :
        return onChangeCvCalButton((Appstyle1ButtonCalendarBinding) variable, fieldId);
    }
    return false;
  }
  private boolean onChangeLyProfileButton(HomeBarProfileBinding LyProfileButton, int fieldId) {
    // Field id 0 stands for a change to the whole object. It sets bit 0x1 and returns true so a
    // rebind follows, while a change to a single property returns false.
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLyTuiButton(Appstyle1ButtonTuiBinding LyTuiButton, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCvCalButton(Appstyle1ButtonCalendarBinding CvCalButton, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the children run, so a change raised while they execute stays
      // pending for the next pass.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(lyProfileButton);
    ViewDataBinding.executeBindingsOn(lyTuiButton);
    ViewDataBinding.executeBindingsOn(cvCalButton);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The same owner is handed to every nested binding, so they observe under the same lifecycle
    // as this parent.
    super.setLifecycleOwner(lifecycleOwner);
    lyProfileButton.setLifecycleOwner(lifecycleOwner);
    lyTuiButton.setLifecycleOwner(lifecycleOwner);
    cvCalButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so nothing is stored and any id returns true.
    boolean variableSet = true;
    return variableSet;
  }
}
