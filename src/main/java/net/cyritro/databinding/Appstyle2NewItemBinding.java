/*
 * Declares the typed handle for the appstyle2_new_item layout, which exposes nine views: a
 * CardView, two AppCompatTextViews, a plain View, an ImageView, an AppCompatImageView, an
 * AspectRatioRelativeLayoutDimen and two RelativeLayouts. Callers get it by inflating the layout
 * through one of four inflate overloads or by wrapping an existing view with bind. Each overload
 * that lacks a component argument substitutes DataBindingUtil.getDefaultComponent() and delegates
 * to its deprecated twin. Every path therefore reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.appstyle2_new_item.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class Appstyle2NewItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemNewContent;

  @NonNull
  public final AppCompatTextView itemNewTextType;

  @NonNull
  public final AppCompatTextView itemNewTitle;

  /**
   * Typed as plain View, so callers get no subclass-specific API from this field and must cast if
   * they need one.
   */
  @NonNull
  public final View itemNewVideoView;

  @NonNull
  public final ImageView ivNewBank;

  @NonNull
  public final AppCompatImageView ivNewBg;

  /**
   * Uses the project's AspectRatioRelativeLayoutDimen class, so the layout must declare that exact
   * view type for the implementation's cast to succeed.
   */
  @NonNull
  public final AspectRatioRelativeLayoutDimen rlNewImg;

  @NonNull
  public final RelativeLayout rlTitleNew;

  @NonNull
  public final RelativeLayout rlTitleNewCont;

  public Appstyle2NewItemBinding(Object _bindingComponent, View _root,
      CardView itemNewContent, AppCompatTextView itemNewTextType, AppCompatTextView itemNewTitle,
      View itemNewVideoView, ImageView ivNewBank, AppCompatImageView ivNewBg,
      AspectRatioRelativeLayoutDimen rlNewImg, RelativeLayout rlTitleNew,
      RelativeLayout rlTitleNewCont) {
    // Zero observable local fields are registered with the base class.
    super(_bindingComponent, _root, 0);
    this.itemNewContent = itemNewContent;
    this.itemNewTextType = itemNewTextType;
    this.itemNewTitle = itemNewTitle;
    this.itemNewVideoView = itemNewVideoView;
    this.ivNewBank = ivNewBank;
    this.ivNewBg = ivNewBg;
    this.rlNewImg = rlNewImg;
    this.rlTitleNew = rlTitleNew;
    this.rlTitleNewCont = rlTitleNewCont;
  }

  @NonNull
  public static Appstyle2NewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle2NewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<Appstyle2NewItemBinding>inflateInternal(inflater, R.layout.appstyle2_new_item, null, false, component);
  }

  @NonNull
  public static Appstyle2NewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle2NewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root as part of inflation.
    return ViewDataBinding.<Appstyle2NewItemBinding>inflateInternal(inflater, R.layout.appstyle2_new_item, root, attachToRoot, component);
  }

  public static Appstyle2NewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle2NewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only when the view comes from appstyle2_new_item.
    return (Appstyle2NewItemBinding)ViewDataBinding.bind(component, view, R.layout.appstyle2_new_item);
  }
}
