/*
 * Abstract data-binding class for the activity_event_detail layout. It exposes the screen's views
 * as final fields, including the collapsing header parts, the floating action button, the scroll
 * container, the text views and several plain views. Its static factories either inflate the
 * layout or bind an existing view. The non-deprecated overloads supply DataBindingUtil's default
 * component and forward to the deprecated ones, which call into ViewDataBinding with this layout's
 * resource id, so every path ends at the same two ViewDataBinding entry points.
 */
package com.caltemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.caltemex.R;

import net.cyritro.libuniversiacore.AspectRatioRelativeLayout;

public abstract class ActivityEventDetailBinding extends ViewDataBinding {
  public final AppBarLayout appBarEvent;

  public final CollapsingToolbarLayout collapsingEvent;

  public final CoordinatorLayout coordinatorEvent;

  public final FloatingActionButton fabShareUnique;

  public final ImageView imgCurvedToEventDetail;

  public final ImageView ivHeaderEvent;

  public final RelativeLayout llDateCategory;

  public final LinearLayout lyEventDescription;

  public final LinearLayout lyEventOrganiza;

  public final LinearLayout lyEventTittle;

  /**
   * Typed only as View because the binding exposes no narrower type for this view; the two
   * separator fields below use View for the same reason.
   */
  public final View overlayHeaderView;

  public final RelativeLayout rlEventGlobalContent;

  public final AspectRatioRelativeLayout rlHeaderEven;

  public final RelativeLayout rlMoreInfo;

  public final NestedScrollView scrViewEventDetail;

  public final Toolbar tbEventDetailToolbar;

  public final TextView tvCategSeparator;

  public final TextView tvEventAuthor;

  public final TextView tvEventCategory;

  public final TextView tvEventDescText;

  public final TextView tvEventDescTitle;

  public final TextView tvEventExpireDate;

  public final TextView tvEventOrganizaText;

  public final TextView tvEventOrganizaTitle;

  public final TextView tvEventTitle;

  public final TextView tvMoreInfoEvent;

  public final View vSeparatorAssist;

  public final View vSeparatorMoreInfo;

  /**
   * The arguments arrive in a fixed order from the concrete subclass, and each one is stored in
   * the field with the same name; reordering the parameters would hand views to the wrong fields.
   */
  protected ActivityEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarEvent, CollapsingToolbarLayout collapsingEvent,
      CoordinatorLayout coordinatorEvent, FloatingActionButton fabShareUnique,
      ImageView imgCurvedToEventDetail, ImageView ivHeaderEvent, RelativeLayout llDateCategory,
      LinearLayout lyEventDescription, LinearLayout lyEventOrganiza, LinearLayout lyEventTittle,
      View overlayHeaderView, RelativeLayout rlEventGlobalContent,
      AspectRatioRelativeLayout rlHeaderEven, RelativeLayout rlMoreInfo,
      NestedScrollView scrViewEventDetail, Toolbar tbEventDetailToolbar, TextView tvCategSeparator,
      TextView tvEventAuthor, TextView tvEventCategory, TextView tvEventDescText,
      TextView tvEventDescTitle, TextView tvEventExpireDate, TextView tvEventOrganizaText,
      TextView tvEventOrganizaTitle, TextView tvEventTitle, TextView tvMoreInfoEvent,
      View vSeparatorAssist, View vSeparatorMoreInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarEvent = appBarEvent;
    this.collapsingEvent = collapsingEvent;
    this.coordinatorEvent = coordinatorEvent;
    this.fabShareUnique = fabShareUnique;
    this.imgCurvedToEventDetail = imgCurvedToEventDetail;
    this.ivHeaderEvent = ivHeaderEvent;
    this.llDateCategory = llDateCategory;
    this.lyEventDescription = lyEventDescription;
    this.lyEventOrganiza = lyEventOrganiza;
    this.lyEventTittle = lyEventTittle;
    this.overlayHeaderView = overlayHeaderView;
    this.rlEventGlobalContent = rlEventGlobalContent;
    this.rlHeaderEven = rlHeaderEven;
    this.rlMoreInfo = rlMoreInfo;
    this.scrViewEventDetail = scrViewEventDetail;
    this.tbEventDetailToolbar = tbEventDetailToolbar;
    this.tvCategSeparator = tvCategSeparator;
    this.tvEventAuthor = tvEventAuthor;
    this.tvEventCategory = tvEventCategory;
    this.tvEventDescText = tvEventDescText;
    this.tvEventDescTitle = tvEventDescTitle;
    this.tvEventExpireDate = tvEventExpireDate;
    this.tvEventOrganizaText = tvEventOrganizaText;
    this.tvEventOrganizaTitle = tvEventOrganizaTitle;
    this.tvEventTitle = tvEventTitle;
    this.tvMoreInfoEvent = tvMoreInfoEvent;
    this.vSeparatorAssist = vSeparatorAssist;
    this.vSeparatorMoreInfo = vSeparatorMoreInfo;
  }

  public static ActivityEventDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is false, root only supplies layout
    // parameters, and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates activity_event_detail through ViewDataBinding so that the view tree and the binding
    // are created together.
    return ViewDataBinding.<ActivityEventDetailBinding>inflateInternal(inflater, R.layout.activity_event_detail, root, attachToRoot, component);
  }

  public static ActivityEventDetailBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has to be attached by the caller, for
    // example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false gives a detached view tree for this layout.
    return ViewDataBinding.<ActivityEventDetailBinding>inflateInternal(inflater, R.layout.activity_event_detail, null, false, component);
  }

  public static ActivityEventDetailBinding bind(View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEventDetailBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from activity_event_detail; bind resolves the binding
    // using that layout id.
    return (ActivityEventDetailBinding)bind(component, view, R.layout.activity_event_detail);
  }
}
