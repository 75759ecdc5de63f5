/*
 * Gives typed access to the five views of the promos_important_carrousel layout, either by
 * inflating the layout or by wrapping a view already inflated from it. Each inflate or bind
 * overload that has no component argument fills in DataBindingUtil's default component and
 * forwards to a deprecated overload. That overload passes this layout's id to ViewDataBinding, and
 * what comes back is cast to this type. The view fields are final and set once in the constructor,
 * so callers read them directly after inflation.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class PromosImportantCarrouselBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemCarrouselBg;

  @NonNull
  public final CardView itemCarrouselContent;

  @NonNull
  public final AppCompatTextView itemCarrouselTitle;

  @NonNull
  public final View overAlpha;

  @NonNull
  public final AppCompatTextView tvDaysLeft;

  public PromosImportantCarrouselBinding(Object _bindingComponent, View _root,
      AppCompatImageView itemCarrouselBg, CardView itemCarrouselContent,
      AppCompatTextView itemCarrouselTitle, View overAlpha, AppCompatTextView tvDaysLeft) {
    // The 0 tells ViewDataBinding that this layout has no observable fields to watch.
    super(_bindingComponent, _root, 0);
    this.itemCarrouselBg = itemCarrouselBg;
    this.itemCarrouselContent = itemCarrouselContent;
    this.itemCarrouselTitle = itemCarrouselTitle;
    this.overAlpha = overAlpha;
    this.tvDaysLeft = tvDaysLeft;
  }

  @NonNull
  public static PromosImportantCarrouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root still supplies layout params to the new view but
    // does not receive it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromosImportantCarrouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static PromosImportantCarrouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only this overload and the one below call inflateInternal, so every inflate path ends up
    // using the same layout id.
    return ViewDataBinding.<PromosImportantCarrouselBinding>inflateInternal(inflater, R.layout.promos_important_carrousel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static PromosImportantCarrouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PromosImportantCarrouselBinding>inflateInternal(inflater, R.layout.promos_important_carrousel, null, false, component);
  }

  public static PromosImportantCarrouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromosImportantCarrouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a view inflated elsewhere instead of inflating a new one. The cast assumes the
    // library resolves this layout id to a subclass of this type.
    return (PromosImportantCarrouselBinding)ViewDataBinding.bind(component, view, R.layout.promos_important_carrousel);
  }
}
