/*
 * Finds the disclaimer layout's views in one pass and hands them to AlertDisclaimerAppBinding. A
 * static table maps each view id to a slot in the array that mapBindings fills, and the
 * constructor reads the slots back in the parent's parameter order. No values are bound into the
 * views, so the rebind cycle only moves a dirty flag: the constructor calls invalidateAll, which
 * sets the flag and schedules a rebind, and executeBindings clears it.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class AlertDisclaimerAppBindingImpl extends AlertDisclaimerAppBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots start at 1 because slot 0 holds the root view, which is why mapBindings is sized 16
    // for 15 ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollLogDisc, 1);
    sViewsWithIds.put(R.id.rlDisclaimerTop, 2);
    sViewsWithIds.put(R.id.rlTitleHeader, 3);
    sViewsWithIds.put(R.id.disclaimerTitle, 4);
    sViewsWithIds.put(R.id.disclaimerTitleTop, 5);
    sViewsWithIds.put(R.id.disclaimerContent, 6);
    sViewsWithIds.put(R.id.rlDisclaimerBottom, 7);
    sViewsWithIds.put(R.id.disclaimerTitleBottom, 8);
    sViewsWithIds.put(R.id.disclaimerContentBottom, 9);
    sViewsWithIds.put(R.id.rlBottomButtons, 10);
    sViewsWithIds.put(R.id.frameButtons, 11);
    sViewsWithIds.put(R.id.btnDiscAccept, 12);
    sViewsWithIds.put(R.id.frameClose, 13);
    sViewsWithIds.put(R.id.btnClose, 14);
    sViewsWithIds.put(R.id.btnTopClose, 15);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public AlertDisclaimerAppBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree once and stores each view whose id is in the table at its slot,
    // so the view with R.id.btnClose ends up in bindings[14].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private AlertDisclaimerAppBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: the first is slot 14, then
    // 12, then 15.
    super(bindingComponent, root
        , (Button) bindings[14]
        , (Button) bindings[12]
        , (ImageButton) bindings[15]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[5]
        , (RelativeLayout) bindings[11]
        , (RelativeLayout) bindings[13]
        , (RelativeLayout) bindings[10]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[3]
        , (ScrollView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // With the binding stored on the root under this key, a later lookup for this view finds this
    // object instead of building another.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs after the field initializer, so the all-ones start value of mDirtyFlags is replaced by
    // 1 before the first rebind.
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
    // Every variableId is accepted and ignored; nothing is stored and true is returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // With no expressions to evaluate, the binding work is only clearing the flag, after which
    // hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
