/*
 * Holds typed references to the views of a full-image item card, plus the entry points that create
 * them from R.layout.appstyle1_widget_full_image. The inflate overloads without a component supply
 * DataBindingUtil's default and forward to the deprecated forms, which call inflateInternal. bind
 * wraps an existing tree the same way, and the subclass it returns fills every field.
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

/**
 * Fields are final and set once. The card view is the layout's root, and the other views are found
 * inside it.
 */
public abstract class Appstyle1WidgetFullImageBinding extends ViewDataBinding {
  @NonNull public final AspectRatioRelativeLayoutDimen aspectRatioLayer;

  @NonNull public final CardView itemFullImageView;

  @NonNull public final AppCompatImageView itemFullImgBg;

  @NonNull public final AppCompatImageView itemFullImgMoreIcon;

  @NonNull public final AppCompatTextView itemFullImgTitle;

  @NonNull public final RelativeLayout rlBottomPanel;

  /**
   * The two plain View fields carry no widget type, so only generic View operations such as
   * background or visibility apply without a cast.
   */
  @NonNull public final View viewBgFullImg;

  @NonNull public final View viewBgTitleFullImg;

  public Appstyle1WidgetFullImageBinding(Object _bindingComponent, View _root,
      AspectRatioRelativeLayoutDimen aspectRatioLayer,
      CardView itemFullImageView, AppCompatImageView itemFullImgBg,
      AppCompatImageView itemFullImgMoreIcon, AppCompatTextView itemFullImgTitle,
      RelativeLayout rlBottomPanel, View viewBgFullImg, View viewBgTitleFullImg) {
    // Zero observable fields are tracked, so no change listeners are attached.
    super(_bindingComponent, _root, 0);
    this.aspectRatioLayer = aspectRatioLayer;
    this.itemFullImageView = itemFullImageView;
    this.itemFullImgBg = itemFullImgBg;
    this.itemFullImgMoreIcon = itemFullImgMoreIcon;
    this.itemFullImgTitle = itemFullImgTitle;
    this.rlBottomPanel = rlBottomPanel;
    this.viewBgFullImg = viewBgFullImg;
    this.viewBgTitleFullImg = viewBgTitleFullImg;
  }

  @NonNull
  public static Appstyle1WidgetFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with no parent and attachToRoot false, which leaves the root
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Appstyle1WidgetFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle1WidgetFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged, and the layout resource is fixed.
    return ViewDataBinding.<Appstyle1WidgetFullImageBinding>inflateInternal(inflater, R.layout.appstyle1_widget_full_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Appstyle1WidgetFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Appstyle1WidgetFullImageBinding>inflateInternal(inflater, R.layout.appstyle1_widget_full_image, null, false, component);
  }

  public static Appstyle1WidgetFullImageBinding bind(@NonNull View view) {
    // Expects a tree inflated from this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle1WidgetFullImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast matches the layout id that keys the lookup.
    return (Appstyle1WidgetFullImageBinding)ViewDataBinding.bind(component, view, R.layout.appstyle1_widget_full_image);
  }
}
