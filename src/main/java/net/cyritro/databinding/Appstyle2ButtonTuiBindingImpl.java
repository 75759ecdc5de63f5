/*
 * Concrete binding for appstyle2_button_tui that locates its views once and then keeps one dirty
 * bit. mapBindings fills a four-slot array, with the root card in slot 0 and the three mapped ids
 * in slots 1 to 3, which the private constructor casts into the base-class fields. invalidateAll
 * sets the bit and schedules a rebind, and executeBindings only clears it.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class Appstyle2ButtonTuiBindingImpl extends Appstyle2ButtonTuiBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots must match the casts below; tvTuiTopText is slot 3 and becomes bindings[3].
    sViewsWithIds.put(R.id.aspectContainer, 1);
    sViewsWithIds.put(R.id.ivTuiIco, 2);
    sViewsWithIds.put(R.id.tvTuiTopText, 3);
  }

  public Appstyle2ButtonTuiBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the root plus three mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private Appstyle2ButtonTuiBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the root card's plain tag after mapping.
    this.btnTuiHome.setTag(null);
    // Later binding lookups on this root return this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Replaces the all-ones start value with 0x1 and schedules the first rebind.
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
      // Neither argument is read; every id yields true.
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Writes no views; clearing the flag makes hasPendingBindings false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
