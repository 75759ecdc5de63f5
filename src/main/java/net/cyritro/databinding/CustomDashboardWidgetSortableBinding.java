/*
 * Holds direct references to the five views of the custom_dashboard_widget_sortable layout. Its
 * static methods produce a binding either by inflating that layout or by wrapping a view that is
 * already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with the layout
 * id and a binding component, which is the default one unless a component is passed. Every bind
 * overload ends in ViewDataBinding.bind with the same layout id. The concrete subclass in this
 * package fills the fields from its view lookup.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class CustomDashboardWidgetSortableBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icWidgetMove;

  @NonNull
  public final AppCompatImageView icWidgetState;

  @NonNull
  public final LinearLayout llSortableItem;

  @NonNull
  public final RelativeLayout rlSortableDrag;

  @NonNull
  public final AppCompatTextView txtWidgetName;

  public CustomDashboardWidgetSortableBinding(Object _bindingComponent, View _root,
      AppCompatImageView icWidgetMove, AppCompatImageView icWidgetState,
      LinearLayout llSortableItem, RelativeLayout rlSortableDrag,
      AppCompatTextView txtWidgetName) {
    // The zero tells ViewDataBinding that no observable fields are tracked, which is why the
    // subclass's onFieldChange can always answer false.
    super(_bindingComponent, _root, 0);
    this.icWidgetMove = icWidgetMove;
    this.icWidgetState = icWidgetState;
    this.llSortableItem = llSortableItem;
    this.rlSortableDrag = rlSortableDrag;
    this.txtWidgetName = txtWidgetName;
  }

  @NonNull
  public static CustomDashboardWidgetSortableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Routes through the two-argument form, so the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomDashboardWidgetSortableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDashboardWidgetSortableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passing the parent while attachToRoot is false still lets the parent's layout parameters
    // apply to the inflated root.
    return ViewDataBinding.<CustomDashboardWidgetSortableBinding>inflateInternal(inflater, R.layout.custom_dashboard_widget_sortable, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CustomDashboardWidgetSortableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CustomDashboardWidgetSortableBinding>inflateInternal(inflater, R.layout.custom_dashboard_widget_sortable, null, false, component);
  }

  public static CustomDashboardWidgetSortableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDashboardWidgetSortableBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CustomDashboardWidgetSortableBinding)bind(component, view, R.layout.custom_dashboard_widget_sortable);
  }
}
