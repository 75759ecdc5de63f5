/*
 * Declares the typed handle for the appstyle2_notifications_fragment layout, which exposes nine
 * views: a FloatingActionButton, a CustomButtonPrimary, an ImageView, two RelativeLayouts, a
 * NotFoundRelativeLayout, a RecyclerView and two TextViews. The views are handed in once through
 * the constructor and kept in final fields, so a binding never points at a different view later.
 * Static inflate overloads create the layout, and bind wraps an existing view. Those without a
 * component argument use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, which pass R.layout.appstyle2_notifications_fragment to ViewDataBinding.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public abstract class Appstyle2NotificationsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnNewMessage;

  @NonNull
  public final CustomButtonPrimary btnSubscribe;

  @NonNull
  public final ImageView ivImageTop;

  @NonNull
  public final RelativeLayout rlNonSubscribedPanel;

  /**
   * A project view type; the layout must declare this class for the implementation's cast to
   * succeed.
   */
  @NonNull
  public final NotFoundRelativeLayout rlNotFoundLayout;

  @NonNull
  public final RelativeLayout rlNotificationsList;

  @NonNull
  public final RecyclerView rvNotificationList;

  @NonNull
  public final TextView tvNoSubscribedBenefitsDescription;

  @NonNull
  public final TextView tvNoSubscribedBenefitsTitle;

  public Appstyle2NotificationsFragmentBinding(Object _bindingComponent, View _root,
      FloatingActionButton btnNewMessage, CustomButtonPrimary btnSubscribe,
      ImageView ivImageTop, RelativeLayout rlNonSubscribedPanel, NotFoundRelativeLayout rlNotFoundLayout,
      RelativeLayout rlNotificationsList, RecyclerView rvNotificationList,
      TextView tvNoSubscribedBenefitsDescription, TextView tvNoSubscribedBenefitsTitle) {
    // Passes 0 as the count of observed local fields, so no field change reaches this binding.
    super(_bindingComponent, _root, 0);
    this.btnNewMessage = btnNewMessage;
    this.btnSubscribe = btnSubscribe;
    this.ivImageTop = ivImageTop;
    this.rlNonSubscribedPanel = rlNonSubscribedPanel;
    this.rlNotFoundLayout = rlNotFoundLayout;
    this.rlNotificationsList = rlNotificationsList;
    this.rvNotificationList = rvNotificationList;
    this.tvNoSubscribedBenefitsDescription = tvNoSubscribedBenefitsDescription;
    this.tvNoSubscribedBenefitsTitle = tvNoSubscribedBenefitsTitle;
  }

  @NonNull
  public static Appstyle2NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest form uses the default component, no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle2NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's XML layout params are not resolved against any container.
    return ViewDataBinding.<Appstyle2NotificationsFragmentBinding>inflateInternal(inflater, R.layout.appstyle2_notifications_fragment, null, false, component);
  }

  @NonNull
  public static Appstyle2NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a container with attachToRoot false lets inflation resolve the root's layout params
    // while leaving attachment to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle2NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Appstyle2NotificationsFragmentBinding>inflateInternal(inflater, R.layout.appstyle2_notifications_fragment, root, attachToRoot, component);
  }

  public static Appstyle2NotificationsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle2NotificationsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from this layout; the cast assumes the view's layout
    // matches.
    return (Appstyle2NotificationsFragmentBinding)ViewDataBinding.bind(component, view, R.layout.appstyle2_notifications_fragment);
  }
}
