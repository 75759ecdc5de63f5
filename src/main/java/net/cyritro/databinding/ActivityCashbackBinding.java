/*
 * Declares the typed view holder for activity_cashback, a layout with a toolbar, a WebView and a
 * Lottie animation view. The static bind and inflate overloads route the layout id to
 * ViewDataBinding and cast its result to this type, and the public final fields give callers
 * direct access to the three views.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import net.cyritro.R;

public abstract class ActivityCashbackBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView imgLoaderWebView;

  @NonNull
  public final Toolbar tbCashbackToolbar;

  @NonNull
  public final WebView wvCashback;

  public ActivityCashbackBinding(Object _bindingComponent, View _root,
      LottieAnimationView imgLoaderWebView, Toolbar tbCashbackToolbar, WebView wvCashback) {
    // 0 observable fields, so ViewDataBinding registers no change listeners.
    super(_bindingComponent, _root, 0);
    this.imgLoaderWebView = imgLoaderWebView;
    this.tbCashbackToolbar = tbCashbackToolbar;
    this.wvCashback = wvCashback;
  }

  public static ActivityCashbackBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil; the view must come from activity_cashback
    // for the binding to be found.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCashbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCashbackBinding)ViewDataBinding.bind(component, view, R.layout.activity_cashback);
  }

  @NonNull
  public static ActivityCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; equivalent to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true requires a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCashbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_cashback, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, then returns the layout's binding cast to
    // this type.
    return (ActivityCashbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_cashback, null, false, component);
  }
}
