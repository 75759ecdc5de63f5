/*
 * Gives typed access to the views of the alert_app_config dialog layout as public final fields,
 * with nothing observed for changes. Static factories make the concrete binding by inflating the
 * layout or by binding a view that already exists. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.alert_app_config and cast
 * the result to this type.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class AlertAppConfigBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView alertDesc;

  @NonNull
  public final AppCompatImageView alertIcon;

  @NonNull
  public final Button btnAlertConfigGo;

  @NonNull
  public final Button btnAlertConfigOk;

  @NonNull
  public final RelativeLayout rlAlertContent;

  public AlertAppConfigBinding(Object _bindingComponent, View _root,
      AppCompatTextView alertDesc, AppCompatImageView alertIcon, Button btnAlertConfigGo,
      Button btnAlertConfigOk, RelativeLayout rlAlertContent) {
    // Zero observed local fields: nothing in this layout notifies the binding of changes.
    super(_bindingComponent, _root, 0);
    this.alertDesc = alertDesc;
    this.alertIcon = alertIcon;
    this.btnAlertConfigGo = btnAlertConfigGo;
    this.btnAlertConfigOk = btnAlertConfigOk;
    this.rlAlertContent = rlAlertContent;
  }

  @NonNull
  public static AlertAppConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlertAppConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertAppConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, so root must then be non-null.
    return (AlertAppConfigBinding)ViewDataBinding.inflateInternal(inflater, R.layout.alert_app_config, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AlertAppConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is not attached and gets no layout params from a
    // container.
    return (AlertAppConfigBinding)ViewDataBinding.inflateInternal(inflater, R.layout.alert_app_config, null, false, component);
  }

  public static AlertAppConfigBinding bind(@NonNull View view) {
    // Binds with the default component instead of a caller-supplied one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertAppConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing alert_app_config view tree without inflating it again.
    return (AlertAppConfigBinding)ViewDataBinding.bind(component, view, R.layout.alert_app_config);
  }
}
