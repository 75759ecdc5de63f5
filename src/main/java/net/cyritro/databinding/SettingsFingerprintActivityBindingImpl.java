/*
 * Locates the six id-tagged views of settings_fingerprint_activity and tracks whether a rebind is
 * pending. A static id-to-slot table drives mapBindings, which fills a 7-slot array whose slot 0
 * is the root LinearLayout. The private constructor casts the slots into the parent's fields.
 * mDirtyFlags is set by invalidateAll and cleared by executeBindings, each under the instance
 * lock.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsFingerprintActivityBindingImpl extends SettingsFingerprintActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Set to -1 at first, so the holder reads as dirty until the first rebind.
   */
  private long mDirtyFlags = -1L;

  static  {
    sIncludes = null;
    // Ids are given slots 1 to 6, with slot 0 reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(net.cyritro.R.id.appBar, 1);
    sViewsWithIds.put(net.cyritro.R.id.tbToolbar, 2);
    sViewsWithIds.put(net.cyritro.R.id.rlEditFingerprint, 3);
    sViewsWithIds.put(net.cyritro.R.id.txtSwitchPrivacyTitle, 4);
    sViewsWithIds.put(net.cyritro.R.id.txtSwitchFingerprint, 5);
    sViewsWithIds.put(net.cyritro.R.id.switchFingerprint, 6);
  }

  public SettingsFingerprintActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 7 covers the six entries above plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SettingsFingerprintActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameter order differs from slot order: txtSwitchFingerprint in slot 5 is passed before
    // txtSwitchPrivacyTitle in slot 4.
    super(bindingComponent, root
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.appcompat.widget.SwitchCompat) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this holder on the root under the dataBinding key so that later lookups on that view
    // return it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 alone marks the holder dirty, because no variables exist.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
        // True until executeBindings has run after the last invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores every id and argument and reports true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flags, because no values are bound into the views.
      mDirtyFlags = 0;
    }
  }
}
