/*
 * Concrete binding for the important-carrousel layout: it finds its views in a single pass and
 * tracks pending work with one dirty flag. The static id map gives each named child a slot,
 * mapBindings fills an array of those slots from the root, and the private constructor casts each
 * slot to the matching parent field. The layout declares no variables or expressions, so a rebind
 * only clears the flag.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class PromosImportantCarrouselBindingImpl extends PromosImportantCarrouselBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is kept for the root, so these four ids take slots 1 to 4 and the array passed to
    // mapBindings has 5 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemCarrouselBg, 1);
    sViewsWithIds.put(R.id.overAlpha, 2);
    sViewsWithIds.put(R.id.itemCarrouselTitle, 3);
    sViewsWithIds.put(R.id.tvDaysLeft, 4);
  }

  public PromosImportantCarrouselBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PromosImportantCarrouselBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root CardView, becomes itemCarrouselContent. The other slots are cast in
    // parameter order rather than slot order, so the second argument comes from slot 1 and the
    // third from slot 0.
    super(bindingComponent, root
      , (AppCompatImageView) (bindings[1])
      , (CardView) (bindings[0])
      , (AppCompatTextView) (bindings[3])
      , (View) (bindings[2])
      , (AppCompatTextView) (bindings[4])
      );
    this.itemCarrouselContent.setTag(null);
    // Tagging the root with this binding is what lets later bind calls and
    // DataBindingUtil.getBinding find it for the same view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag this binding uses, so setting it marks everything stale.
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
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }


  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind here, so hasPendingBindings returns false once this
      // has run.
      mDirtyFlags = 0x0L;
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}
