/*
 * Holds typed references to the fifteen views of the home side-menu layout and offers static ways
 * to obtain them. inflate builds a new view tree from the layout resource, while bind wraps one
 * that already exists. In both cases the concrete subclass supplies the view instances through the
 * constructor.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public abstract class Appstyle1MenuHomeBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonSecondaryIcon btnCloseSession;

  /**
   * btnNeedHelp and btnSettings are LinearLayouts rather than button widgets, so click handling
   * has to be set on the layout itself.
   */
  @NonNull
  public final LinearLayout btnNeedHelp;

  @NonNull
  public final LinearLayout btnSettings;

  /**
   * In the concrete subclass this NavigationView is the layout's root, taken from slot 0.
   */
  @NonNull
  public final NavigationView homeNavigationView;

  @NonNull
  public final ImageButton ivCloseMenuSide;

  @NonNull
  public final LinearLayout llmenufooter;

  @NonNull
  public final LinearLayout llmenuoptions;

  @NonNull
  public final RelativeLayout rlMenucontent;

  @NonNull
  public final RelativeLayout rlSideMenu;

  @NonNull
  public final RecyclerView rvMenuItems;

  @NonNull
  public final ScrollView scrMenuScroll;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final View vSeparator;

  public Appstyle1MenuHomeBinding(Object _bindingComponent, View _root,
      CustomButtonSecondaryIcon btnCloseSession, LinearLayout btnNeedHelp, LinearLayout btnSettings,
      NavigationView homeNavigationView, ImageButton ivCloseMenuSide, LinearLayout llmenufooter,
      LinearLayout llmenuoptions, RelativeLayout rlMenucontent, RelativeLayout rlSideMenu,
      RecyclerView rvMenuItems, ScrollView scrMenuScroll, TextView tvMenuTitle,
      TextView tvNeedHelp, TextView tvSettings, View vSeparator) {
    // Zero local fields: nothing in this layout is observed, so the subclass's onFieldChange has
    // no ids to handle.
    super(_bindingComponent, _root, 0);
    this.btnCloseSession = btnCloseSession;
    this.btnNeedHelp = btnNeedHelp;
    this.btnSettings = btnSettings;
    this.homeNavigationView = homeNavigationView;
    this.ivCloseMenuSide = ivCloseMenuSide;
    this.llmenufooter = llmenufooter;
    this.llmenuoptions = llmenuoptions;
    this.rlMenucontent = rlMenucontent;
    this.rlSideMenu = rlSideMenu;
    this.rvMenuItems = rvMenuItems;
    this.scrMenuScroll = scrMenuScroll;
    this.tvMenuTitle = tvMenuTitle;
    this.tvNeedHelp = tvNeedHelp;
    this.tvSettings = tvSettings;
    this.vSeparator = vSeparator;
  }

  /**
   * Forwards with the default component. attachToRoot decides whether the new tree is added to
   * root or root only supplies layout parameters.
   */
  @NonNull
  public static Appstyle1MenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself.
   */
  @NonNull
  public static Appstyle1MenuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle1MenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads reach inflateInternal with this layout's resource id and return
    // the binding made for the new tree.
    return ViewDataBinding.<Appstyle1MenuHomeBinding>inflateInternal(inflater, R.layout.appstyle1_menu_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Appstyle1MenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Appstyle1MenuHomeBinding>inflateInternal(inflater, R.layout.appstyle1_menu_home, null, false, component);
  }

  /**
   * Wraps a view tree inflated elsewhere from this layout, using the default component. The cast
   * in the next overload assumes the view came from this layout.
   */
  public static Appstyle1MenuHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle1MenuHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (Appstyle1MenuHomeBinding)ViewDataBinding.bind(component, view, R.layout.appstyle1_menu_home);
  }
}
