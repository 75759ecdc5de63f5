/*
 * Exposes one typed reference for each identified view of the public-info screen, plus the entry
 * points that produce them. The inflate overloads without a component supply DataBindingUtil's
 * default component and forward to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal on R.layout.appstyle1_publicinfo_fragment. bind does the same
 * lookup for a view tree that already exists. Either path returns a subclass whose constructor
 * fills every field, so callers read views through these fields instead of searching by id.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;
import net.cyritro.utils.views.NotFoundRelativeLayout;

/**
 * Instances come from inflate or bind, which return a subclass that locates each view. Every field
 * is final and assigned once in the constructor.
 */
public abstract class Appstyle1PublicinfoFragmentBinding extends ViewDataBinding {
  @NonNull public final CustomButtonPrimary accessBtn;

  @NonNull public final AppCompatImageView appcrueLogo;

  /**
   * Outermost container of the layout: the subclass fills it from the root slot of its bindings
   * array, not from an id lookup.
   */
  @NonNull public final ConstraintLayout clPublicinfoContainer;

  @NonNull public final RelativeLayout flBtonLogin;

  @NonNull public final FrameLayout flPublicTbBack;

  @NonNull public final ImageView ivPublicTbBack;

  @NonNull public final LinearLayout lyLogoUni;

  @NonNull public final NestedScrollView nestedScroll;

  @NonNull public final ImageButton publicSettingsBtn;

  @NonNull public final AppCompatImageView publicUniversityLogo;

  @NonNull public final RelativeLayout publicVideoBtn;

  @NonNull public final RelativeLayout relativeLayout;

  @NonNull public final NotFoundRelativeLayout rlNotFoundLayout;

  @NonNull public final RelativeLayout rlPublicVersionContainer;

  @NonNull public final RecyclerView rvPublicItems;

  @NonNull public final Toolbar tbPublicToolbar;

  @NonNull public final AppCompatTextView txtPublicVersion;

  @NonNull public final AppCompatTextView txtSubPublicInfo;

  @NonNull public final AppCompatTextView txtTitlePublicInfo;

  @NonNull public final AppCompatTextView txtWelcomePublicInfo;

  /**
   * Views are taken positionally in field order. Swapping two arguments of the same type, such as
   * two RelativeLayouts, would still compile but point the fields at the wrong views.
   */
  public Appstyle1PublicinfoFragmentBinding(Object _bindingComponent, View _root,
      CustomButtonPrimary accessBtn, AppCompatImageView appcrueLogo,
      ConstraintLayout clPublicinfoContainer, RelativeLayout flBtonLogin,
      FrameLayout flPublicTbBack, ImageView ivPublicTbBack, LinearLayout lyLogoUni,
      NestedScrollView nestedScroll, ImageButton publicSettingsBtn,
      AppCompatImageView publicUniversityLogo, RelativeLayout publicVideoBtn,
      RelativeLayout relativeLayout, NotFoundRelativeLayout rlNotFoundLayout,
      RelativeLayout rlPublicVersionContainer, RecyclerView rvPublicItems, Toolbar tbPublicToolbar,
      AppCompatTextView txtPublicVersion, AppCompatTextView txtSubPublicInfo,
      AppCompatTextView txtTitlePublicInfo, AppCompatTextView txtWelcomePublicInfo) {
    // The final 0 is the number of observable fields the binding tracks, so no change listeners
    // are registered for this layout.
    super(_bindingComponent, _root, 0);
    this.accessBtn = accessBtn;
    this.appcrueLogo = appcrueLogo;
    this.clPublicinfoContainer = clPublicinfoContainer;
    this.flBtonLogin = flBtonLogin;
    this.flPublicTbBack = flPublicTbBack;
    this.ivPublicTbBack = ivPublicTbBack;
    this.lyLogoUni = lyLogoUni;
    this.nestedScroll = nestedScroll;
    this.publicSettingsBtn = publicSettingsBtn;
    this.publicUniversityLogo = publicUniversityLogo;
    this.publicVideoBtn = publicVideoBtn;
    this.relativeLayout = relativeLayout;
    this.rlNotFoundLayout = rlNotFoundLayout;
    this.rlPublicVersionContainer = rlPublicVersionContainer;
    this.rvPublicItems = rvPublicItems;
    this.tbPublicToolbar = tbPublicToolbar;
    this.txtPublicVersion = txtPublicVersion;
    this.txtSubPublicInfo = txtSubPublicInfo;
    this.txtTitlePublicInfo = txtTitlePublicInfo;
    this.txtWelcomePublicInfo = txtWelcomePublicInfo;
  }

  @NonNull
  public static Appstyle1PublicinfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with no parent and attachToRoot false, so the returned root is not
    // attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Appstyle1PublicinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent lets the inflater apply its layout params, and with attachToRoot true the inflated
    // tree is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle1PublicinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, and the component argument is handed through unchanged.
    return ViewDataBinding.<Appstyle1PublicinfoFragmentBinding>inflateInternal(inflater, R.layout.appstyle1_publicinfo_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static Appstyle1PublicinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<Appstyle1PublicinfoFragmentBinding>inflateInternal(inflater, R.layout.appstyle1_publicinfo_fragment, null, false, component);
  }

  public static Appstyle1PublicinfoFragmentBinding bind(@NonNull View view) {
    // Expects a view tree inflated from this same layout and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle1PublicinfoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast matches the result because the lookup is keyed by the same layout resource the
    // inflate overloads use.
    return (Appstyle1PublicinfoFragmentBinding)ViewDataBinding.bind(component, view, R.layout.appstyle1_publicinfo_fragment);
  }
}
