/*
 * Concrete binding for the login web view layout: one walk of the hierarchy collects the WebView,
 * the loader animation and the root, and the first two go into the parent's fields. No variables
 * or expressions exist, so rebinding only sets and clears a dirty flag. invalidateAll raises the
 * flag and requests a rebind, executeBindings lowers it, and hasPendingBindings reads it under the
 * same lock.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.cyritro.R;

public class LoginWebviewActivityBindingImpl extends LoginWebviewActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loginWebView, 1);
    sViewsWithIds.put(R.id.imgLoaderWebView, 2);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public LoginWebviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 3 is the highest slot, 2, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LoginWebviewActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The loader from slot 2 comes first because the parent constructor takes it before the
    // WebView in slot 1.
    super(bindingComponent, root
        , (LottieAnimationView) bindings[2]
        , (WebView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Keys this binding on the root view, so a later lookup on that view finds it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it now, so repeated invalidations can share one
    // pass.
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
    // Any variable id is reported as set, although no value is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final void executeBindings() {
    // Clearing the flags is the whole pass, since no view depends on an expression.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits set before the constructor runs; invalidateAll in the constructor replaces this with
   * 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
