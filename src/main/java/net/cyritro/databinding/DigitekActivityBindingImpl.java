/*
 * Finds the digitek_activity views once through mapBindings and passes them, cast to their
 * concrete types, to the parent constructor. The layout has no binding expressions, so the only
 * state kept is a dirty flag. invalidateAll sets it and asks for a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is still set.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class DigitekActivityBindingImpl extends DigitekActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the array that mapBindings returns. Slot 0 is reserved for the root, so
    // the ids take slots 1 through 14. For example, R.id.btnDigitekRetry goes to slot 14, and
    // bindings[14] becomes the third constructor argument.
    sViewsWithIds.put(R.id.appBarDigitek, 1);
    sViewsWithIds.put(R.id.tbDigitek, 2);
    sViewsWithIds.put(R.id.flDigitekCont, 3);
    sViewsWithIds.put(R.id.ivDigitekQr, 4);
    sViewsWithIds.put(R.id.flDigitekBottom, 5);
    sViewsWithIds.put(R.id.rlDigitekProgressBar, 6);
    sViewsWithIds.put(R.id.progressBarDigitek, 7);
    sViewsWithIds.put(R.id.tvDigitekProgress, 8);
    sViewsWithIds.put(R.id.flDigitekRefresh, 9);
    sViewsWithIds.put(R.id.ivDigitekRefresh, 10);
    sViewsWithIds.put(R.id.btnDigitekRefresh, 11);
    sViewsWithIds.put(R.id.llDigitekError, 12);
    sViewsWithIds.put(R.id.tvDigitekError, 13);
    sViewsWithIds.put(R.id.btnDigitekRetry, 14);
  }

  private long mDirtyFlags = -1L;

  public DigitekActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the array size, covering the root at slot 0 and the fourteen mapped slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private DigitekActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.Button) bindings[11]
        , (android.widget.Button) bindings[14]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    this.rlDigitek.setTag(null);
    // Storing the binding under the dataBinding tag ties it to the root view, so a later lookup
    // from that view can return this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag before requestRebind keeps hasPendingBindings true until the scheduled
        // executeBindings runs.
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
