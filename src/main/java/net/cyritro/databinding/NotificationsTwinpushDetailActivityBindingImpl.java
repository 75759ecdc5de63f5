/*
 * Builds the concrete binding for the detail layout. mapBindings fills a ten-slot array from the
 * root and the id table, the nine views with ids go to the parent's fields, and slot 0 stays here
 * as mboundView0. The constructor then clears the root's tag, registers this binding on the root
 * and calls invalidateAll, which sets a pending flag and asks for a rebind. The layout has no
 * variables, so executeBindings only clears that flag.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class NotificationsTwinpushDetailActivityBindingImpl extends NotificationsTwinpushDetailActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set so that hasPendingBindings reports true even before the
   * constructor's invalidateAll runs. It is read and written only under synchronized(this).
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mboundView0;

  static {
    sViewsWithIds.put(R.id.tbUserInboxDetail, 1);
    sViewsWithIds.put(R.id.scrViewUserNotificationDetail, 2);
    sViewsWithIds.put(R.id.rlUserNotificationGlobalContent, 3);
    sViewsWithIds.put(R.id.tvNotificationTitle, 4);
    sViewsWithIds.put(R.id.tvDateFromTo, 5);
    sViewsWithIds.put(R.id.tvUserNotificationBody, 6);
    sViewsWithIds.put(R.id.imgNotifUserInbox, 7);
    sViewsWithIds.put(R.id.rlUserNotificationUrl, 8);
    sViewsWithIds.put(R.id.tvUserNotificationUrl, 9);
  }

  public NotificationsTwinpushDetailActivityBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 10 is one more than the highest slot in sViewsWithIds, which leaves index 0 for
    // the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private NotificationsTwinpushDetailActivityBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root
        , (AppCompatImageView) bindings[7]
        , (RelativeLayout) bindings[3]
        , (RelativeLayout) bindings[8]
        , (NestedScrollView) bindings[2]
        , (Toolbar) bindings[1]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[9]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id, stores nothing and returns true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
