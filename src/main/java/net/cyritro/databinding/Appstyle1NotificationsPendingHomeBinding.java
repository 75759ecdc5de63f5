/*
 * Declares typed references to the three views of a pending-notifications indicator (a
 * RelativeLayout container and two image views) and the factory methods for its binding. The
 * inflate and bind overloads without a component fill in DataBindingUtil's default component. They
 * forward to deprecated overloads that call the library with appstyle1_notifications_pending_home
 * as the layout id. The concrete subclass supplies the views, and each field is set once in the
 * constructor.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class Appstyle1NotificationsPendingHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgNotifications;

  @NonNull
  public final AppCompatImageView ivNotif;

  @NonNull
  public final RelativeLayout rlNotifsPendingHome;

  public Appstyle1NotificationsPendingHomeBinding(Object _bindingComponent, View _root,
      AppCompatImageView imgNotifications, AppCompatImageView ivNotif,
      RelativeLayout rlNotifsPendingHome) {
    // Zero observable local fields are registered; this binding only holds view references.
    super(_bindingComponent, _root, 0);
    this.imgNotifications = imgNotifications;
    this.ivNotif = ivNotif;
    this.rlNotifsPendingHome = rlNotifsPendingHome;
  }

  @NonNull
  public static Appstyle1NotificationsPendingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Appstyle1NotificationsPendingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static Appstyle1NotificationsPendingHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle1NotificationsPendingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library builds the binding class matched to this layout id. The view joins root only
    // when attachToRoot is true and root is non-null.
    return ViewDataBinding.<Appstyle1NotificationsPendingHomeBinding>inflateInternal(inflater, net.cyritro.R.layout.appstyle1_notifications_pending_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Appstyle1NotificationsPendingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must place
    // in a hierarchy.
    return ViewDataBinding.<Appstyle1NotificationsPendingHomeBinding>inflateInternal(inflater, net.cyritro.R.layout.appstyle1_notifications_pending_home, null, false, component);
  }

  @Deprecated
  public static Appstyle1NotificationsPendingHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast relies on the layout id selecting
    // this binding's implementation.
    return (Appstyle1NotificationsPendingHomeBinding)bind(component, view, net.cyritro.R.layout.appstyle1_notifications_pending_home);
  }
}
