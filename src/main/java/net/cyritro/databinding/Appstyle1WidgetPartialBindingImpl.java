/*
 * Concrete binding for appstyle1_widget_partial that finds its views by id once, at construction,
 * and afterwards tracks only one dirty bit. mapBindings fills a four-slot array, with the root
 * card in slot 0 and the ids from the static map in slots 1 to 3, and the private constructor
 * hands those slots to the base class. invalidateAll sets the bit and requests a rebind, and
 * executeBindings writes nothing to the views but clears the bit.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class Appstyle1WidgetPartialBindingImpl extends Appstyle1WidgetPartialBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the casts in the private constructor; for example
    // R.id.itemPartialTitle lands in bindings[3] and becomes itemPartialTitle.
    sViewsWithIds.put(R.id.arRelativePartial, 1);
    sViewsWithIds.put(R.id.itemPartialIcon, 2);
    sViewsWithIds.put(R.id.itemPartialTitle, 3);
  }

  public Appstyle1WidgetPartialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array size: the root plus three mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private Appstyle1WidgetPartialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (net.cyritro.utils.views.AspectRatioRelativeLayoutDimen) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[0]
        );
    // Clears the root card's plain tag once mapBindings has read it.
    this.itemViewPartial.setTag(null);
    // Registers this instance on the root so later binding lookups for that view return it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs after the field initializer, so the all-ones start value becomes the single bit 0x1 and
    // a first rebind is scheduled.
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
      // Neither argument is read; true is reported for every variable id.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, so hasPendingBindings turns false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
