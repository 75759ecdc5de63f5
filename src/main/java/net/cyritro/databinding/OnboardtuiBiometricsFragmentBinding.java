/*
 * Gives typed access to the onboardtui_biometrics_fragment layout, exposing an ImageButton ibClose
 * and a WebView named webview. Each static bind or inflate overload funnels into bind(component,
 * view, layoutId) or inflateInternal with this layout's id and casts the result to this abstract
 * type. The component-less overloads pass DataBindingUtil.getDefaultComponent() to the
 * Object-component variants.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class OnboardtuiBiometricsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final WebView webview;

  public OnboardtuiBiometricsFragmentBinding(Object _bindingComponent, View _root,
      ImageButton ibClose, WebView webview) {
    // The 0 means no observable local fields are tracked for this layout.
    super(_bindingComponent, _root, 0);
    this.ibClose = ibClose;
    this.webview = webview;
  }

  public static OnboardtuiBiometricsFragmentBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnboardtuiBiometricsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OnboardtuiBiometricsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the biometrics layout.
    return (OnboardtuiBiometricsFragmentBinding)bind(component, view, R.layout.onboardtui_biometrics_fragment);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OnboardtuiBiometricsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned view.
    return (OnboardtuiBiometricsFragmentBinding)inflateInternal(inflater, R.layout.onboardtui_biometrics_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardtuiBiometricsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OnboardtuiBiometricsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attachment, so the caller decides where the view goes.
    return (OnboardtuiBiometricsFragmentBinding)inflateInternal(inflater, R.layout.onboardtui_biometrics_fragment, null, false, component);
  }
}
