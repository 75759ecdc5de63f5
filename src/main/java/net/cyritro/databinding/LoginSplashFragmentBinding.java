/*
 * Gives typed access to the views of the login splash layout, and builds instances by inflating
 * login_splash_fragment or by binding a hierarchy already inflated from it. Each overload without
 * a component argument fetches DataBindingUtil.getDefaultComponent() and forwards to the matching
 * overload that takes one. That overload passes this layout's id to a ViewDataBinding helper and
 * casts the result to this type. The subclass constructor fills the six final view fields, which
 * callers then read directly.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class LoginSplashFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSplashRetry;

  @NonNull
  public final AppCompatImageView imgAppCrueSplash;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final LinearLayout llNoConnection;

  @NonNull
  public final View splashOverColor;

  @NonNull
  public final AppCompatTextView tvVersionApp;

  public LoginSplashFragmentBinding(Object _bindingComponent, View _root,
      Button btnSplashRetry, AppCompatImageView imgAppCrueSplash, AppCompatImageView imgLogo,
      LinearLayout llNoConnection, View splashOverColor, AppCompatTextView tvVersionApp) {
    // The 0 is the count of observable local fields; this layout declares none, so no change
    // listeners are set up.
    super(_bindingComponent, _root, 0);
    this.btnSplashRetry = btnSplashRetry;
    this.imgAppCrueSplash = imgAppCrueSplash;
    this.imgLogo = imgLogo;
    this.llNoConnection = llNoConnection;
    this.splashOverColor = splashOverColor;
    this.tvVersionApp = tvVersionApp;
  }

  @NonNull
  public static LoginSplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater, root supplies layout params for the inflated root view and, when
    // attachToRoot is true, becomes its parent; with a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginSplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LoginSplashFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_splash_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginSplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginSplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the view comes back unattached and without layout
    // params from any container.
    return (LoginSplashFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_splash_fragment, null, false, component);
  }

  public static LoginSplashFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginSplashFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from login_splash_fragment, so the runtime returns a
    // binding of this type.
    return (LoginSplashFragmentBinding)ViewDataBinding.bind(component, view, R.layout.login_splash_fragment);
  }
}
