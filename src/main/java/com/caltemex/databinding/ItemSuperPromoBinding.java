/*
 * Holds final references to the nine views of the item_super_promo layout, including a close
 * container, icons, a background image and an aspect-ratio layout. Static factories return a
 * binding either by inflating that layout or by binding a view that already exists. The plain
 * inflate overloads and bind(View) supply DataBindingUtil's default component to deprecated
 * overloads, which hand R.layout.item_super_promo to the ViewDataBinding helpers. No bindable
 * variable is declared, so callers work with the views directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltemex.R;

import net.cyritro.libuniversiacore.AspectRatioRelativeLayout;

public abstract class ItemSuperPromoBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvSuperPromo;

  @NonNull
  public final FrameLayout flSuperPromoClose;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView icSuperPromo;

  @NonNull
  public final ImageView ivSuperPromoBackground;

  @NonNull
  public final View overlayHeaderView;

  @NonNull
  public final AspectRatioRelativeLayout rlSuperPromo;

  @NonNull
  public final TextView testView;

  @NonNull
  public final TextView tvPromoTitle;

  /**
   * The parameters come in alphabetical field order; a subclass passes each view already cast, and
   * each field is set exactly once.
   */
  protected ItemSuperPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvSuperPromo, FrameLayout flSuperPromoClose, ImageView icClose, ImageView icSuperPromo,
      ImageView ivSuperPromoBackground, View overlayHeaderView, AspectRatioRelativeLayout rlSuperPromo,
      TextView testView, TextView tvPromoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSuperPromo = cvSuperPromo;
    this.flSuperPromoClose = flSuperPromoClose;
    this.icClose = icClose;
    this.icSuperPromo = icSuperPromo;
    this.ivSuperPromoBackground = ivSuperPromoBackground;
    this.overlayHeaderView = overlayHeaderView;
    this.rlSuperPromo = rlSuperPromo;
    this.testView = testView;
    this.tvPromoTitle = tvPromoTitle;
  }

  /**
   * With attachToRoot false, the given root only provides layout parameters, and the card stays
   * unattached.
   */
  @NonNull
  public static ItemSuperPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuperPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSuperPromoBinding>inflateInternal(inflater, R.layout.item_super_promo, root, attachToRoot, component);
  }

  /**
   * Inflates with neither a parent nor attachment, so the returned root carries no container
   * layout parameters.
   */
  @NonNull
  public static ItemSuperPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuperPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSuperPromoBinding>inflateInternal(inflater, R.layout.item_super_promo, null, false, component);
  }

  /**
   * The view must come from an item_super_promo layout; the deprecated overload casts the helper's
   * result to this type.
   */
  @NonNull
  public static ItemSuperPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the helper can resolve the matching binding for this view.
   */
  @NonNull
  @Deprecated
  public static ItemSuperPromoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSuperPromoBinding)bind(component, view, R.layout.item_super_promo);
  }
}
