/*
 * Finds the calendar button layout's views and hands them to Appstyle1ButtonCalendarBinding.
 * Nothing is bound into the views, so the rebind cycle only sets and clears a dirty flag.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

public class Appstyle1ButtonCalendarBindingImpl extends Appstyle1ButtonCalendarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 4 hold the identified children; slot 0 is the root card, so mapBindings gets 5
    // slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.aspectContainer, 1);
    sViewsWithIds.put(R.id.ivCalendarIcon, 2);
    sViewsWithIds.put(R.id.tvCalendarText, 3);
    sViewsWithIds.put(R.id.tvCalendarDate, 4);
  }

  public Appstyle1ButtonCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private Appstyle1ButtonCalendarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, reading slots 1, 0, 2, 4, 3, so the date view
    // is slot 4 and the text view slot 3.
    super(bindingComponent, root
        , (AspectRatioRelativeLayoutDimen) bindings[1]
        , (CardView) bindings[0]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    this.btnProfileHome.setTag(null);
    // Stores this binding on the root so a later lookup returns it instead of a new one.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Replaces the all-ones start value of the flag with 1 and requests the first rebind.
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
    // No expressions exist, so clearing the flag is the entire binding pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
