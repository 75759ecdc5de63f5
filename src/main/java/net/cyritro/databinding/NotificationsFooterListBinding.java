/*
 * Holds the typed reference to the single text view in the notifications footer layout. It also
 * offers static entry points that inflate that layout or attach to an already inflated view. Every
 * overload converges on the library's inflateInternal or bind, with the notifications_footer_list
 * layout id. The non-deprecated forms supply the default binding component.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class NotificationsFooterListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvNotifsLimit;

  public NotificationsFooterListBinding(Object _bindingComponent, View _root,
      AppCompatTextView tvNotifsLimit) {
    // The 0 passed to the base constructor is the number of observable local fields this binding
    // watches, and this layout has none.
    super(_bindingComponent, _root, 0);
    this.tvNotifsLimit = tvNotifsLimit;
  }

  @NonNull
  public static NotificationsFooterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationsFooterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view tree by delegating to the two-argument form, which passes a null
    // parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsFooterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates notifications_footer_list and returns the binding class registered for
    // it. When attachToRoot is true, root is the parent that receives the inflated view.
    return ViewDataBinding.<NotificationsFooterListBinding>inflateInternal(inflater, R.layout.notifications_footer_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationsFooterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the inflated root gets no layout params from a container.
    return ViewDataBinding.<NotificationsFooterListBinding>inflateInternal(inflater, R.layout.notifications_footer_list, null, false, component);
  }

  public static NotificationsFooterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsFooterListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for
    // notifications_footer_list. A view inflated from another layout does not yield this type.
    return (NotificationsFooterListBinding)ViewDataBinding.bind(component, view, R.layout.notifications_footer_list);
  }
}
