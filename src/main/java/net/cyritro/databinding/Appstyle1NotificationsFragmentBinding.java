/*
 * Declares typed references to the views of the notifications screen and the factory methods that
 * create its binding. The screen has a list area (a recycler view, a not-found layout and a
 * new-message button) and a panel with an image, a title, a description and a subscribe button.
 * Each inflate and bind overload without a component fills in the default component and forwards
 * to a deprecated overload. That overload calls the library's inflateInternal or bind with
 * appstyle1_notifications_fragment as the layout id. The fields are final and are set once from
 * the views the concrete subclass passes to the constructor.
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

import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public abstract class Appstyle1NotificationsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnNewMessage;

  @NonNull
  public final CustomButtonPrimary btnSubscribe;

  @NonNull
  public final ImageView ivImageTop;

  @NonNull
  public final RelativeLayout rlNonSubscribedPanel;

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

  public Appstyle1NotificationsFragmentBinding(Object _bindingComponent, View _root,
      FloatingActionButton btnNewMessage, CustomButtonPrimary btnSubscribe,
      ImageView ivImageTop, RelativeLayout rlNonSubscribedPanel,
      NotFoundRelativeLayout rlNotFoundLayout, RelativeLayout rlNotificationsList,
      RecyclerView rvNotificationList, TextView tvNoSubscribedBenefitsDescription,
      TextView tvNoSubscribedBenefitsTitle) {
    // Registers zero observable local fields, so this binding watches no observable data and only
    // holds view references.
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
  public static Appstyle1NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component registered through DataBindingUtil, which may be null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Appstyle1NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static Appstyle1NotificationsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle1NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through the library so that the layout id yields its matching binding class.
    // attachToRoot adds the new view to root only when root is non-null.
    return ViewDataBinding.<Appstyle1NotificationsFragmentBinding>inflateInternal(inflater, net.cyritro.R.layout.appstyle1_notifications_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static Appstyle1NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached, and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<Appstyle1NotificationsFragmentBinding>inflateInternal(inflater, net.cyritro.R.layout.appstyle1_notifications_fragment, null, false, component);
  }

  @Deprecated
  public static Appstyle1NotificationsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a view already inflated from this layout. The cast holds because the
    // layout id selects this class's implementation.
    return (Appstyle1NotificationsFragmentBinding)bind(component, view, net.cyritro.R.layout.appstyle1_notifications_fragment);
  }
}
