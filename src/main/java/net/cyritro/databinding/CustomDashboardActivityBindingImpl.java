/*
 * Concrete binding for custom_dashboard_activity that resolves the root and its eleven id-bearing
 * views once, then tracks a single dirty bit. The static id table tells mapBindings which array
 * slot each view fills. The private constructor casts the slots into the base fields, tags the
 * root with this binding and calls invalidateAll, which requests a rebind. executeBindings only
 * clears the bit and sets no view values.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class CustomDashboardActivityBindingImpl extends CustomDashboardActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the order in which the ids are registered: appBar goes to bindings[1], and so
    // on through rvWidgetsDeact at bindings[11].
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.tbToolbar, 2);
    sViewsWithIds.put(R.id.txtTitleCustom, 3);
    sViewsWithIds.put(R.id.txtTitleActives, 4);
    sViewsWithIds.put(R.id.customSeparator, 5);
    sViewsWithIds.put(R.id.rvWidgetsBlockTop, 6);
    sViewsWithIds.put(R.id.rvWidgetsAct, 7);
    sViewsWithIds.put(R.id.rvWidgetsBlockBottom, 8);
    sViewsWithIds.put(R.id.txtTitleDeactives, 9);
    sViewsWithIds.put(R.id.customSeparatorBottom, 10);
    sViewsWithIds.put(R.id.rvWidgetsDeact, 11);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public CustomDashboardActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the root at index 0 plus the eleven ids registered above; adding an id to the table
    // means raising this size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private CustomDashboardActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base constructor's order, not slot order. For example, bindings[5]
    // becomes customSeparator and bindings[10] customSeparatorBottom, while rvWidgetsBlockTop
    // comes from bindings[6], rvWidgetsAct from 7 and rvWidgetsBlockBottom from 8.
    super(bindingComponent, root
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Storing this binding under the dataBinding tag key lets the library find it from the root
    // view.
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
      // Any nonzero bit means executeBindings has not run since the last invalidation.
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
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private long mDirtyFlags = -1L;
}
