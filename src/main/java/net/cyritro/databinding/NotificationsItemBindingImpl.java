/*
 * Supplies the concrete binding for notifications_item. It maps the inflated tree into a five-slot
 * array, hands the slots to the abstract parent as typed fields, tags the root with itself and
 * schedules a first rebind. The layout binds no variables, so invalidateAll sets the dirty flag,
 * executeBindings clears it, and nothing is written to the views.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public class NotificationsItemBindingImpl extends NotificationsItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  static {
    // Slot numbers from this table index the bindings array, and slot 0 is the root, so lyContent
    // lands in bindings[1] and notificationsTitle in bindings[2].
    sViewsWithIds.put(R.id.lyContent, 1);
    sViewsWithIds.put(R.id.notificationsTitle, 2);
    sViewsWithIds.put(R.id.notificationsBody, 3);
    sViewsWithIds.put(R.id.notificationsDate, 4);
  }

  public NotificationsItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private NotificationsItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order. For example, bindings[0],
    // the root RelativeLayout, becomes notificationsContainer, and bindings[2] goes last as
    // notificationsTitle.
    super(root
        , (LinearLayout) bindings[1]
        , (RelativeLayout) bindings[0]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[2]
        , bindingComponent
        );
    this.notificationsContainer.setTag(null);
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
