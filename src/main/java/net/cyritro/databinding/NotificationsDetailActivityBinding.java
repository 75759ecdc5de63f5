/*
 * Gives typed access to the eight id'd views of notifications_detail_activity: a toolbar, a scroll
 * view, a relative layout, three text views, an image view and a button. It also offers the ways
 * to obtain a binding for that layout. The inflate overloads with a component end in
 * ViewDataBinding.inflateInternal, and the bind overload with a component ends in
 * ViewDataBinding.bind; the overloads without one supply DataBindingUtil.getDefaultComponent().
 * The fields are final and are set once, by a subclass constructor that passes in views it has
 * already found.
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
 * Binding of the notifications_detail_activity layout: the views its screen looks up.
 */
public abstract class NotificationsDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar tbNotificationDetail;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrViewNotificationDetail;

  @NonNull
  public final android.widget.RelativeLayout rlNotificationGlobalContent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNotificationTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDateFromTo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNotificationBody;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgNotifDetail;

  @NonNull
  public final android.widget.Button btnNotificationShowMore;

  /**
   * Parameters come in alphabetical order of view name, unlike the field order. tvDateFromTo,
   * tvNotificationBody and tvNotificationTitle share one type, so passing them in another order
   * compiles but swaps the fields.
   */
  public NotificationsDetailActivityBinding(Object _bindingComponent, View _root,
      android.widget.Button btnNotificationShowMore,
      androidx.appcompat.widget.AppCompatImageView imgNotifDetail,
      android.widget.RelativeLayout rlNotificationGlobalContent,
      androidx.core.widget.NestedScrollView scrViewNotificationDetail,
      androidx.appcompat.widget.Toolbar tbNotificationDetail,
      androidx.appcompat.widget.AppCompatTextView tvDateFromTo,
      androidx.appcompat.widget.AppCompatTextView tvNotificationBody,
      androidx.appcompat.widget.AppCompatTextView tvNotificationTitle) {
    // Zero local fields: the binding watches no observable objects, so the base class allocates no
    // listeners.
    super(_bindingComponent, _root, 0);
    this.tbNotificationDetail = tbNotificationDetail;
    this.scrViewNotificationDetail = scrViewNotificationDetail;
    this.rlNotificationGlobalContent = rlNotificationGlobalContent;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvDateFromTo = tvDateFromTo;
    this.tvNotificationBody = tvNotificationBody;
    this.imgNotifDetail = imgNotifDetail;
    this.btnNotificationShowMore = btnNotificationShowMore;
  }

  @NonNull
  public static NotificationsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. With attachToRoot false, root only provides layout params;
    // with true, the new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationsDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with no parent and attachToRoot false, so the returned root is
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.notifications_detail_activity, and the library
    // returns the subclass built for that layout.
    return ViewDataBinding.<NotificationsDetailActivityBinding>inflateInternal(inflater, R.layout.notifications_detail_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationsDetailActivityBinding>inflateInternal(inflater, R.layout.notifications_detail_activity, null, false, component);
  }

  public static NotificationsDetailActivityBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type; the layout id passed must be this layout's for the
    // cast to fit.
    return (NotificationsDetailActivityBinding)ViewDataBinding.bind(component, view, R.layout.notifications_detail_activity);
  }
}
