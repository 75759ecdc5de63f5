/*
 * Gives typed access to the eight views of the new-item layout, along with static factories that
 * inflate it or wrap an existing tree. The views are a card, a background image, a plain view, two
 * text fields and the layouts that hold them. In both the inflate and bind paths the library
 * returns the binding object that the constructor fills with these views. Nothing in the layout is
 * observed, so no local fields are tracked.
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

public abstract class Appstyle1NewItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemNewContent;

  @NonNull
  public final AppCompatTextView itemNewTextType;

  @NonNull
  public final AppCompatTextView itemNewTitle;

  /**
   * Typed only as View, so subclass methods are reachable only through a cast.
   */
  @NonNull
  public final View itemNewVideoView;

  @NonNull
  public final AppCompatImageView ivNewBg;

  @NonNull
  public final AspectRatioRelativeLayoutDimen rlNewImg;

  @NonNull
  public final RelativeLayout rlTitleNew;

  @NonNull
  public final RelativeLayout rlTitleNewCont;

  public Appstyle1NewItemBinding(Object _bindingComponent, View _root, CardView itemNewContent,
      AppCompatTextView itemNewTextType, AppCompatTextView itemNewTitle, View itemNewVideoView,
      AppCompatImageView ivNewBg, AspectRatioRelativeLayoutDimen rlNewImg,
      RelativeLayout rlTitleNew, RelativeLayout rlTitleNewCont) {
    // Zero local fields, so this binding never observes changes to any object.
    super(_bindingComponent, _root, 0);
    this.itemNewContent = itemNewContent;
    this.itemNewTextType = itemNewTextType;
    this.itemNewTitle = itemNewTitle;
    this.itemNewVideoView = itemNewVideoView;
    this.ivNewBg = ivNewBg;
    this.rlNewImg = rlNewImg;
    this.rlTitleNew = rlTitleNew;
    this.rlTitleNewCont = rlTitleNewCont;
  }

  /**
   * Forwards with the default component. attachToRoot true adds the new card to root, while false
   * only borrows root's layout parameters.
   */
  @NonNull
  public static Appstyle1NewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a detached card with no parent. For example, inflate(inflater) becomes
   * inflateInternal(inflater, layout, null, false, component).
   */
  @NonNull
  public static Appstyle1NewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle1NewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads go straight to inflateInternal with this layout's id.
    return ViewDataBinding.<Appstyle1NewItemBinding>inflateInternal(inflater, R.layout.appstyle1_new_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Appstyle1NewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Appstyle1NewItemBinding>inflateInternal(inflater, R.layout.appstyle1_new_item, null, false, component);
  }

  /**
   * Wraps a card view already inflated from this layout, using the default component.
   */
  public static Appstyle1NewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle1NewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returned a binding for this layout.
    return (Appstyle1NewItemBinding)ViewDataBinding.bind(component, view, R.layout.appstyle1_new_item);
  }
}
