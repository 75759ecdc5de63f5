/*
 * Declares typed handles to the home fragment layout's views, plus static factories that either
 * inflate that layout or bind a view already built from it. Both paths pass this layout's resource
 * id to the data binding library, and the concrete subclass fills the final fields through the
 * constructor. The calendar, tui and profile entries are typed as bindings, not views, so their
 * own fields can be reached through these handles.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonSecondary;

public abstract class Appstyle1HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonSecondary btnCustomDashboard;

  @NonNull
  public final Appstyle1ButtonCalendarBinding cvCalButton;

  @NonNull
  public final LinearLayout llFixedButtons;

  @NonNull
  public final HomeBarProfileBinding lyProfileButton;

  @NonNull
  public final Appstyle1ButtonTuiBinding lyTuiButton;

  @NonNull
  public final LinearLayout lyWidgets;

  @NonNull
  public final NestedScrollView nestedScrollViewHome;

  public Appstyle1HomeFragmentBinding(Object _bindingComponent, View _root,
      CustomButtonSecondary btnCustomDashboard, Appstyle1ButtonCalendarBinding cvCalButton,
      LinearLayout llFixedButtons, HomeBarProfileBinding lyProfileButton,
      Appstyle1ButtonTuiBinding lyTuiButton, LinearLayout lyWidgets,
      NestedScrollView nestedScrollViewHome) {
    // The 3 tells the base class how many observed local fields it tracks, which matches the ids 0
    // to 2 that the subclass's onFieldChange handles.
    super(_bindingComponent, _root, 3);
    this.btnCustomDashboard = btnCustomDashboard;
    this.cvCalButton = cvCalButton;
    this.llFixedButtons = llFixedButtons;
    this.lyProfileButton = lyProfileButton;
    this.lyTuiButton = lyTuiButton;
    this.lyWidgets = lyWidgets;
    this.nestedScrollViewHome = nestedScrollViewHome;
  }

  /**
   * Supplies the default binding component and forwards to the four-argument overload. With
   * attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static Appstyle1HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach. For example, inflate(inflater) ends as
   * inflateInternal(inflater, layout, null, false, component).
   */
  @NonNull
  public static Appstyle1HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle1HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads end in inflateInternal with this layout's id, which returns the
    // binding made for the new tree.
    return ViewDataBinding.<Appstyle1HomeFragmentBinding>inflateInternal(inflater, R.layout.appstyle1_home_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Appstyle1HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Appstyle1HomeFragmentBinding>inflateInternal(inflater, R.layout.appstyle1_home_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component. The cast in the
   * next overload assumes the view really came from this layout.
   */
  public static Appstyle1HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle1HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (Appstyle1HomeFragmentBinding)ViewDataBinding.bind(component, view, R.layout.appstyle1_home_fragment);
  }
}
