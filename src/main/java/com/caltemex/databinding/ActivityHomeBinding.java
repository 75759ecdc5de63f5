/*
 * Gives typed access to the views of the activity_home layout and to the homeinfo value bound into
 * it. An instance comes from one of the static inflate methods, which build the view tree and the
 * binding together, or from bind, which wraps a view already inflated from that layout. The view
 * fields are final and set once in the constructor. The HomeInfoResponse is the only mutable
 * state: it is kept in mHomeinfo, written through the abstract setHomeinfo and read back through
 * getHomeinfo.
 */
package com.caltemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.caltemex.R;
import com.caltemex.network.responses.HomeInfoResponse;
import com.caltemex.utils.views.DuoDrawerLayout;
import com.caltemex.utils.views.DuoMenuView;
import com.caltemex.utils.views.NotFoundRelativeLayout;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FloatingActionButton fabRespSondeos;

  @NonNull
  public final FloatingActionButton fabSondeos;

  @NonNull
  public final FrameLayout flContainerHome;

  @NonNull
  public final View lyMsgBubbleBottom;

  @NonNull
  public final View lyMsgBubbleTop;

  @NonNull
  public final LinearLayout lyReveal;

  @NonNull
  public final DuoDrawerLayout mDuoDrawerLayout;

  @NonNull
  public final DuoMenuView mDuoMenuView;

  @NonNull
  public final NotFoundRelativeLayout rlNotFoundLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout vBlockBackground;

  @Bindable
  protected HomeInfoResponse mHomeinfo;

  /**
   * Parameters are positional and must come in the order the concrete subclass passes them. Pairs
   * share a type (two FloatingActionButtons, two FrameLayouts, two Views, two LinearLayouts), so
   * swapping one pair would still compile but put the wrong view in a field.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, FrameLayout container, FloatingActionButton fabRespSondeos,
      FloatingActionButton fabSondeos, FrameLayout flContainerHome, View lyMsgBubbleBottom,
      View lyMsgBubbleTop, LinearLayout lyReveal, DuoDrawerLayout mDuoDrawerLayout,
      DuoMenuView mDuoMenuView, NotFoundRelativeLayout rlNotFoundLayout, Toolbar toolbar,
      LinearLayout vBlockBackground) {
    // The base class must run first; it records the root view and how many observable fields this
    // binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.fabRespSondeos = fabRespSondeos;
    this.fabSondeos = fabSondeos;
    this.flContainerHome = flContainerHome;
    this.lyMsgBubbleBottom = lyMsgBubbleBottom;
    this.lyMsgBubbleTop = lyMsgBubbleTop;
    this.lyReveal = lyReveal;
    this.mDuoDrawerLayout = mDuoDrawerLayout;
    this.mDuoMenuView = mDuoMenuView;
    this.rlNotFoundLayout = rlNotFoundLayout;
    this.toolbar = toolbar;
    this.vBlockBackground = vBlockBackground;
  }

  /**
   * A subclass supplies the body, and getHomeinfo returns whatever that body last stored in
   * mHomeinfo.
   */
  public abstract void setHomeinfo(@Nullable HomeInfoResponse homeinfo);

  @Nullable
  public HomeInfoResponse getHomeinfo() {
    return mHomeinfo;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever DataBindingComponent has been set as the process default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with attachToRoot false inflates the tree on its own. Layout attributes on
    // the root are not resolved against a parent, and the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view. The cast depends on
    // that binding being of this type.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
