/*
 * Holds typed references to the four views of the appstyle1_widget_partial layout and offers
 * static entry points that either inflate that layout or wrap a view already inflated from it.
 * Each inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id and casts the result to this type. The shorter overloads only add the
 * default component from DataBindingUtil.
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
import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

public abstract class Appstyle1WidgetPartialBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from slot 1 of the mapped view array; the icon and title below come
   * from slots 2 and 3.
   */
  @NonNull
  public final AspectRatioRelativeLayoutDimen arRelativePartial;

  @NonNull
  public final AppCompatImageView itemPartialIcon;

  @NonNull
  public final AppCompatTextView itemPartialTitle;

  /**
   * The layout's root card, taken from slot 0 of the mapped array.
   */
  @NonNull
  public final CardView itemViewPartial;

  public Appstyle1WidgetPartialBinding(Object _bindingComponent, View _root,
      AspectRatioRelativeLayoutDimen arRelativePartial, AppCompatImageView itemPartialIcon,
      AppCompatTextView itemPartialTitle, CardView itemViewPartial) {
    // The 0 is the number of observed local fields, so the base class sets up no field listeners.
    super(_bindingComponent, _root, 0);
    this.arRelativePartial = arRelativePartial;
    this.itemPartialIcon = itemPartialIcon;
    this.itemPartialTitle = itemPartialTitle;
    this.itemViewPartial = itemViewPartial;
  }

  @NonNull
  public static Appstyle1WidgetPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle1WidgetPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned root view itself.
    return (Appstyle1WidgetPartialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.appstyle1_widget_partial, root, attachToRoot, component);
  }

  @NonNull
  public static Appstyle1WidgetPartialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle1WidgetPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated card has no parent layout params until it is added to
    // one.
    return (Appstyle1WidgetPartialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.appstyle1_widget_partial, null, false, component);
  }

  public static Appstyle1WidgetPartialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle1WidgetPartialBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout id instead of inflating a new one.
    return (Appstyle1WidgetPartialBinding) ViewDataBinding.bind(component, view, R.layout.appstyle1_widget_partial);
  }
}
