/*
 * Gives typed access to the loader animation and the WebView of the login web view layout. It
 * builds instances by inflating login_webview_activity or by binding a view already inflated from
 * it. Each overload without a component argument looks up DataBindingUtil.getDefaultComponent()
 * and forwards to the overload that takes one, which calls the ViewDataBinding helper with this
 * layout's id and casts the result.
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

import net.cyritro.R;

public abstract class LoginWebviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView imgLoaderWebView;

  @NonNull
  public final WebView loginWebView;

  public LoginWebviewActivityBinding(Object _bindingComponent, View _root,
      LottieAnimationView imgLoaderWebView, WebView loginWebView) {
    // No observable fields are declared, hence the count of 0.
    super(_bindingComponent, _root, 0);
    this.imgLoaderWebView = imgLoaderWebView;
    this.loginWebView = loginWebView;
  }

  @NonNull
  public static LoginWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater, a non-null root gives the inflated view its layout params and,
    // with attachToRoot true, its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LoginWebviewActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_webview_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the view unattached.
    return (LoginWebviewActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_webview_activity, null, false, component);
  }

  public static LoginWebviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginWebviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view from this layout through the data binding runtime and casts it
    // to this type.
    return (LoginWebviewActivityBinding)ViewDataBinding.bind(component, view, R.layout.login_webview_activity);
  }
}
