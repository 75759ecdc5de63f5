/*
 * Implementation of the promos_list binding that resolves its four named views and its FrameLayout
 * root in one mapBindings pass. The slot map, the array size of 5 and the casts in the private
 * constructor must stay in step with each other and with the layout. With no variables or
 * expressions to apply, rebinding only resets the dirty flag that invalidateAll sets.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public class PromosListBindingImpl extends PromosListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, so the named views start at slot 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlGlobalPromos, 1);
    sViewsWithIds.put(R.id.txtAllPromosTitle, 2);
    sViewsWithIds.put(R.id.rvAllPromos, 3);
    sViewsWithIds.put(R.id.rlNotFoundLayout, 4);
  }

  @NonNull
  private final FrameLayout mboundView0;

  public PromosListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PromosListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, so slot 4 is passed before slot 3 and slot 2
    // comes last.
    super(bindingComponent, root
      , (RelativeLayout) (bindings[1])
      , (NotFoundRelativeLayout) (bindings[4])
      , (RecyclerView) (bindings[3])
      , (AppCompatTextView) (bindings[2])
      );
    // The root FrameLayout is kept only here, because the parent class declares no field for it.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Starts dirty, so requestRebind leads to a first executeBindings.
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
    // The lock pairs with the writes in invalidateAll and executeBindings, so a reset made on one
    // thread is seen by a check on another.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }


  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored for any id, and the passed value is dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0x0L;
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}
