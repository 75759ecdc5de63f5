/*
 * Concrete binding for the sortable dashboard widget layout. It finds the layout's views once
 * through mapBindings, hands them to the parent constructor, and tracks with a single dirty flag
 * whether a rebind is pending. The layout has no expressions to evaluate, so executeBindings only
 * clears the flag.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class CustomDashboardWidgetSortableBindingImpl extends CustomDashboardWidgetSortableBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array, and slot 0 is the root view. For example,
    // R.id.icWidgetState at slot 1 becomes bindings[1], which is the icWidgetState argument below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icWidgetState, 1);
    sViewsWithIds.put(R.id.rlSortableDrag, 2);
    sViewsWithIds.put(R.id.txtWidgetName, 3);
    sViewsWithIds.put(R.id.icWidgetMove, 4);
  }

  /**
   * Starts with all bits set, so the binding counts as pending before invalidateAll narrows it to
   * 1. Every later read and write holds this object's lock.
   */
  private long mDirtyFlags = -1L;

  public CustomDashboardWidgetSortableBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 5 is the array size and must cover slots 0 through 4 used in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CustomDashboardWidgetSortableBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.llSortableItem.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
}
