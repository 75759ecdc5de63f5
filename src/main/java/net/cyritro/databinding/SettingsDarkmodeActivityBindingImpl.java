/*
 * Locates the views of settings_darkmode_activity by id and tracks whether a rebind is due. A
 * static table maps each view id to an array slot. The public constructor has the base class walk
 * the root and fill a 13-slot array, and the private constructor casts each slot to its view type
 * for the parent's fields. mDirtyFlags is the only mutable state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsDarkmodeActivityBindingImpl extends SettingsDarkmodeActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1, with every bit set, so the holder already counts as dirty before the constructor
   * reaches invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static  {
    sIncludes = null;
    // Ids are given slots 1 to 12; slot 0 is left for the root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(net.cyritro.R.id.appBar, 1);
    sViewsWithIds.put(net.cyritro.R.id.tbToolbar, 2);
    sViewsWithIds.put(net.cyritro.R.id.rlDarkMode, 3);
    sViewsWithIds.put(net.cyritro.R.id.lyManualDarkPannel, 4);
    sViewsWithIds.put(net.cyritro.R.id.txtSwitchManualTitle, 5);
    sViewsWithIds.put(net.cyritro.R.id.txtSwitchManualSubTitle, 6);
    sViewsWithIds.put(net.cyritro.R.id.switchManualDark, 7);
    sViewsWithIds.put(net.cyritro.R.id.vSeparator, 8);
    sViewsWithIds.put(net.cyritro.R.id.lyAutoDarkPannel, 9);
    sViewsWithIds.put(net.cyritro.R.id.txtSwitchDarkAutoTitle, 10);
    sViewsWithIds.put(net.cyritro.R.id.txtSwitchDarkAutoSubTitle, 11);
    sViewsWithIds.put(net.cyritro.R.id.switchAutoDark, 12);
  }

  public SettingsDarkmodeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the array size: the 12 id entries above plus the root in slot 0. Adding another view
    // by id needs both a new entry and a larger count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private SettingsDarkmodeActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent constructor's parameter order rather than slot order. For example,
    // lyAutoDarkPannel is slot 9 but is the second view passed, and switchAutoDark, in slot 12,
    // comes fifth.
    super(bindingComponent, root
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.appcompat.widget.SwitchCompat) bindings[12]
        , (androidx.appcompat.widget.SwitchCompat) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (android.view.View) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root view's tag after the bindings have been mapped, so later getTag() calls on
    // it return null.
    this.mboundView0.setTag(null);
    // Stores this holder on the root under the library's dataBinding key, which is where a later
    // lookup on the same view finds it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only bit 0 is enough, because no variable has a flag bit of its own.
        mDirtyFlags = 0x1L;
    }
    // Called after the lock is released; the base class schedules executeBindings instead of
    // running it here.
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction until executeBindings next runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable id is handled, so the argument is ignored and the result is true for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field-change report never marks the holder dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind, because no data is copied into the views. After
      // this, hasPendingBindings returns false until invalidateAll is called again.
      mDirtyFlags = 0;
    }
  }
}
