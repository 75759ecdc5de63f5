/*
 * Declares the views of the appstyle2_menu_home layout, a side menu with a navigation view, a list
 * of menu items and a footer with help, settings and close-session controls. The constructor only
 * stores views that the concrete binding supplies. The static inflate and bind methods pass this
 * layout's ID to ViewDataBinding, which creates the binding registered for that layout. The
 * overloads without a component argument use DataBindingUtil's default component.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonSecondaryIcon;

public abstract class Appstyle2MenuHomeBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonSecondaryIcon btnCloseSession;

  /**
   * A LinearLayout rather than a button, so any click handling is attached to the container as a
   * whole. The same holds for btnSettings.
   */
  @NonNull
  public final LinearLayout btnNeedHelp;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final NavigationView homeNavigationView;

  /**
   * An ImageButton, unlike ivMenuLogo, which is a plain ImageView.
   */
  @NonNull
  public final ImageButton ivCloseMenuSide;

  @NonNull
  public final ImageView ivMenuLogo;

  @NonNull
  public final LinearLayout llmenufooter;

  @NonNull
  public final LinearLayout llmenuoptions;

  @NonNull
  public final LinearLayout lyBottomPanel;

  @NonNull
  public final RelativeLayout rlMenucontent;

  @NonNull
  public final RelativeLayout rlSideMenu;

  /**
   * Only the RecyclerView widget is held here; the menu entries it shows come from whatever
   * adapter callers attach.
   */
  @NonNull
  public final RecyclerView rvMenuItems;

  @NonNull
  public final ScrollView scrMenuScroll;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvSettings;

  public Appstyle2MenuHomeBinding(Object _bindingComponent, View _root,
      CustomButtonSecondaryIcon btnCloseSession, LinearLayout btnNeedHelp, LinearLayout btnSettings,
      NavigationView homeNavigationView, ImageButton ivCloseMenuSide, ImageView ivMenuLogo,
      LinearLayout llmenufooter, LinearLayout llmenuoptions, LinearLayout lyBottomPanel,
      RelativeLayout rlMenucontent, RelativeLayout rlSideMenu, RecyclerView rvMenuItems,
      ScrollView scrMenuScroll, TextView tvNeedHelp, TextView tvSettings) {
    // A local field count of 0 means this binding observes no fields, so no field-change callbacks
    // are expected.
    super(_bindingComponent, _root, 0);
    this.btnCloseSession = btnCloseSession;
    this.btnNeedHelp = btnNeedHelp;
    this.btnSettings = btnSettings;
    this.homeNavigationView = homeNavigationView;
    this.ivCloseMenuSide = ivCloseMenuSide;
    this.ivMenuLogo = ivMenuLogo;
    this.llmenufooter = llmenufooter;
    this.llmenuoptions = llmenuoptions;
    this.lyBottomPanel = lyBottomPanel;
    this.rlMenucontent = rlMenucontent;
    this.rlSideMenu = rlSideMenu;
    this.rvMenuItems = rvMenuItems;
    this.scrMenuScroll = scrMenuScroll;
    this.tvNeedHelp = tvNeedHelp;
    this.tvSettings = tvSettings;
  }

  @NonNull
  public static Appstyle2MenuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching through the Object overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Appstyle2MenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle2MenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast in inflateInternal holds only if the class registered for appstyle2_menu_home
    // extends this one.
    return ViewDataBinding.<Appstyle2MenuHomeBinding>inflateInternal(inflater, R.layout.appstyle2_menu_home, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static Appstyle2MenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Appstyle2MenuHomeBinding>inflateInternal(inflater, R.layout.appstyle2_menu_home, null, false, component);
  }

  public static Appstyle2MenuHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle2MenuHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from appstyle2_menu_home, because the binding class is resolved from the
    // layout ID given here.
    return (Appstyle2MenuHomeBinding) ViewDataBinding.bind(component, view, R.layout.appstyle2_menu_home);
  }
}
