/*
 * Gives typed access to the eight views of promos_superpromo_item: a card, an aspect-ratio
 * container, a media3 PlayerView, a background image, a header overlay view, a title, and a close
 * image inside a FrameLayout. Objects come from inflating the layout or from wrapping a view
 * already inflated from it. Overloads without a component add DataBindingUtil's default component
 * and defer to deprecated overloads, which pass this layout id to ViewDataBinding. The fields are
 * final and set once in the constructor, in the order its parameters list them.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import net.cyritro.R;
import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

public abstract class PromosSuperpromoItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvSuperPromo;

  @NonNull
  public final FrameLayout flSuperPromoClose;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final AppCompatImageView ivSuperPromoBackground;

  @NonNull
  public final View overlayHeaderView;

  @NonNull
  public final PlayerView pvSuperPromo;

  @NonNull
  public final AspectRatioRelativeLayoutDimen rlSuperPromo;

  @NonNull
  public final AppCompatTextView tvPromoTitle;

  public PromosSuperpromoItemBinding(Object _bindingComponent, View _root,
      CardView cvSuperPromo, FrameLayout flSuperPromoClose, AppCompatImageView icClose,
      AppCompatImageView ivSuperPromoBackground, View overlayHeaderView, PlayerView pvSuperPromo,
      AspectRatioRelativeLayoutDimen rlSuperPromo, AppCompatTextView tvPromoTitle) {
    // Zero observable fields are registered, since the layout has nothing for this binding to
    // watch.
    super(_bindingComponent, _root, 0);
    this.cvSuperPromo = cvSuperPromo;
    this.flSuperPromoClose = flSuperPromoClose;
    this.icClose = icClose;
    this.ivSuperPromoBackground = ivSuperPromoBackground;
    this.overlayHeaderView = overlayHeaderView;
    this.pvSuperPromo = pvSuperPromo;
    this.rlSuperPromo = rlSuperPromo;
    this.tvPromoTitle = tvPromoTitle;
  }

  @NonNull
  public static PromosSuperpromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, a non-null root only lends layout params; the new view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromosSuperpromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PromosSuperpromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the one below are the only ones that call inflateInternal, so both rely on
    // the same layout id.
    return ViewDataBinding.<PromosSuperpromoItemBinding>inflateInternal(inflater, R.layout.promos_superpromo_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static PromosSuperpromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with a false attach flag returns a detached view, which the caller must add to
    // a container.
    return ViewDataBinding.<PromosSuperpromoItemBinding>inflateInternal(inflater, R.layout.promos_superpromo_item, null, false, component);
  }

  public static PromosSuperpromoItemBinding bind(@NonNull View view) {
    // Fills in the default component so callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromosSuperpromoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating; the cast expects the library to map
    // promos_superpromo_item to a subclass of this class.
    return (PromosSuperpromoItemBinding)ViewDataBinding.bind(component, view, R.layout.promos_superpromo_item);
  }
}
