/*
 * Holds typed references to the views of the appstyle2_home_activity layout, so callers can reach
 * them without repeated ID lookups. Both inflate overloads end in bind, which looks up each
 * required ID under the root in a fixed order. If every lookup succeeds, bind passes the views to
 * the private constructor, which stores them in final fields. If one is absent, bind throws a
 * NullPointerException naming that view, so a binding object never exists with a missing view. The
 * root view must be a RelativeLayout, because bind casts it to one.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;

/**
 * Every field is assigned once in the private constructor. A binding therefore always describes
 * the view tree it was built from, and a new tree needs a new bind call.
 */
public final class Appstyle2HomeActivityBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarHome;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CardView cvCalButton;

  @NonNull
  public final FrameLayout flContainerHome;

  @NonNull
  public final DrawerLayout homeDrawerLayout;

  @NonNull
  public final ImageView ivCalendarIcon;

  @NonNull
  public final ImageView ivMenuOpen;

  @NonNull
  public final ImageView ivTopBarBackgroundImage;

  /**
   * Typed as plain View, unlike the other iv-prefixed fields, so only View methods are available
   * here without a cast.
   */
  @NonNull
  public final View ivTopBarBackgroundTransLayer;

  @NonNull
  public final ImageView ivUnivLogo;

  @NonNull
  public final LinearLayout lyHighlighted;

  @NonNull
  public final LinearLayout lyReveal;

  @NonNull
  public final RelativeLayout rlBottomBarItems;

  @NonNull
  public final RelativeLayout rlDateButton;

  @NonNull
  public final RelativeLayout rlGlobalContent;

  /**
   * bind assigns the lookup result to this custom type, so a view of another class under this ID
   * fails with a ClassCastException at that assignment.
   */
  @NonNull
  public final NotFoundRelativeLayout rlNotFoundLayout;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final ScrollView scrollGlobal;

  @NonNull
  public final Toolbar tbHomeToolbar;

  @NonNull
  public final TextView tvCalendarDate;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvTopMessageHighlighted;

  @NonNull
  public final LinearLayout vBlockBackground;

  /**
   * Only bind calls this, and only after all 24 lookups have returned non-null views, which is why
   * every parameter can be marked NonNull.
   */
  private Appstyle2HomeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarHome, @NonNull BottomNavigationView bottomNavigation,
      @NonNull FrameLayout container, @NonNull CardView cvCalButton,
      @NonNull FrameLayout flContainerHome, @NonNull DrawerLayout homeDrawerLayout,
      @NonNull ImageView ivCalendarIcon, @NonNull ImageView ivMenuOpen,
      @NonNull ImageView ivTopBarBackgroundImage, @NonNull View ivTopBarBackgroundTransLayer,
      @NonNull ImageView ivUnivLogo, @NonNull LinearLayout lyHighlighted,
      @NonNull LinearLayout lyReveal, @NonNull RelativeLayout rlBottomBarItems,
      @NonNull RelativeLayout rlDateButton, @NonNull RelativeLayout rlGlobalContent,
      @NonNull NotFoundRelativeLayout rlNotFoundLayout, @NonNull RelativeLayout rlToolbar,
      @NonNull ScrollView scrollGlobal, @NonNull Toolbar tbHomeToolbar,
      @NonNull TextView tvCalendarDate, @NonNull TextView tvToolbarTitle,
      @NonNull TextView tvTopMessageHighlighted, @NonNull LinearLayout vBlockBackground) {
    this.rootView = rootView;
    this.appBarHome = appBarHome;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.cvCalButton = cvCalButton;
    this.flContainerHome = flContainerHome;
    this.homeDrawerLayout = homeDrawerLayout;
    this.ivCalendarIcon = ivCalendarIcon;
    this.ivMenuOpen = ivMenuOpen;
    this.ivTopBarBackgroundImage = ivTopBarBackgroundImage;
    this.ivTopBarBackgroundTransLayer = ivTopBarBackgroundTransLayer;
    this.ivUnivLogo = ivUnivLogo;
    this.lyHighlighted = lyHighlighted;
    this.lyReveal = lyReveal;
    this.rlBottomBarItems = rlBottomBarItems;
    this.rlDateButton = rlDateButton;
    this.rlGlobalContent = rlGlobalContent;
    this.rlNotFoundLayout = rlNotFoundLayout;
    this.rlToolbar = rlToolbar;
    this.scrollGlobal = scrollGlobal;
    this.tbHomeToolbar = tbHomeToolbar;
    this.tvCalendarDate = tvCalendarDate;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTopMessageHighlighted = tvTopMessageHighlighted;
    this.vBlockBackground = vBlockBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static Appstyle2HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Appstyle2HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which bind needs. The parent is still passed so the root's layout params are
    // generated for it.
    View root = inflater.inflate(R.layout.appstyle2_home_activity, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and a null parent, this call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Appstyle2HomeActivityBinding bind(@NonNull View rootView) {
    // Always holds the last ID tried, so after a break it identifies the view that was not found.
    int id;
    // Any break leaves this block and goes to the exception below. Only a run in which all 24
    // lookups succeed reaches the return at its end.
    missingId: {
      id = R.id.appBarHome;
      AppBarLayout appBarHome = ViewBindings.findChildViewById(rootView, id);
      if (appBarHome == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cvCalButton;
      CardView cvCalButton = ViewBindings.findChildViewById(rootView, id);
      if (cvCalButton == null) {
        break missingId;
      }

      id = R.id.flContainerHome;
      FrameLayout flContainerHome = ViewBindings.findChildViewById(rootView, id);
      if (flContainerHome == null) {
        break missingId;
      }

      id = R.id.homeDrawerLayout;
      DrawerLayout homeDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeDrawerLayout == null) {
        break missingId;
      }

      id = R.id.ivCalendarIcon;
      ImageView ivCalendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarIcon == null) {
        break missingId;
      }

      id = R.id.ivMenuOpen;
      ImageView ivMenuOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuOpen == null) {
        break missingId;
      }

      id = R.id.ivTopBarBackgroundImage;
      ImageView ivTopBarBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarBackgroundImage == null) {
        break missingId;
      }

      id = R.id.ivTopBarBackgroundTransLayer;
      View ivTopBarBackgroundTransLayer = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBarBackgroundTransLayer == null) {
        break missingId;
      }

      id = R.id.ivUnivLogo;
      ImageView ivUnivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUnivLogo == null) {
        break missingId;
      }

      id = R.id.lyHighlighted;
      LinearLayout lyHighlighted = ViewBindings.findChildViewById(rootView, id);
      if (lyHighlighted == null) {
        break missingId;
      }

      id = R.id.lyReveal;
      LinearLayout lyReveal = ViewBindings.findChildViewById(rootView, id);
      if (lyReveal == null) {
        break missingId;
      }

      id = R.id.rlBottomBarItems;
      RelativeLayout rlBottomBarItems = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBarItems == null) {
        break missingId;
      }

      id = R.id.rlDateButton;
      RelativeLayout rlDateButton = ViewBindings.findChildViewById(rootView, id);
      if (rlDateButton == null) {
        break missingId;
      }

      id = R.id.rlGlobalContent;
      RelativeLayout rlGlobalContent = ViewBindings.findChildViewById(rootView, id);
      if (rlGlobalContent == null) {
        break missingId;
      }

      id = R.id.rlNotFoundLayout;
      NotFoundRelativeLayout rlNotFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlNotFoundLayout == null) {
        break missingId;
      }

      id = R.id.rlToolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.scrollGlobal;
      ScrollView scrollGlobal = ViewBindings.findChildViewById(rootView, id);
      if (scrollGlobal == null) {
        break missingId;
      }

      id = R.id.tbHomeToolbar;
      Toolbar tbHomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbHomeToolbar == null) {
        break missingId;
      }

      id = R.id.tvCalendarDate;
      TextView tvCalendarDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDate == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvTopMessageHighlighted;
      TextView tvTopMessageHighlighted = ViewBindings.findChildViewById(rootView, id);
      if (tvTopMessageHighlighted == null) {
        break missingId;
      }

      id = R.id.vBlockBackground;
      LinearLayout vBlockBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBlockBackground == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws a
      // ClassCastException here instead of the missing-view error.
      return new Appstyle2HomeActivityBinding((RelativeLayout) rootView, appBarHome,
          bottomNavigation, container, cvCalButton, flContainerHome, homeDrawerLayout,
          ivCalendarIcon, ivMenuOpen, ivTopBarBackgroundImage, ivTopBarBackgroundTransLayer,
          ivUnivLogo, lyHighlighted, lyReveal, rlBottomBarItems, rlDateButton, rlGlobalContent,
          rlNotFoundLayout, rlToolbar, scrollGlobal, tbHomeToolbar, tvCalendarDate, tvToolbarTitle,
          tvTopMessageHighlighted, vBlockBackground);
    }
    // Turns the numeric ID into its resource name, e.g. "net.cyritro:id/appBarHome", so the
    // message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate get either a complete
    // binding or an exception, never a partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
