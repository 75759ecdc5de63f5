/*
 * Concrete binding for the event item layout: six view ids map to slots 1–6 of a seven-slot array,
 * slot 0 is the root CardView, and the constructor passes the slots to the parent in its
 * root-first order. The layout has no variables or observables, so executeBindings only clears the
 * dirty flag and setVariable stores nothing.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import net.cyritro.R;

public class Appstyle2EventItemBindingImpl extends Appstyle2EventItemBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Replaced by 0x1 through invalidateAll during construction.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlTitleEventCont, 1);
    sViewsWithIds.put(R.id.rlEventImg, 2);
    sViewsWithIds.put(R.id.itemEventBg, 3);
    sViewsWithIds.put(R.id.rlTitleEvent, 4);
    sViewsWithIds.put(R.id.itemEventTitle, 5);
    sViewsWithIds.put(R.id.itemEventDate, 6);
  }

  public Appstyle2EventItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 7 holds the root at slot 0 and the six mapped views at slots 1–6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private Appstyle2EventItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the parent's parameter order, e.g. bindings[4] is rlTitleEvent and bindings[6]
    // is itemEventDate.
    super(root, (android.widget.RelativeLayout) bindings[4], (android.widget.RelativeLayout) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.cardview.widget.CardView) bindings[0], bindingComponent, (net.cyritro.utils.views.AspectRatioRelativeLayoutDimen) bindings[2]);
    this.itemEventContent.setTag(null);
    // Lets a later bind or getBinding on this root return this same instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // The only work, since the layout has no binding expressions.
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction or invalidateAll until executeBindings clears the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit marks the whole binding dirty before requestRebind schedules
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id while keeping no value.
    return true;
  }
}
