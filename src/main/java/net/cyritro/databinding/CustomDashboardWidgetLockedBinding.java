/*
 * Abstract data-binding base for custom_dashboard_widget_locked, exposing two image views, the
 * text view txtWidgetName and the LinearLayout llItemLocked. Every inflate and bind overload
 * resolves through ViewDataBinding with this layout id, and the component defaults to
 * DataBindingUtil's default. CustomDashboardWidgetLockedBindingImpl fills the fields and passes
 * the layout's root as llItemLocked.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class CustomDashboardWidgetLockedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icWidgetMove;

  @NonNull
  public final AppCompatImageView icWidgetState;

  @NonNull
  public final LinearLayout llItemLocked;

  @NonNull
  public final AppCompatTextView txtWidgetName;

  /**
   * The image views come first in parameter order, icWidgetMove before icWidgetState, and the
   * subclass matches this by passing slot 3 and then slot 1.
   */
  public CustomDashboardWidgetLockedBinding(Object _bindingComponent, View _root,
      AppCompatImageView icWidgetMove, AppCompatImageView icWidgetState,
      LinearLayout llItemLocked, AppCompatTextView txtWidgetName) {
    // Zero tracked observable fields, so no change listeners are registered.
    super(_bindingComponent, _root, 0);
    this.icWidgetMove = icWidgetMove;
    this.icWidgetState = icWidgetState;
    this.llItemLocked = llItemLocked;
    this.txtWidgetName = txtWidgetName;
  }

  @NonNull
  public static CustomDashboardWidgetLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDashboardWidgetLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root.
    return ViewDataBinding.<CustomDashboardWidgetLockedBinding>inflateInternal(inflater, R.layout.custom_dashboard_widget_locked, null, false, component);
  }

  @NonNull
  public static CustomDashboardWidgetLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDashboardWidgetLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true with a non-null root adds the inflated views to it.
    return ViewDataBinding.<CustomDashboardWidgetLockedBinding>inflateInternal(inflater, R.layout.custom_dashboard_widget_locked, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDashboardWidgetLockedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDashboardWidgetLockedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from custom_dashboard_widget_locked.
    return (CustomDashboardWidgetLockedBinding)ViewDataBinding.bind(component, view, R.layout.custom_dashboard_widget_locked);
  }
}
