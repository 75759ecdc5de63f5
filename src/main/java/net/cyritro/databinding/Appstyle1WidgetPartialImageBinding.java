/*
 * Holds typed references to the six views of the appstyle1_widget_partial_image layout and offers
 * static entry points that inflate that layout or wrap a view already inflated from it. Every
 * inflate and bind overload reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id and casts the result to this type, the shorter overloads only adding
 * DataBindingUtil's default component. The subclass constructor sets each final view field once
 * from the mapped view array.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

public abstract class Appstyle1WidgetPartialImageBinding extends ViewDataBinding {
  /**
   * Slot 1 of the mapped array; the background image is slot 2.
   */
  @NonNull
  public final AspectRatioRelativeLayoutDimen arRelativePartial;

  @NonNull
  public final AppCompatImageView itemPartialImgBg;

  /**
   * Slot 5, not 3, even though it is the third view argument of the constructor.
   */
  @NonNull
  public final AppCompatTextView itemPartialImgTitle;

  /**
   * The layout's root card, slot 0.
   */
  @NonNull
  public final CardView itemViewPartialImg;

  /**
   * Slot 3; the plain View below is slot 4.
   */
  @NonNull
  public final RelativeLayout rlBottomPannel;

  @NonNull
  public final View viewBgTitlePartialImg;

  public Appstyle1WidgetPartialImageBinding(Object _bindingComponent, View _root,
      AspectRatioRelativeLayoutDimen arRelativePartial,
      AppCompatImageView itemPartialImgBg, AppCompatTextView itemPartialImgTitle,
      CardView itemViewPartialImg, RelativeLayout rlBottomPannel, View viewBgTitlePartialImg) {
    // The 0 tells the base class there are no observed local fields to listen to.
    super(_bindingComponent, _root, 0);
    this.arRelativePartial = arRelativePartial;
    this.itemPartialImgBg = itemPartialImgBg;
    this.itemPartialImgTitle = itemPartialImgTitle;
    this.itemViewPartialImg = itemViewPartialImg;
    this.rlBottomPannel = rlBottomPannel;
    this.viewBgTitlePartialImg = viewBgTitlePartialImg;
  }

  @NonNull
  public static Appstyle1WidgetPartialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle1WidgetPartialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the caller adds the
    // returned root itself.
    return (Appstyle1WidgetPartialImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.appstyle1_widget_partial_image, root, attachToRoot, component);
  }

  @NonNull
  public static Appstyle1WidgetPartialImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle1WidgetPartialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the card has no parent layout params yet.
    return (Appstyle1WidgetPartialImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.appstyle1_widget_partial_image, null, false, component);
  }

  public static Appstyle1WidgetPartialImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle1WidgetPartialImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view inflated from this layout id rather than inflating anew.
    return (Appstyle1WidgetPartialImageBinding) ViewDataBinding.bind(component, view, R.layout.appstyle1_widget_partial_image);
  }
}
