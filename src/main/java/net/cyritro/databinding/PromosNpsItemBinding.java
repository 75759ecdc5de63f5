/*
 * Gives typed access to the views of the promos_nps_item layout: a card, an aspect-ratio
 * container, a WebView, and a close image inside a FrameLayout. The non-deprecated inflate and
 * bind methods add DataBindingUtil's default component and pass control to deprecated overloads.
 * Those overloads call ViewDataBinding with this layout's id and cast the result to this type. The
 * RelativeLayout root is not a field here; getRoot returns it.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

public abstract class PromosNpsItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvNpsPromo;

  @NonNull
  public final FrameLayout flNpsPromoClose;

  @NonNull
  public final AppCompatImageView ivNpsClose;

  @NonNull
  public final AspectRatioRelativeLayoutDimen rlNpsPromo;

  @NonNull
  public final WebView wvNpsPromo;

  public PromosNpsItemBinding(Object _bindingComponent, View _root,
      CardView cvNpsPromo, FrameLayout flNpsPromoClose, AppCompatImageView ivNpsClose,
      AspectRatioRelativeLayoutDimen rlNpsPromo, WebView wvNpsPromo) {
    // The 0 means there are no observable fields for this binding to register.
    super(_bindingComponent, _root, 0);
    this.cvNpsPromo = cvNpsPromo;
    this.flNpsPromoClose = flNpsPromoClose;
    this.ivNpsClose = ivNpsClose;
    this.rlNpsPromo = rlNpsPromo;
    this.wvNpsPromo = wvNpsPromo;
  }

  @NonNull
  public static PromosNpsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding for the new layout whether or not it was attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromosNpsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PromosNpsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PromosNpsItemBinding>inflateInternal(inflater, R.layout.promos_nps_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static PromosNpsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with a false attach flag creates the view detached, and the caller adds it to
    // a container later.
    return ViewDataBinding.<PromosNpsItemBinding>inflateInternal(inflater, R.layout.promos_nps_item, null, false, component);
  }

  public static PromosNpsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromosNpsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from promos_nps_item; the cast expects the library to map that
    // id to a subclass of this type.
    return (PromosNpsItemBinding)ViewDataBinding.bind(component, view, R.layout.promos_nps_item);
  }
}
