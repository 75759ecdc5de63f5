/*
 * Holds the four views of a full-text item card (an icon, a title, a trailing icon and the card
 * root), plus the entry points that build them from R.layout.appstyle1_widget_full_text. The
 * inflate and bind overloads without a component use DataBindingUtil's default and forward to the
 * deprecated forms, which call inflateInternal or ViewDataBinding.bind.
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

public abstract class Appstyle1WidgetFullTextBinding extends ViewDataBinding {
  @NonNull public final AppCompatImageView itemFullTextIcon;

  @NonNull public final AppCompatImageView itemFullTextMoreIcon;

  @NonNull public final AppCompatTextView itemFullTextTitle;

  @NonNull public final CardView itemFullTextView;

  /**
   * Unlike the sibling bindings, this constructor takes the root first and the binding component
   * last. Callers must follow this order, and the component moves to the first position when
   * forwarded to the parent.
   */
  public Appstyle1WidgetFullTextBinding(View _root, AppCompatImageView itemFullTextIcon,
      AppCompatImageView itemFullTextMoreIcon, AppCompatTextView itemFullTextTitle,
      CardView itemFullTextView, Object _bindingComponent) {
    // Zero observable fields are tracked, so no change listeners are registered.
    super(_bindingComponent, _root, 0);
    this.itemFullTextIcon = itemFullTextIcon;
    this.itemFullTextMoreIcon = itemFullTextMoreIcon;
    this.itemFullTextTitle = itemFullTextTitle;
    this.itemFullTextView = itemFullTextView;
  }

  @NonNull
  public static Appstyle1WidgetFullTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Appstyle1WidgetFullTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle1WidgetFullTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged, and the layout resource is fixed.
    return ViewDataBinding.<Appstyle1WidgetFullTextBinding>inflateInternal(inflater, R.layout.appstyle1_widget_full_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Appstyle1WidgetFullTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Appstyle1WidgetFullTextBinding>inflateInternal(inflater, R.layout.appstyle1_widget_full_text, null, false, component);
  }

  public static Appstyle1WidgetFullTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle1WidgetFullTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast matches the layout id that keys the lookup.
    return (Appstyle1WidgetFullTextBinding)ViewDataBinding.bind(component, view, R.layout.appstyle1_widget_full_text);
  }
}
