/*
 * Maps the menu row's two views into the base class fields and holds minimal binding state. The
 * root RelativeLayout fills slot 0 and the name text, found by id, fills slot 1. The constructor
 * then tags the root and queues a first pass. That pass only clears the dirty flag, because the
 * row has no variables or observed fields.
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

import net.cyritro.R;

public class Appstyle1MenuItemBindingImpl extends Appstyle1MenuItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtMenuItemName, 1);
  }

  // state
  private long mDirtyFlags = -1L;
  public Appstyle1MenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root plus the single id entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private Appstyle1MenuItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (RelativeLayout) bindings[0], 
        (AppCompatTextView) bindings[1]
    );
    // Clears the mapping tag on the root row.
    this.rlMenuItem.setTag(null);
    // Lets later bind calls on this row view reuse this binding instead of mapping again.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit marks that a pass is due; executeBindings resets it to 0.
        mDirtyFlags = 1L;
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
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observed fields exist, so every change reports false.
    return false;
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so any id returns true and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }
}
