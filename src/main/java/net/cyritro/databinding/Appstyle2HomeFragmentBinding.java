/*
 * Declares the views and the two nested bindings of the appstyle2_home_fragment layout for data
 * binding. The static inflate and bind methods do not build the binding themselves. They pass this
 * layout's ID to ViewDataBinding, which creates the binding registered for the layout and casts
 * the result to this type. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonSecondary;

public abstract class Appstyle2HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonSecondary btnCustomDashboard;

  @NonNull
  public final LinearLayout llFixedButtons;

  /**
   * A binding for an included layout, not a view. Its views are reached through this object's own
   * fields.
   */
  @NonNull
  public final Appstyle2ButtonProfileBinding lyProfileButton;

  @NonNull
  public final Appstyle2ButtonTuiBinding lyTuiButton;

  @NonNull
  public final LinearLayout lyWidgets;

  @NonNull
  public final RelativeLayout rlProfileBackground;

  public Appstyle2HomeFragmentBinding(Object _bindingComponent, View _root,
      CustomButtonSecondary btnCustomDashboard, LinearLayout llFixedButtons,
      Appstyle2ButtonProfileBinding lyProfileButton, Appstyle2ButtonTuiBinding lyTuiButton,
      LinearLayout lyWidgets, RelativeLayout rlProfileBackground) {
    // The 2 is the count of local observable fields, which matches the two cases that
    // onFieldChange in the Impl subclass handles.
    super(_bindingComponent, _root, 2);
    this.btnCustomDashboard = btnCustomDashboard;
    this.llFixedButtons = llFixedButtons;
    this.lyProfileButton = lyProfileButton;
    this.lyTuiButton = lyTuiButton;
    this.lyWidgets = lyWidgets;
    this.rlProfileBackground = rlProfileBackground;
  }

  @NonNull
  public static Appstyle2HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the Object overload below with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Appstyle2HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle2HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal looks up the class registered for the layout ID, so the cast holds only if
    // that class extends this one.
    return ViewDataBinding.<Appstyle2HomeFragmentBinding>inflateInternal(inflater, R.layout.appstyle2_home_fragment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static Appstyle2HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Appstyle2HomeFragmentBinding>inflateInternal(inflater, R.layout.appstyle2_home_fragment, null, false, component);
  }

  public static Appstyle2HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle2HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from appstyle2_home_fragment, because ViewDataBinding.bind
    // resolves the binding class from the layout ID passed here.
    return (Appstyle2HomeFragmentBinding) ViewDataBinding.bind(component, view, R.layout.appstyle2_home_fragment);
  }
}
