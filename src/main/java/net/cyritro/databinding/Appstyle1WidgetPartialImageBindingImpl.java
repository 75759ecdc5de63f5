/*
 * Concrete binding for appstyle1_widget_partial_image that locates its views once at construction
 * and keeps a single dirty bit. mapBindings fills a six-slot array, with the root card in slot 0
 * and the five ids from the static map in slots 1 to 5; the private constructor casts each slot to
 * the type of the matching base-class field. invalidateAll sets the bit and schedules a rebind,
 * and executeBindings only clears it.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class Appstyle1WidgetPartialImageBindingImpl extends Appstyle1WidgetPartialImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each slot must match a cast below; itemPartialImgTitle is slot 5 here and so reads
    // bindings[5], although it is the third view argument.
    sViewsWithIds.put(R.id.arRelativePartial, 1);
    sViewsWithIds.put(R.id.itemPartialImgBg, 2);
    sViewsWithIds.put(R.id.rlBottomPannel, 3);
    sViewsWithIds.put(R.id.viewBgTitlePartialImg, 4);
    sViewsWithIds.put(R.id.itemPartialImgTitle, 5);
  }

  public Appstyle1WidgetPartialImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the root plus five mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private Appstyle1WidgetPartialImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (net.cyritro.utils.views.AspectRatioRelativeLayoutDimen) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.view.View) bindings[4]
        );
    // Clears the root card's plain tag after mapping.
    this.itemViewPartialImg.setTag(null);
    // Lets later binding lookups for the root view return this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Replaces the all-ones initial value with 0x1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used; while it is set, hasPendingBindings reports true.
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
      // Neither argument is read, so every variable id yields true.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // With zero observed fields there is no change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is written; clearing the flag completes the rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
