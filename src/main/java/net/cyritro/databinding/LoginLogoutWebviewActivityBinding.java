/*
 * Gives typed access to login_logout_webview_activity. A WebView and a Lottie loader animation are
 * exposed as public fields. The static inflate and bind methods create instances. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated forms, which call
 * ViewDataBinding with the layout id.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LoginLogoutWebviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView imgLoaderWebView;

  @NonNull
  public final WebView logoutWebView;

  public LoginLogoutWebviewActivityBinding(Object _bindingComponent, View _root,
      LottieAnimationView imgLoaderWebView, WebView logoutWebView) {
    // The 0 declares that no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.imgLoaderWebView = imgLoaderWebView;
    this.logoutWebView = logoutWebView;
  }

  @NonNull
  public static LoginLogoutWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginLogoutWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginLogoutWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the web view layout under root, and attaches it only when attachToRoot is true.
    return ViewDataBinding.<LoginLogoutWebviewActivityBinding>inflateInternal(inflater,
        net.cyritro.R.layout.login_logout_webview_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoginLogoutWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params apply.
    return ViewDataBinding.<LoginLogoutWebviewActivityBinding>inflateInternal(inflater, net.cyritro.R.layout.login_logout_webview_activity, null, false, component);
  }

  public static LoginLogoutWebviewActivityBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginLogoutWebviewActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for this layout over a view that already exists.
    return (LoginLogoutWebviewActivityBinding)ViewDataBinding.bind(component, view, net.cyritro.R.layout.login_logout_webview_activity);
  }
}
