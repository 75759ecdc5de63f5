/*
 * Abstract data-binding base for the image-and-text tutorial layout. It exposes five views: a
 * primary button, the FrameLayout around it, an image view, an AspectRatioRelativeLayoutDimen
 * header and a text view. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.tutorial_image_and_text
 * and cast the result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;
import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

public abstract class TutorialImageAndTextBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonPrimary btnTutorialImgAndText;

  @NonNull
  public final FrameLayout flBtnTutorialImgAndText;

  @NonNull
  public final AppCompatImageView ivTutorialImgAndText;

  @NonNull
  public final AspectRatioRelativeLayoutDimen rlImgAndTextHeader;

  @NonNull
  public final AppCompatTextView tvTutorialImgAndText;

  public TutorialImageAndTextBinding(Object _bindingComponent, View _root,
      CustomButtonPrimary btnTutorialImgAndText,
      FrameLayout flBtnTutorialImgAndText, AppCompatImageView ivTutorialImgAndText,
      AspectRatioRelativeLayoutDimen rlImgAndTextHeader, AppCompatTextView tvTutorialImgAndText) {
    // The 0 means this layout registers no observable fields with the base class.
    super(_bindingComponent, _root, 0);
    this.btnTutorialImgAndText = btnTutorialImgAndText;
    this.flBtnTutorialImgAndText = flBtnTutorialImgAndText;
    this.ivTutorialImgAndText = ivTutorialImgAndText;
    // The header field uses the custom aspect-ratio layout type, so the layout must declare that
    // exact class for the subclass cast to succeed.
    this.rlImgAndTextHeader = rlImgAndTextHeader;
    this.tvTutorialImgAndText = tvTutorialImgAndText;
  }

  @NonNull
  public static TutorialImageAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TutorialImageAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is inflated under the given parent and attached only if attachToRoot is true; the
    // cast relies on the library returning this layout's binding class.
    return (TutorialImageAndTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_image_and_text, root, attachToRoot, component);
  }

  @NonNull
  public static TutorialImageAndTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TutorialImageAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller must add the returned root to a
    // container.
    return (TutorialImageAndTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_image_and_text, null, false, component);
  }

  public static TutorialImageAndTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialImageAndTextBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds a view already inflated from tutorial_image_and_text; a view from another layout
    // would not yield this type.
    return (TutorialImageAndTextBinding) ViewDataBinding.bind(component, view, R.layout.tutorial_image_and_text);
  }
}
