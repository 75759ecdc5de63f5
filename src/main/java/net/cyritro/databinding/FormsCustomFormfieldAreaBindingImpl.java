/*
 * Concrete binding for forms_custom_formfield_area. It maps three ids to array slots and gathers
 * the views in one tree walk. It passes the views to the abstract parent and tags the root with
 * itself. The layout has no variables, so its one dirty bit is set at construction and cleared by
 * the first executeBindings.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import net.cyritro.R;
import net.cyritro.libuniversiacore.FixedTextInputEditText;

public class FormsCustomFormfieldAreaBindingImpl extends FormsCustomFormfieldAreaBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the FrameLayout root; the three child ids take slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtItemCustomAreaInputName, 1);
    sViewsWithIds.put(R.id.txtItemCustomAreaInputEdtName, 2);
    sViewsWithIds.put(R.id.imgClearInputName, 3);
  }

  // Non-zero while bindings are waiting to be executed
  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout mboundView0;

  public FormsCustomFormfieldAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array length: the root plus three ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FormsCustomFormfieldAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order here must follow the id table, e.g. slot 3 is imgClearInputName.
    super(bindingComponent, root
        , (AppCompatImageView) bindings[3]
        , (FixedTextInputEditText) bindings[2]
        , (TextInputLayout) bindings[1]
        );

    mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding on the root under the library's dataBinding tag id, so a lookup from
    // the view returns this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single dirty bit and then requests a rebind, which later runs executeBindings.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields registered, a change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so executing just clears the flags, and hasPendingBindings returns false
      // afterwards.
      mDirtyFlags = 0x0L;
    }
  }

}
