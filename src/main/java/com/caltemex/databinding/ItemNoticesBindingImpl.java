/*
 * Concrete binding for item_notices. It collects the inflated views into an array and hands them
 * to the abstract base in that class's parameter order. A single dirty flag controls whether a
 * rebind is pending. Because executeBindings only clears the flag, a rebind writes nothing to the
 * views.
 */
package com.caltemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltemex.R;

public class ItemNoticesBindingImpl extends ItemNoticesBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Index 0 is reserved for the root card, so the five ids listed here take slots 1 through 5.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivNoticeIcon, 1);
    sViewsWithIds.put(R.id.tvNoticeTitle, 2);
    sViewsWithIds.put(R.id.llNoticeSubtitle, 3);
    sViewsWithIds.put(R.id.tvNoticeLat, 4);
    sViewsWithIds.put(R.id.tvNoticeLong, 5);
  }

  public ItemNoticesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 6 is the root plus the five mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemNoticesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts are reordered to match the base constructor; for example, tvNoticeTitle is stored
    // at slot 2 but passed last.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the card's tag before setRootTag attaches this binding to the root view.
    this.cvNotices.setTag(null);
    setRootTag(root);
    // The field initializer has already set every bit by this point; this call replaces that with
    // the single bit 0x1 and schedules a rebind.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under the same lock that hasPendingBindings uses means that
    // method reports false once this pass has run.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
