/*
 * Concrete binding for appstyle2_button_profile that finds its views once at construction and then
 * tracks one dirty bit. mapBindings fills a six-slot array, with the root card in slot 0 and the
 * five ids from the static map in slots 1 to 5, and the private constructor casts each slot into
 * the base-class field of matching type. invalidateAll sets the bit and schedules a rebind, and
 * executeBindings only clears it.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class Appstyle2ButtonProfileBindingImpl extends Appstyle2ButtonProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots must match the casts below; rlProfileLayer is slot 2 and ivProfileIcon slot 3.
    sViewsWithIds.put(R.id.aspectContainer, 1);
    sViewsWithIds.put(R.id.rlProfileLayer, 2);
    sViewsWithIds.put(R.id.ivProfileIcon, 3);
    sViewsWithIds.put(R.id.ivUserProfilePhoto, 4);
    sViewsWithIds.put(R.id.tvProfileText, 5);
  }

  public Appstyle2ButtonProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the root plus the five mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private Appstyle2ButtonProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the root card's plain tag once mapping is done.
    this.btnProfileHome.setTag(null);
    // Later binding lookups for this root view return this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Turns the all-ones start value into 0x1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only one used; hasPendingBindings stays true until it is cleared.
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
      // Neither argument is read, so true comes back for any id.
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No view values are written; clearing the flag is the entire rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
