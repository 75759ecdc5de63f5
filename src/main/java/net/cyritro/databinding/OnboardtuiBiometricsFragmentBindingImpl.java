/*
 * Implements the biometrics binding, which has no variables, so it only locates views and tracks
 * one dirty flag. The public constructor has mapBindings walk the root into three slots, and the
 * private constructor casts them into fields, tags the root and schedules a first pass. Flag reads
 * and writes happen under the instance lock.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class OnboardtuiBiometricsFragmentBindingImpl extends OnboardtuiBiometricsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // ibClose fills slot 1 and webview slot 2; slot 0 is the root ConstraintLayout.
    sViewsWithIds.put(R.id.ibClose, 1);
    sViewsWithIds.put(R.id.webview, 2);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public OnboardtuiBiometricsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 3 covers the root plus the two views registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private OnboardtuiBiometricsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ImageButton) bindings[1]
        , (WebView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clearing the tag drops the marker that mapBindings used to recognise the root.
    this.mboundView0.setTag(null);
    // Storing the binding on the root lets the library find it again from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag; executeBindings clears it.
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
    // Reports any variable id as accepted without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change ever triggers a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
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
