/*
 * Gives typed access to the onboardtui_biocheck_fragment layout: a Button btnNext, a WebView
 * wvBioCheck and the binding of an included layout, noDataFound. Every static bind or inflate
 * overload resolves to either bind(component, view, layoutId) or inflateInternal with this
 * layout's id, then casts the result to this abstract type. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent().
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class OnboardtuiBiocheckFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  /**
   * Holds a whole binding rather than a view, so the included layout's views are reached through
   * it.
   */
  @NonNull
  public final InfoNotFoundLayoutBinding noDataFound;

  @NonNull
  public final WebView wvBioCheck;

  public OnboardtuiBiocheckFragmentBinding(Object _bindingComponent, View _root,
      Button btnNext, InfoNotFoundLayoutBinding noDataFound,
      WebView wvBioCheck) {
    // The 1 reserves one observed local field. The subclass uses id 0 of it for the included
    // noDataFound binding.
    super(_bindingComponent, _root, 1);
    this.btnNext = btnNext;
    this.noDataFound = noDataFound;
    this.wvBioCheck = wvBioCheck;
  }

  public static OnboardtuiBiocheckFragmentBinding bind(@NonNull View view) {
    // Equivalent to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnboardtuiBiocheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static OnboardtuiBiocheckFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the biocheck layout; a view from another layout
    // will not yield this type.
    return (OnboardtuiBiocheckFragmentBinding)bind(component, view, R.layout.onboardtui_biocheck_fragment);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OnboardtuiBiocheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters and the caller must add the
    // returned view.
    return (OnboardtuiBiocheckFragmentBinding)inflateInternal(inflater, R.layout.onboardtui_biocheck_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardtuiBiocheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static OnboardtuiBiocheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attachment, so the returned view has no parent until the
    // caller adds one.
    return (OnboardtuiBiocheckFragmentBinding)inflateInternal(inflater, R.layout.onboardtui_biocheck_fragment, null, false, component);
  }
}
