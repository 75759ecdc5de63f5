/*
 * Supplies the concrete binding for activity_cancel_push. A static table gives each view id a slot
 * in an array that mapBindings fills by walking the inflated tree once, and the private
 * constructor casts those slots into the base class fields. The layout has no variables or
 * expressions, so the dirty flag is the only state: construction marks it set and requests a
 * rebind, and executeBindings just clears it.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class ActivityCancelPushBindingImpl extends ActivityCancelPushBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is kept for the root, so ids are numbered 1 to 20, which with the root gives the 21
    // slots requested in the constructor.
    sViewsWithIds.put(R.id.appBarCancelPush, 1);
    sViewsWithIds.put(R.id.tbCancelPush, 2);
    sViewsWithIds.put(R.id.svCancelPush, 3);
    sViewsWithIds.put(R.id.llCancelPush, 4);
    sViewsWithIds.put(R.id.tvCancelPush1, 5);
    sViewsWithIds.put(R.id.tvCancelPush2, 6);
    sViewsWithIds.put(R.id.rdgReasons, 7);
    sViewsWithIds.put(R.id.rdCancel0, 8);
    sViewsWithIds.put(R.id.rdCancel1, 9);
    sViewsWithIds.put(R.id.rdCancel2, 10);
    sViewsWithIds.put(R.id.rdCancel3, 11);
    sViewsWithIds.put(R.id.rdCancel4, 12);
    sViewsWithIds.put(R.id.flTilCancel4, 13);
    sViewsWithIds.put(R.id.tilRdCancel4, 14);
    sViewsWithIds.put(R.id.edtInputRdCancel4, 15);
    sViewsWithIds.put(R.id.imgClearInputEdtReason, 16);
    sViewsWithIds.put(R.id.tvCancelPush3, 17);
    sViewsWithIds.put(R.id.btnCancelPush, 18);
    sViewsWithIds.put(R.id.vCancelPushDivider, 19);
    sViewsWithIds.put(R.id.tvCancelPush4, 20);
  }

  /**
   * Starts at -1, every bit set, so the binding counts as pending from the moment it exists until
   * the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityCancelPushBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns an Object[21] indexed by the table above, with the root view itself at
    // index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private ActivityCancelPushBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary) bindings[18]
        , (net.cyritro.libuniversiacore.FixedTextInputEditText) bindings[15]
        , (android.widget.FrameLayout) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[10]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
        , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
        , (android.widget.RadioGroup) bindings[7]
        , (android.widget.ScrollView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (android.view.View) bindings[19]
        );
    // llCancelContainer is bindings[0], the root; its tag is cleared once mapping no longer needs
    // it.
    this.llCancelContainer.setTag(null);
    // Stores this binding on the root under the dataBinding id, so a later lookup from the same
    // view returns this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Locking on this keeps the flag consistent when invalidation and a binding pass run on
        // different threads.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value, including the initial -1, means no pass has run since the last
        // invalidation.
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
  public final void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so a pass only resets the flag to zero.
      mDirtyFlags = 0x0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object someObject, int cmd) {
    // No fields are observed (the constructor passed 0), so there is never a change to report.
    return false;
  }
}
