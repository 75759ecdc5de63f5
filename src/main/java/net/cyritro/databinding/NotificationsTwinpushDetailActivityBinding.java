/*
 * Declares the typed view holder for the notifications_twinpush_detail_activity layout, exposing
 * nine views as public final fields, among them a Toolbar, a NestedScrollView, an image and
 * several text views. The static inflate overloads funnel into ViewDataBinding.inflateInternal
 * with that layout id, and the bind overloads funnel into ViewDataBinding.bind. Each of them fills
 * a missing component from DataBindingUtil.getDefaultComponent(). The root view has no field here,
 * and the subclass keeps it privately.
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

import net.cyritro.R;

public abstract class NotificationsTwinpushDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgNotifUserInbox;

  @NonNull
  public final RelativeLayout rlUserNotificationGlobalContent;

  @NonNull
  public final RelativeLayout rlUserNotificationUrl;

  @NonNull
  public final NestedScrollView scrViewUserNotificationDetail;

  @NonNull
  public final Toolbar tbUserInboxDetail;

  @NonNull
  public final AppCompatTextView tvDateFromTo;

  @NonNull
  public final AppCompatTextView tvNotificationTitle;

  @NonNull
  public final AppCompatTextView tvUserNotificationBody;

  @NonNull
  public final AppCompatTextView tvUserNotificationUrl;

  public NotificationsTwinpushDetailActivityBinding(Object _bindingComponent, View _root,
      AppCompatImageView imgNotifUserInbox,
      RelativeLayout rlUserNotificationGlobalContent, RelativeLayout rlUserNotificationUrl,
      NestedScrollView scrViewUserNotificationDetail, Toolbar tbUserInboxDetail,
      AppCompatTextView tvDateFromTo, AppCompatTextView tvNotificationTitle,
      AppCompatTextView tvUserNotificationBody, AppCompatTextView tvUserNotificationUrl) {
    // Passing 0 as the local field count means the base class sets up no observable slots for this
    // binding.
    super(_bindingComponent, _root, 0);
    this.imgNotifUserInbox = imgNotifUserInbox;
    this.rlUserNotificationGlobalContent = rlUserNotificationGlobalContent;
    this.rlUserNotificationUrl = rlUserNotificationUrl;
    this.scrViewUserNotificationDetail = scrViewUserNotificationDetail;
    this.tbUserInboxDetail = tbUserInboxDetail;
    this.tvDateFromTo = tvDateFromTo;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvUserNotificationBody = tvUserNotificationBody;
    this.tvUserNotificationUrl = tvUserNotificationUrl;
  }

  @NonNull
  public static NotificationsTwinpushDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (inflater, component) overload, which inflates with a null parent and
    // attachToRoot false, so the returned root is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationsTwinpushDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsTwinpushDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the library creating the subclass registered for this layout id. The
    // method is marked deprecated in favour of the overloads without a component.
    return (NotificationsTwinpushDetailActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notifications_twinpush_detail_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationsTwinpushDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NotificationsTwinpushDetailActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notifications_twinpush_detail_activity, null, false, component);
  }

  public static NotificationsTwinpushDetailActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsTwinpushDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NotificationsTwinpushDetailActivityBinding) ViewDataBinding.bind(component, view, R.layout.notifications_twinpush_detail_activity);
  }
}
