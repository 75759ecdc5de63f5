/*
 * Gives typed access to the onboardtui_finish_fragment layout: camera and gallery ImageButtons, a
 * CustomButtonPrimary, previous and next ImageViews, several layout containers, four TextViews, a
 * ViewPager and the binding of an included camera layout. The constructor only stores each
 * reference in a public final field. Every static bind or inflate overload resolves to either
 * bind(component, view, layoutId) or inflateInternal with this layout's id and casts the result to
 * this abstract type. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the Object-component variants.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public abstract class OnboardtuiFinishFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCamera;

  @NonNull
  public final ImageButton btnGallery;

  @NonNull
  public final CustomButtonPrimary btnNext;

  @NonNull
  public final ImageView ivNextImage;

  @NonNull
  public final ImageView ivPreviousImage;

  @NonNull
  public final LinearLayout llBullets;

  @NonNull
  public final LinearLayout lyImageButtons;

  @NonNull
  public final NotFoundRelativeLayout lyNotFound;

  @NonNull
  public final RelativeLayout lyPhotoNavButtons;

  /**
   * Holds a binding rather than a view, so the included layout's views are reached through its own
   * fields.
   */
  @NonNull
  public final AppcrueCameraBinding rlCameraOnboard;

  @NonNull
  public final RelativeLayout rlResultBiometrics;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTextPhoto;

  @NonNull
  public final TextView tvTopText;

  @NonNull
  public final TextView tvUnderText;

  @NonNull
  public final ViewPager vpImages;

  public OnboardtuiFinishFragmentBinding(Object _bindingComponent, View _root,
      ImageButton btnCamera, ImageButton btnGallery,
      CustomButtonPrimary btnNext, ImageView ivNextImage, ImageView ivPreviousImage,
      LinearLayout llBullets, LinearLayout lyImageButtons, NotFoundRelativeLayout lyNotFound,
      RelativeLayout lyPhotoNavButtons, AppcrueCameraBinding rlCameraOnboard,
      RelativeLayout rlResultBiometrics, TextView tvDescription, TextView tvTextPhoto,
      TextView tvTopText, TextView tvUnderText, ViewPager vpImages) {
    // The 1 reserves one observed local field, the same count the biocheck binding uses for its
    // single included binding.
    super(_bindingComponent, _root, 1);
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.btnNext = btnNext;
    this.ivNextImage = ivNextImage;
    this.ivPreviousImage = ivPreviousImage;
    this.llBullets = llBullets;
    this.lyImageButtons = lyImageButtons;
    this.lyNotFound = lyNotFound;
    this.lyPhotoNavButtons = lyPhotoNavButtons;
    this.rlCameraOnboard = rlCameraOnboard;
    this.rlResultBiometrics = rlResultBiometrics;
    this.tvDescription = tvDescription;
    this.tvTextPhoto = tvTextPhoto;
    this.tvTopText = tvTopText;
    this.tvUnderText = tvUnderText;
    this.vpImages = vpImages;
  }

  public static OnboardtuiFinishFragmentBinding bind(@NonNull View view) {
    // Equivalent to calling the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnboardtuiFinishFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument variant, so root and attachToRoot behave as in
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OnboardtuiFinishFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the finish layout. A view from a different
    // layout will not produce this type.
    return (OnboardtuiFinishFragmentBinding)bind(component, view, R.layout.onboardtui_finish_fragment);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OnboardtuiFinishFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters and the caller must add the
    // returned view.
    return (OnboardtuiFinishFragmentBinding)inflateInternal(inflater, R.layout.onboardtui_finish_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardtuiFinishFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OnboardtuiFinishFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the returned view has no parent until
    // the caller adds it.
    return (OnboardtuiFinishFragmentBinding)inflateInternal(inflater, R.layout.onboardtui_finish_fragment, null, false, component);
  }
}
