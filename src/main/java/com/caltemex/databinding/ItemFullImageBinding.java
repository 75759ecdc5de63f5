/*
 * Holds direct references to the nine views of the item_full_image layout, plus a nullable
 * WidgetSize variable. Static factories produce an instance either by inflating that layout or by
 * binding an existing view tree. Every factory ends in a ViewDataBinding helper that receives
 * R.layout.item_full_image, so the concrete subclass and its view lookup sit behind those helpers.
 * The view fields are final and set once in the constructor, while the size is reached through an
 * abstract setter and a plain getter.
 */
package com.caltemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltemex.R;
import com.caltemex.features.dashboard.activities.widgets.WidgetSize;

import net.cyritro.libuniversiacore.AspectRatioRelativeLayout;

public abstract class ItemFullImageBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioRelativeLayout aspectRatioLayer;

  @NonNull
  public final FrameLayout flFullImageNext;

  @NonNull
  public final ImageView itemFullImageMoreIcon;

  @NonNull
  public final ImageView itemFullImgBg;

  @NonNull
  public final ImageView itemFullImgIcon;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final CardView itemView;

  @NonNull
  public final View overlayHeaderView;

  @NonNull
  public final TextView testView;

  /**
   * Marked bindable so the data binding runtime can track changes to it; it starts as null, and
   * getSize reads it directly.
   */
  @Bindable
  protected WidgetSize mSize;

  /**
   * Only subclasses call this, passing the views they have already located; the int is the
   * observed-field count handed on to ViewDataBinding.
   */
  protected ItemFullImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioRelativeLayout aspectRatioLayer, FrameLayout flFullImageNext,
      ImageView itemFullImageMoreIcon, ImageView itemFullImgBg, ImageView itemFullImgIcon,
      TextView itemTitle, CardView itemView, View overlayHeaderView, TextView testView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aspectRatioLayer = aspectRatioLayer;
    this.flFullImageNext = flFullImageNext;
    this.itemFullImageMoreIcon = itemFullImageMoreIcon;
    this.itemFullImgBg = itemFullImgBg;
    this.itemFullImgIcon = itemFullImgIcon;
    this.itemTitle = itemTitle;
    this.itemView = itemView;
    this.overlayHeaderView = overlayHeaderView;
    this.testView = testView;
  }

  /**
   * Left abstract so the concrete binding decides how the new size is stored and which views it
   * refreshes.
   */
  public abstract void setSize(@Nullable WidgetSize size);

  /**
   * Returns whatever a subclass last stored, or null if no size has been assigned yet.
   */
  @Nullable
  public WidgetSize getSize() {
    return mSize;
  }

  /**
   * Uses the default binding component; with attachToRoot false, the parent only supplies layout
   * parameters and the caller must add the view itself.
   */
  @NonNull
  public static ItemFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFullImageBinding>inflateInternal(inflater, R.layout.item_full_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root receives no layout parameters from
   * a container.
   */
  @NonNull
  public static ItemFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFullImageBinding>inflateInternal(inflater, R.layout.item_full_image, null, false, component);
  }

  /**
   * The view passed in is expected to be the root of an inflated item_full_image layout; the
   * overload below casts the helper's result to this type.
   */
  @NonNull
  public static ItemFullImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFullImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFullImageBinding)bind(component, view, R.layout.item_full_image);
  }
}
