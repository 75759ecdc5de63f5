/*
 * Declares the typed view holder for the notifications_item layout. Five public final fields
 * expose its views, and static factories either inflate that layout or attach to a view that is
 * already inflated. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.notifications_item. The overloads that take no component fill it in from
 * DataBindingUtil.getDefaultComponent(), so callers only choose between inflate and bind. The
 * concrete subclass supplies the views and the rebind logic.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class NotificationsItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final AppCompatTextView notificationsBody;

  @NonNull
  public final RelativeLayout notificationsContainer;

  @NonNull
  public final AppCompatTextView notificationsDate;

  @NonNull
  public final AppCompatTextView notificationsTitle;

  public NotificationsItemBinding(View _root, LinearLayout lyContent,
      RelativeLayout notificationsContainer, AppCompatTextView notificationsBody,
      AppCompatTextView notificationsDate, AppCompatTextView notificationsTitle,
      Object _bindingComponent) {
    // The 0 is the local field count, so the base class sets up no observable slots for this
    // binding.
    super(_bindingComponent, _root, 0);
    this.lyContent = lyContent;
    this.notificationsBody = notificationsBody;
    this.notificationsContainer = notificationsContainer;
    this.notificationsDate = notificationsDate;
    this.notificationsTitle = notificationsTitle;
  }

  @NonNull
  public static NotificationsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (inflater, component) overload, which inflates with a null parent and
    // attachToRoot false, so the caller must add the returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NotificationsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notifications_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NotificationsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notifications_item, null, false, component);
  }

  public static NotificationsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NotificationsItemBinding) ViewDataBinding.bind(component, view, R.layout.notifications_item);
  }
}
