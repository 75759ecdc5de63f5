/*
 * Holds typed references to the views of the events_activity_detail layout and offers static entry
 * points that create or attach a binding for that layout. Each bind or inflate overload without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and forwards to the matching
 * deprecated overload. That overload makes the library call and casts the result to this type. A
 * subclass supplies every view through the constructor, which only stores them in final fields, so
 * each field is set once and never changes. The layout observes nothing, so this binding tracks
 * zero local fields.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.cyritro.R;
import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

/**
 * Abstract so callers depend only on the view fields; EventsActivityDetailBindingImpl supplies the
 * views and the rebind cycle.
 */
public abstract class EventsActivityDetailBinding extends ViewDataBinding {
  /**
   * Each view field below is marked non-null and is assigned exactly once, in the constructor,
   * from the view the subclass found for that id.
   */
  @NonNull
  public final AppBarLayout appBarEvent;

  @NonNull
  public final CollapsingToolbarLayout collapsingEvent;

  @NonNull
  public final CoordinatorLayout coordinatorEvent;

  @NonNull
  public final FloatingActionButton fabShareUnique;

  @NonNull
  public final AppCompatImageView imgCurvedToEventDetail;

  @NonNull
  public final AppCompatImageView ivHeaderEvent;

  @NonNull
  public final RelativeLayout llDateCategory;

  @NonNull
  public final LinearLayout lyEventDescription;

  @NonNull
  public final LinearLayout lyEventOrganiza;

  @NonNull
  public final LinearLayout lyEventTittle;

  @NonNull
  public final View overlayHeaderView;

  @NonNull
  public final RelativeLayout rlEventGlobalContent;

  /**
   * Header container of the project's own view type, kept typed so its extra methods can be called
   * without a cast.
   */
  @NonNull
  public final AspectRatioRelativeLayoutDimen rlHeaderEven;

  @NonNull
  public final RelativeLayout rlMoreInfo;

  @NonNull
  public final NestedScrollView scrViewEventDetail;

  @NonNull
  public final Toolbar tbEventDetailToolbar;

  @NonNull
  public final AppCompatTextView tvCategSeparator;

  @NonNull
  public final AppCompatTextView tvEventAuthor;

  @NonNull
  public final AppCompatTextView tvEventCategory;

  @NonNull
  public final AppCompatTextView tvEventDescText;

  @NonNull
  public final AppCompatTextView tvEventDescTitle;

  @NonNull
  public final AppCompatTextView tvEventExpireDate;

  @NonNull
  public final AppCompatTextView tvEventOrganizaText;

  @NonNull
  public final AppCompatTextView tvEventOrganizaTitle;

  @NonNull
  public final AppCompatTextView tvEventTitle;

  @NonNull
  public final AppCompatTextView tvMoreInfoEvent;

  @NonNull
  public final View vSeparatorAssist;

  @NonNull
  public final View vSeparatorMoreInfo;

  /**
   * Parameters come in the same order as the fields. The subclass picks each one from its bindings
   * array by slot index, so any reordering here must be matched in that subclass.
   */
  public EventsActivityDetailBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarEvent, CollapsingToolbarLayout collapsingEvent,
      CoordinatorLayout coordinatorEvent, FloatingActionButton fabShareUnique,
      AppCompatImageView imgCurvedToEventDetail, AppCompatImageView ivHeaderEvent,
      RelativeLayout llDateCategory, LinearLayout lyEventDescription, LinearLayout lyEventOrganiza,
      LinearLayout lyEventTittle, View overlayHeaderView, RelativeLayout rlEventGlobalContent,
      AspectRatioRelativeLayoutDimen rlHeaderEven, RelativeLayout rlMoreInfo,
      NestedScrollView scrViewEventDetail, Toolbar tbEventDetailToolbar,
      AppCompatTextView tvCategSeparator, AppCompatTextView tvEventAuthor,
      AppCompatTextView tvEventCategory, AppCompatTextView tvEventDescText,
      AppCompatTextView tvEventDescTitle, AppCompatTextView tvEventExpireDate,
      AppCompatTextView tvEventOrganizaText, AppCompatTextView tvEventOrganizaTitle,
      AppCompatTextView tvEventTitle, AppCompatTextView tvMoreInfoEvent, View vSeparatorAssist,
      View vSeparatorMoreInfo) {
    // The last argument is the number of observed local fields; 0 means no observer slots are
    // created, so onFieldChange gets no field ids from this binding.
    super(_bindingComponent, _root, 0);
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

  /**
   * Shortcut for binding a view already inflated from this layout, using the default component.
   */
  public static EventsActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventsActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the view against events_activity_detail and returns the binding for it;
    // the cast relies on that layout id.
    return (EventsActivityDetailBinding)ViewDataBinding.bind(component, view, R.layout.events_activity_detail);
  }

  @NonNull
  public static EventsActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the inflated tree is added to
    // root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventsActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and wraps the result in a binding; when root is null,
    // attachToRoot has no effect.
    return (EventsActivityDetailBinding)inflateInternal(inflater, R.layout.events_activity_detail, root,
      attachToRoot, component);
  }

  @NonNull
  public static EventsActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here, so this suits a view that is placed later, for example with
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventsActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach mean the root view gets no layout parameters from a parent; the
    // caller supplies them when adding it.
    return (EventsActivityDetailBinding)inflateInternal(inflater, R.layout.events_activity_detail, null, false, component);
  }
}
