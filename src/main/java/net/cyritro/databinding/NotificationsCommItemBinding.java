/*
 * Gives typed access to the five id'd views of the notifications_comm_item layout, along with the
 * ways to obtain a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.notifications_comm_item, and every bind overload ends in ViewDataBinding.bind with
 * that same id. The overloads without a component fill in DataBindingUtil.getDefaultComponent().
 * The view fields are final and are set once, by a subclass constructor that has already located
 * the views in the inflated tree.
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
 * Binding of the notifications_comm_item layout: the views its screen looks up.
 */
public abstract class NotificationsCommItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout notificationsCommContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView notificationsTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView notificationsBody;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView notificationsDate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvBankNotification;

  /**
   * Parameters arrive in alphabetical order of view name, not in field order. Four of them share
   * the AppCompatTextView type, so swapping title, body, date or tvBankNotification still compiles
   * but puts the wrong view in a field.
   */
  public NotificationsCommItemBinding(Object _bindingComponent, View _root,
      androidx.appcompat.widget.AppCompatTextView notificationsBody,
      android.widget.LinearLayout notificationsCommContainer,
      androidx.appcompat.widget.AppCompatTextView notificationsDate,
      androidx.appcompat.widget.AppCompatTextView notificationsTitle,
      androidx.appcompat.widget.AppCompatTextView tvBankNotification) {
    // A local field count of zero means the layout observes no observable objects, so the base
    // class keeps no listeners for it.
    super(_bindingComponent, _root, 0);
    this.notificationsCommContainer = notificationsCommContainer;
    this.notificationsTitle = notificationsTitle;
    this.notificationsBody = notificationsBody;
    this.notificationsDate = notificationsDate;
    this.tvBankNotification = tvBankNotification;
  }

  @NonNull
  public static NotificationsCommItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflater uses root only to produce layout params for the new
    // view; with true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationsCommItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument deprecated overload, which inflates with no parent and does
    // not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsCommItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationsCommItemBinding>inflateInternal(inflater, R.layout.notifications_comm_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationsCommItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root has no parent layout params until it is added to a
    // container.
    return ViewDataBinding.<NotificationsCommItemBinding>inflateInternal(inflater, R.layout.notifications_comm_item, null, false, component);
  }

  public static NotificationsCommItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsCommItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one; the library result is
    // cast to this type.
    return (NotificationsCommItemBinding)ViewDataBinding.bind(component, view, R.layout.notifications_comm_item);
  }
}
