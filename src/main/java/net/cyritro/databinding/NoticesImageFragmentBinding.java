/*
 * Declares the view fields of the notice image layout and the static ways to get a binding for it:
 * inflating R.layout.notices_image_fragment or binding a view that is already inflated. Every
 * entry point ends in ViewDataBinding.bind or inflateInternal, which return the concrete subclass
 * that the helper then casts to this type. The overloads without a component argument fill it in
 * with DataBindingUtil.getDefaultComponent(). The fields are final and set once in the
 * constructor, so they keep pointing at the views found when the binding was created.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;

/**
 * Abstract class; instances come only from the bind and inflate helpers or from a subclass, and
 * callers read the public view fields directly.
 */
public abstract class NoticesImageFragmentBinding extends ViewDataBinding {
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
  public final AppCompatImageView ivPreviewImage;

  @NonNull
  public final LinearLayout llBottomSheetNoticeImg;

  @NonNull
  public final LinearLayout llNoticeCameraItem;

  @NonNull
  public final LinearLayout llNoticeGalleryItem;

  @NonNull
  public final RelativeLayout lyCamera;

  @NonNull
  public final RelativeLayout rlBottomBarNoticeImg;

  @NonNull
  public final RelativeLayout rlNoticeImgContainer;

  @NonNull
  public final View viewBorder;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Passes 0 to the superclass as the number of observed local fields, so this binding watches no
   * observables.
   */
  public NoticesImageFragmentBinding(Object _bindingComponent, View _root,
      CustomButtonPrimary btnChangePhoto, CustomButtonPrimary btnRepeat,
      AppCompatImageButton btnTake, CustomButtonPrimary btnUsePhoto,
      LinearLayoutCompat controlButtons, AppCompatImageView ivPreviewImage,
      LinearLayout llBottomSheetNoticeImg, LinearLayout llNoticeCameraItem,
      LinearLayout llNoticeGalleryItem, RelativeLayout lyCamera,
      RelativeLayout rlBottomBarNoticeImg, RelativeLayout rlNoticeImgContainer, View viewBorder,
      PreviewView viewFinder) {
    super(_bindingComponent, _root, 0);
    this.btnChangePhoto = btnChangePhoto;
    this.btnRepeat = btnRepeat;
    this.btnTake = btnTake;
    this.btnUsePhoto = btnUsePhoto;
    this.controlButtons = controlButtons;
    this.ivPreviewImage = ivPreviewImage;
    this.llBottomSheetNoticeImg = llBottomSheetNoticeImg;
    this.llNoticeCameraItem = llNoticeCameraItem;
    this.llNoticeGalleryItem = llNoticeGalleryItem;
    this.lyCamera = lyCamera;
    this.rlBottomBarNoticeImg = rlBottomBarNoticeImg;
    this.rlNoticeImgContainer = rlNoticeImgContainer;
    this.viewBorder = viewBorder;
    this.viewFinder = viewFinder;
  }

  /**
   * Uses the default component. The view must be the root of notices_image_fragment for the cast
   * in the next overload to succeed.
   */
  public static NoticesImageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticesImageFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NoticesImageFragmentBinding)ViewDataBinding.bind(component, view, R.layout.notices_image_fragment);
  }

  @NonNull
  public static NoticesImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoticesImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged. When attachToRoot is true the inflated view
    // is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoticesImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so every inflate path produces the same view tree.
    return (NoticesImageFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.notices_image_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NoticesImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view has no parent and receives no parent
    // layout parameters.
    return (NoticesImageFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.notices_image_fragment, null, false, component);
  }
}
