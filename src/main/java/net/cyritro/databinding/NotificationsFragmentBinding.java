/*
 * Exposes the four id-bearing views of the notifications list fragment layout: a floating action
 * button, a NotFoundRelativeLayout, a RelativeLayout container and a RecyclerView. Static inflate
 * and bind methods create or attach the binding for the notifications_fragment layout. Each
 * overload that lacks a component argument passes DataBindingUtil's default component to a
 * deprecated form, which then calls the library's inflateInternal or bind.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public abstract class NotificationsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnNewMessage;

  @NonNull
  public final NotFoundRelativeLayout rlNotFoundLayout;

  @NonNull
  public final RelativeLayout rlNotificationsList;

  @NonNull
  public final RecyclerView rvNotificationList;

  public NotificationsFragmentBinding(Object _bindingComponent, View _root,
      FloatingActionButton btnNewMessage, NotFoundRelativeLayout rlNotFoundLayout,
      RelativeLayout rlNotificationsList, RecyclerView rvNotificationList) {
    // The base constructor receives 0 observable local fields, so changes to observables never
    // reach this binding.
    super(_bindingComponent, _root, 0);
    this.btnNewMessage = btnNewMessage;
    this.rlNotFoundLayout = rlNotFoundLayout;
    this.rlNotificationsList = rlNotificationsList;
    this.rvNotificationList = rvNotificationList;
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to an inflation with a null parent and no attaching, so the caller must add the root
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the library adds the inflated tree to root; with false, root only
    // shapes the layout params, if it is non-null.
    return ViewDataBinding.<NotificationsFragmentBinding>inflateInternal(inflater, R.layout.notifications_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is a free-standing view tree.
    return ViewDataBinding.<NotificationsFragmentBinding>inflateInternal(inflater, R.layout.notifications_fragment, null, false, component);
  }

  public static NotificationsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding registered for notifications_fragment, and the cast narrows
    // it to this type.
    return (NotificationsFragmentBinding)ViewDataBinding.bind(component, view, R.layout.notifications_fragment);
  }
}
