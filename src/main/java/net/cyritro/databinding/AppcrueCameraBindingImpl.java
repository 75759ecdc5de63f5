/*
 * Locates the camera layout's ten identified views plus its root in one pass and passes them to
 * AppcrueCameraBinding. No values are bound into these views, so the rebind cycle only sets a
 * dirty flag in invalidateAll, called from the constructor, and clears it in executeBindings.
 */
package net.cyritro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;

public class AppcrueCameraBindingImpl extends AppcrueCameraBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to a slot in the bindings array; slot 0 is the root, hence 11 slots for 10 ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lyCamera, 1);
    sViewsWithIds.put(R.id.ibCloseCam, 2);
    sViewsWithIds.put(R.id.viewBorder, 3);
    sViewsWithIds.put(R.id.viewFinder, 4);
    sViewsWithIds.put(R.id.ivPreviewImage, 5);
    sViewsWithIds.put(R.id.controlButtons, 6);
    sViewsWithIds.put(R.id.btnRepeat, 7);
    sViewsWithIds.put(R.id.btnChangePhoto, 8);
    sViewsWithIds.put(R.id.btnUsePhoto, 9);
    sViewsWithIds.put(R.id.btnTake, 10);
  }

  public AppcrueCameraBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // For example, the view with R.id.btnTake is stored in bindings[10] and becomes the btnTake
    // field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private AppcrueCameraBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root NestedScrollView in slot 0 is the panelCamera field, so no separate root field is
    // needed.
    super(bindingComponent, root
        , (CustomButtonPrimary) bindings[8]
        , (CustomButtonPrimary) bindings[7]
        , (AppCompatImageButton) bindings[10]
        , (CustomButtonPrimary) bindings[9]
        , (LinearLayoutCompat) bindings[6]
        , (ImageButton) bindings[2]
        , (AppCompatImageView) bindings[5]
        , (RelativeLayout) bindings[1]
        , (NestedScrollView) bindings[0]
        , (View) bindings[3]
        , (PreviewView) bindings[4]
        );
    this.panelCamera.setTag(null);
    // This key lets a later lookup on the root view return this binding rather than create
    // another.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The dirty flag starts as all ones from its initializer; this sets it to 1 and schedules the
    // first rebind.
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
    // Any variableId is accepted, nothing is stored, and true is returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // There is nothing to push into the views, so only the flag is cleared and hasPendingBindings
    // turns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
