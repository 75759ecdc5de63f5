/*
 * Gives typed access to the splash screen's layout. It exposes splashContainer, and the static
 * inflate and bind methods create an instance for login_splash_activity. The overloads without a
 * component fill in DataBindingUtil's default component. They then delegate to the deprecated
 * forms that call ViewDataBinding.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LoginSplashActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout splashContainer;

  public LoginSplashActivityBinding(Object _bindingComponent, View _root,
      FrameLayout splashContainer) {
    // The 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.splashContainer = splashContainer;
  }

  @NonNull
  public static LoginSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginSplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates login_splash_activity under root, and attaches it only when attachToRoot is true.
    return ViewDataBinding.<LoginSplashActivityBinding>inflateInternal(inflater,
        net.cyritro.R.layout.login_splash_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoginSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params.
    return ViewDataBinding.<LoginSplashActivityBinding>inflateInternal(inflater, net.cyritro.R.layout.login_splash_activity, null, false, component);
  }

  public static LoginSplashActivityBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginSplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for login_splash_activity over a view that already exists.
    return (LoginSplashActivityBinding)ViewDataBinding.bind(component, view, net.cyritro.R.layout.login_splash_activity);
  }
}
