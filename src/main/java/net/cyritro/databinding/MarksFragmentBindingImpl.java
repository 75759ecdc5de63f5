/*
 * Concrete binding for the marks screen layout: one walk of the view tree fills a 12-slot array,
 * and each slot is cast to the type the parent constructor expects for its field. The layout has
 * no variables or expressions, so the rebind cycle only tracks a dirty flag. The constructor and
 * invalidateAll set the flag and request a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public class MarksFragmentBindingImpl extends MarksFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.tbMarksToolbar, 2);
    sViewsWithIds.put(R.id.rlSpinners, 3);
    sViewsWithIds.put(R.id.fmCoursesSpinner, 4);
    sViewsWithIds.put(R.id.coursesSpinner, 5);
    sViewsWithIds.put(R.id.fmDegreesSpinner, 6);
    sViewsWithIds.put(R.id.degreesSpinner, 7);
    sViewsWithIds.put(R.id.tvCredits, 8);
    sViewsWithIds.put(R.id.rvMarks, 9);
    sViewsWithIds.put(R.id.rlNotFoundLayout, 10);
    sViewsWithIds.put(R.id.tvTitleMarksNoData, 11);
  }

  public MarksFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots: the root in slot 0 plus the eleven mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private MarksFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's parameter order: appBar is slot 1, coursesSpinner
    // slot 5, and mainContent, the root, slot 0.
    super(bindingComponent, root
        , (AppBarLayout) bindings[1]
        , (AppCompatSpinner) bindings[5]
        , (AppCompatSpinner) bindings[7]
        , (FrameLayout) bindings[4]
        , (FrameLayout) bindings[6]
        , (LinearLayout) bindings[0]
        , (NotFoundRelativeLayout) bindings[10]
        , (RelativeLayout) bindings[3]
        , (RecyclerView) bindings[9]
        , (Toolbar) bindings[2]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[11]
        );
    // mainContent is the root, so this clears the root's plain tag; the keyed tag set next is
    // stored separately.
    this.mainContent.setTag(null);
    // Keys this binding on the root so lookups on that view return this instance.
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
      // Any nonzero value means a rebind was requested and executeBindings has not run yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Accepts any id without storing a value.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so no field change ever calls for a rebind.
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, clearing the flags is the whole pass.
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits set until the constructor's invalidateAll lowers it to 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
