/*
 * Gives typed access to the eleven views of the appcrue_camera layout, among them a CameraX
 * PreviewView, an image view, four image or custom buttons and their containers. Instances come
 * from the static inflate methods, which build a new tree from the layout, or from bind, which
 * wraps an existing one. ViewDataBinding creates AppcrueCameraBindingImpl, which locates the views
 * and passes them to the constructor. Each field is final and set once.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;

public abstract class AppcrueCameraBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonPrimary btnChangePhoto;

  @NonNull
  public final CustomButtonPrimary btnRepeat;

  @NonNull
  public final AppCompatImageButton btnTake;

  @NonNull
  public final CustomButtonPrimary btnUsePhoto;

  @NonNull
  public final LinearLayoutCompat controlButtons;

  @NonNull
  public final ImageButton ibCloseCam;

  @NonNull
  public final AppCompatImageView ivPreviewImage;

  @NonNull
  public final RelativeLayout lyCamera;

  @NonNull
  public final NestedScrollView panelCamera;

  @NonNull
  public final View viewBorder;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Parameter order must match the casts in AppcrueCameraBindingImpl, which passes the root
   * NestedScrollView both as _root and as panelCamera.
   */
  public AppcrueCameraBinding(Object _bindingComponent, View _root,
      CustomButtonPrimary btnChangePhoto, CustomButtonPrimary btnRepeat,
      AppCompatImageButton btnTake, CustomButtonPrimary btnUsePhoto,
      LinearLayoutCompat controlButtons, ImageButton ibCloseCam,
      AppCompatImageView ivPreviewImage, RelativeLayout lyCamera, NestedScrollView panelCamera,
      View viewBorder, PreviewView viewFinder) {
    // Zero observed data fields, so ViewDataBinding registers no change listeners.
    super(_bindingComponent, _root, 0);
    this.btnChangePhoto = btnChangePhoto;
    this.btnRepeat = btnRepeat;
    this.btnTake = btnTake;
    this.btnUsePhoto = btnUsePhoto;
    this.controlButtons = controlButtons;
    this.ibCloseCam = ibCloseCam;
    this.ivPreviewImage = ivPreviewImage;
    this.lyCamera = lyCamera;
    this.panelCamera = panelCamera;
    this.viewBorder = viewBorder;
    this.viewFinder = viewFinder;
  }

  /**
   * Delegates with DataBindingUtil's default component; root is the intended parent, and
   * attachToRoot decides whether the tree is added to it.
   */
  @NonNull
  public static AppcrueCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppcrueCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.appcrue_camera and returns the binding created for the
    // resulting root.
    return ViewDataBinding.<AppcrueCameraBinding>inflateInternal(inflater, R.layout.appcrue_camera, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the tree comes back detached and without parent-derived layout
   * parameters.
   */
  @NonNull
  public static AppcrueCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppcrueCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppcrueCameraBinding>inflateInternal(inflater, R.layout.appcrue_camera, null, false, component);
  }

  public static AppcrueCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppcrueCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding chosen by layout id; the cast holds only for a view
    // inflated from appcrue_camera.
    return (AppcrueCameraBinding)bind(component, view, R.layout.appcrue_camera);
  }
}
