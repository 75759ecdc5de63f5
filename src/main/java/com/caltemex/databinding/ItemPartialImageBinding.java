/*
 * Exposes the seven views of the item_partial_image layout and a nullable WidgetSize variable.
 * Static factories build the binding by inflating that layout or by attaching to an existing view
 * tree. Each non-deprecated factory supplies DataBindingUtil's default component and delegates to
 * a deprecated overload, which calls ViewDataBinding with R.layout.item_partial_image. The view
 * fields are final and fixed at construction, while the size is written through an abstract setter
 * and read back through getSize.
 */
package com.caltemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ItemPartialImageBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioRelativeLayout arRelativePartial;

  @NonNull
  public final ImageView itemPartialImageIcon;

  @NonNull
  public final ImageView itemPartialImgBg;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final CardView itemViewPartialImg;

  @NonNull
  public final View overlayHeaderView;

  @NonNull
  public final TextView testView;

  /**
   * Bindable so the runtime can observe it; Java defaults it to null until a subclass assigns it.
   */
  @Bindable
  protected WidgetSize mSize;

  /**
   * Receives views already looked up and cast by a subclass; the order follows the parameter list,
   * not the layout's tree order.
   */
  protected ItemPartialImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioRelativeLayout arRelativePartial, ImageView itemPartialImageIcon,
      ImageView itemPartialImgBg, TextView itemTitle, CardView itemViewPartialImg,
      View overlayHeaderView, TextView testView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arRelativePartial = arRelativePartial;
    this.itemPartialImageIcon = itemPartialImageIcon;
    this.itemPartialImgBg = itemPartialImgBg;
    this.itemTitle = itemTitle;
    this.itemViewPartialImg = itemViewPartialImg;
    this.overlayHeaderView = overlayHeaderView;
    this.testView = testView;
  }

  /**
   * Abstract so the concrete binding controls storage of the size and any view refresh it
   * triggers.
   */
  public abstract void setSize(@Nullable WidgetSize size);

  /**
   * Returns the stored size directly, which is null when nothing has been set.
   */
  @Nullable
  public WidgetSize getSize() {
    return mSize;
  }

  /**
   * attachToRoot false means the parent only lends layout parameters, and the caller adds the card
   * later.
   */
  @NonNull
  public static ItemPartialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPartialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPartialImageBinding>inflateInternal(inflater, R.layout.item_partial_image, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so no container layout parameters are applied to the root.
   */
  @NonNull
  public static ItemPartialImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPartialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPartialImageBinding>inflateInternal(inflater, R.layout.item_partial_image, null, false, component);
  }

  /**
   * The view should be the root of an item_partial_image layout; the component overload casts the
   * helper's result to this type.
   */
  @NonNull
  public static ItemPartialImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPartialImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPartialImageBinding)bind(component, view, R.layout.item_partial_image);
  }
}
