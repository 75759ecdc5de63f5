/*
 * Concrete binding for item_tesa_key. It gathers the root card and three child views into an array
 * and reorders them for the base constructor. A single dirty flag records whether a rebind is
 * pending. executeBindings only clears that flag, so no view is written.
 */
package com.caltemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltemex.R;

public class ItemTesaKeyBindingImpl extends ItemTesaKeyBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 3 belong to the icon, the site name and the delete icon, and slot 0 is the root
   * card.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemFullTextIcon, 1);
    sViewsWithIds.put(R.id.tvSiteName, 2);
    sViewsWithIds.put(R.id.ivDeleteKey, 3);
  }

  public ItemTesaKeyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4 is the root plus three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemTesaKeyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base parameter order: slot 1 (the icon) goes first, then the root card from
    // slot 0, slot 3 and finally slot 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // The card's tag is cleared before setRootTag ties this binding to the root view.
    this.itemViewTesa.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag value with 0x1 and requests a rebind.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing under the lock lets hasPendingBindings report false after this pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
