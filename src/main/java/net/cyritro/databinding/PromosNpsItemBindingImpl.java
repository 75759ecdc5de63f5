/*
 * Implementation of the NPS item binding that resolves five named views and the RelativeLayout
 * root from a six-slot array. The static map assigns the slots, mapBindings fills them by walking
 * the root, and the private constructor casts each slot into the parent's fields. Since no
 * variables or expressions are declared, the dirty flag is the only state, and executeBindings
 * just clears it.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

public class PromosNpsItemBindingImpl extends PromosNpsItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots in all: the root takes slot 0 and these five take 1 to 5, which is why mapBindings
    // receives 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cvNpsPromo, 1);
    sViewsWithIds.put(R.id.rlNpsPromo, 2);
    sViewsWithIds.put(R.id.wvNpsPromo, 3);
    sViewsWithIds.put(R.id.flNpsPromoClose, 4);
    sViewsWithIds.put(R.id.ivNpsClose, 5);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  public PromosNpsItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PromosNpsItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent's parameter order, so flNpsPromoClose from slot 4 and ivNpsClose
    // from slot 5 are passed before rlNpsPromo from slot 2.
    super(bindingComponent, root
      , (CardView) (bindings[1])
      , (FrameLayout) (bindings[4])
      , (AppCompatImageView) (bindings[5])
      , (AspectRatioRelativeLayoutDimen) (bindings[2])
      , (WebView) (bindings[3])
      );
    // Only this class keeps the root RelativeLayout, since the parent has no field for it.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last, after every field is assigned, because it schedules a rebind through
    // requestRebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the single flag in use, so this marks the whole binding stale.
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
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No fields are observed, so a field change never asks for a rebind.
    return false;
  }


  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to bind, clearing the flag under the lock completes the rebind and ends
      // hasPendingBindings returning true.
      mDirtyFlags = 0x0L;
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}
