/*
 * Holds typed references to eight views of notifications_comm_detail_activity: a toolbar, a nested
 * scroll view, an image view and five text views. It also provides inflate and bind factories for
 * that layout. The non-deprecated factories fill in DataBindingUtil's default component and
 * forward to deprecated overloads, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.notifications_comm_detail_activity. The library then builds
 * the concrete subclass, which hands the mapped views to this constructor.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/**
 * Binding of the notifications_comm_detail_activity layout: the views its screen looks up.
 */
public abstract class NotificationsCommDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar tbCommNotifDetail;

  /**
   * Typed as NestedScrollView, so scrolling of the detail content is driven through this
   * reference.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrViewNotificationDetail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCommNotifTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDateFromTo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgNotifDetail;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNotificationBody;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvBankNotification;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNotificationNoPubli;

  /**
   * Parameters come sorted by name, with imgNotifDetail first, not in field order. The concrete
   * class passes slots 5, 2, 1, 7, 3, 4, 6 and 8 to match. Because five parameters share the
   * AppCompatTextView type, swapping two of them would still compile and bind the wrong views.
   */
  public NotificationsCommDetailActivityBinding(Object _bindingComponent, View _root,
      androidx.appcompat.widget.AppCompatImageView imgNotifDetail,
      androidx.core.widget.NestedScrollView scrViewNotificationDetail,
      androidx.appcompat.widget.Toolbar tbCommNotifDetail,
      androidx.appcompat.widget.AppCompatTextView tvBankNotification,
      androidx.appcompat.widget.AppCompatTextView tvCommNotifTitle,
      androidx.appcompat.widget.AppCompatTextView tvDateFromTo,
      androidx.appcompat.widget.AppCompatTextView tvNotificationBody,
      androidx.appcompat.widget.AppCompatTextView tvNotificationNoPubli) {
    // A local field count of 0, so the base tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.tbCommNotifDetail = tbCommNotifDetail;
    this.scrViewNotificationDetail = scrViewNotificationDetail;
    this.tvCommNotifTitle = tvCommNotifTitle;
    this.tvDateFromTo = tvDateFromTo;
    this.imgNotifDetail = imgNotifDetail;
    this.tvNotificationBody = tvNotificationBody;
    this.tvBankNotification = tvBankNotification;
    this.tvNotificationNoPubli = tvNotificationNoPubli;
  }

  @NonNull
  public static NotificationsCommDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationsCommDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument deprecated form, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsCommDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationsCommDetailActivityBinding>inflateInternal(inflater, R.layout.notifications_comm_detail_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationsCommDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root gets no layout parameters until the caller adds it to a
    // hierarchy.
    return ViewDataBinding.<NotificationsCommDetailActivityBinding>inflateInternal(inflater, R.layout.notifications_comm_detail_activity, null, false, component);
  }

  public static NotificationsCommDetailActivityBinding bind(@NonNull View view) {
    // Delegates to the component-taking overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsCommDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Lets the library build the binding for an existing tree of this layout with the given
    // component.
    return (NotificationsCommDetailActivityBinding)ViewDataBinding.bind(component, view, R.layout.notifications_comm_detail_activity);
  }
}
