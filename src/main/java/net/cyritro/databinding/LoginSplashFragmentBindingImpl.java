/*
 * Concrete binding for the login splash layout: it finds the six named views plus the root in one
 * walk of the hierarchy and passes them to the parent's fields. The layout has no variables or
 * expressions, so the rebind cycle only tracks a dirty flag. The constructor and invalidateAll set
 * that flag and request a rebind, executeBindings clears it without touching any view, and
 * hasPendingBindings reports whether it is still set.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class LoginSplashFragmentBindingImpl extends LoginSplashFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.splashOverColor, 1);
    sViewsWithIds.put(R.id.imgLogo, 2);
    sViewsWithIds.put(R.id.llNoConnection, 3);
    sViewsWithIds.put(R.id.btnSplashRetry, 4);
    sViewsWithIds.put(R.id.tvVersionApp, 5);
    sViewsWithIds.put(R.id.imgAppCrueSplash, 6);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public LoginSplashFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 7 is one more than the highest slot, 6, so every mapped view has a place.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LoginSplashFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order: btnSplashRetry
    // comes from slot 4 and imgAppCrueSplash from slot 6.
    super(bindingComponent, root
        , (Button) bindings[4]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[2]
        , (LinearLayout) bindings[3]
        , (View) bindings[1]
        , (AppCompatTextView) bindings[5]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the plain tag on the root view; the keyed tag set next is stored separately.
    this.mboundView0.setTag(null);
    // Stores this binding on the root under the dataBinding key, so later lookups on that view can
    // find this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the dirty flag and schedules the first executeBindings.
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
    // Takes any id and value, stores nothing, and returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set. Field initializers run after the parent constructor returns, and the
   * constructor's invalidateAll then lowers the flag to 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
