/*
 * Exposes the twelve id-bearing views of the notifications general detail fragment layout as
 * public final fields. These include an app bar with a collapsing toolbar, a toolbar, a nested
 * scroll view, three text views, two image views, a RelativeLayout and a CustomButtonPrimary. The
 * constructor only stores the views it is given and passes 0 observable fields to the base class.
 * Static inflate and bind overloads all lead to the library's inflateInternal or bind for the
 * notifications_general_detail_fragment layout. The forms without a component use
 * DataBindingUtil's default component.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;

public abstract class NotificationsGeneralDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonPrimary btnFinish;

  @NonNull
  public final RelativeLayout flBtonClose;

  @NonNull
  public final AppCompatImageView imgLogoDet;

  @NonNull
  public final AppCompatImageView imgPushGeneral;

  @NonNull
  public final AppBarLayout notificationAppbar;

  @NonNull
  public final CollapsingToolbarLayout notificationCollapsing;

  @NonNull
  public final RelativeLayout rlNotificationGlobalContent;

  @NonNull
  public final NestedScrollView scrViewNotificationDetail;

  @NonNull
  public final Toolbar tbNotificationDetailToolbar;

  @NonNull
  public final AppCompatTextView tvDateFromTo;

  @NonNull
  public final AppCompatTextView tvNotifTitle;

  @NonNull
  public final AppCompatTextView tvNotificationBody;

  public NotificationsGeneralDetailFragmentBinding(Object _bindingComponent, View _root,
      CustomButtonPrimary btnFinish, RelativeLayout flBtonClose,
      AppCompatImageView imgLogoDet, AppCompatImageView imgPushGeneral,
      AppBarLayout notificationAppbar, CollapsingToolbarLayout notificationCollapsing,
      RelativeLayout rlNotificationGlobalContent, NestedScrollView scrViewNotificationDetail,
      Toolbar tbNotificationDetailToolbar, AppCompatTextView tvDateFromTo,
      AppCompatTextView tvNotifTitle, AppCompatTextView tvNotificationBody) {
    // The 0 tells the base class there are no observable local fields to watch. All twelve views
    // are assigned below, in the same order as the parameters.
    super(_bindingComponent, _root, 0);
    this.btnFinish = btnFinish;
    this.flBtonClose = flBtonClose;
    this.imgLogoDet = imgLogoDet;
    this.imgPushGeneral = imgPushGeneral;
    this.notificationAppbar = notificationAppbar;
    this.notificationCollapsing = notificationCollapsing;
    this.rlNotificationGlobalContent = rlNotificationGlobalContent;
    this.scrViewNotificationDetail = scrViewNotificationDetail;
    this.tbNotificationDetailToolbar = tbNotificationDetailToolbar;
    this.tvDateFromTo = tvDateFromTo;
    this.tvNotifTitle = tvNotifTitle;
    this.tvNotificationBody = tvNotificationBody;
  }

  @NonNull
  public static NotificationsGeneralDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationsGeneralDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form, which inflates with a null parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsGeneralDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates notifications_general_detail_fragment and returns the binding class it
    // has registered for that layout. If attachToRoot is true, the new tree is added to root.
    return ViewDataBinding.<NotificationsGeneralDetailFragmentBinding>inflateInternal(inflater, R.layout.notifications_general_detail_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationsGeneralDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the root unattached and without parent-derived layout
    // params.
    return ViewDataBinding.<NotificationsGeneralDetailFragmentBinding>inflateInternal(inflater, R.layout.notifications_general_detail_fragment, null, false, component);
  }

  /**
   * Attaches to a view tree that already exists instead of inflating a new one, and uses the
   * default component.
   */
  public static NotificationsGeneralDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsGeneralDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library builds or fetches the binding for this layout id, and the result is cast to this
    // type. A view from another layout would not map to it.
    return (NotificationsGeneralDetailFragmentBinding)ViewDataBinding.bind(component, view, R.layout.notifications_general_detail_fragment);
  }
}
