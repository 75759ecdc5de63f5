/*
 * Maps the settings_languages views into a 4-slot array and passes them to the parent's fields.
 * The root LinearLayout in slot 0 is exposed as llItemLang, so this holder keeps no separate root
 * field. The dirty flag follows the same cycle as the other holders: it is set by invalidateAll,
 * read by hasPendingBindings and cleared by executeBindings, under the instance lock.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsLanguagesBindingImpl extends SettingsLanguagesBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, so the holder is dirty until its first rebind.
   */
  private long mDirtyFlags = -1L;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 go to these ids; slot 0 is the root.
    sViewsWithIds.put(net.cyritro.R.id.rlLangContainer, 1);
    sViewsWithIds.put(net.cyritro.R.id.itemEditLangsTitle, 2);
    sViewsWithIds.put(net.cyritro.R.id.itemEditLangsSelected, 3);
  }

  public SettingsLanguagesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the three ids plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SettingsLanguagesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is the root LinearLayout, passed as llItemLang; the other casts follow the
    // parent's parameter order, not slot order.
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[1]
        );
    // Clears the root's tag through llItemLang, which is the same view as root.
    this.llItemLang.setTag(null);
    // Stores this holder on the root under the dataBinding key so that a later bind on that view
    // finds it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough to mark the holder dirty, because there are no variables.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is ignored, and the method reports true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags, because nothing is bound into the views.
      mDirtyFlags = 0;
    }
  }
}
