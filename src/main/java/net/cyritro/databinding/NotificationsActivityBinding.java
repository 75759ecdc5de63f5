/*
 * Holds typed references to a toolbar, its title text view, a tab layout and a ViewPager2 from
 * notifications_activity, and provides inflate and bind factories for that layout. Each
 * non-deprecated factory fills in DataBindingUtil's default component and hands off to a
 * deprecated component-taking overload. That overload calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.notifications_activity, and the library builds the concrete
 * subclass.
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
 * Binding of the notifications_activity layout: the views its screen looks up.
 */
public abstract class NotificationsActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar tbToolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvToolbarTitle;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Parameters are sorted by name, with tabLayout first, while the fields are assigned in a
   * different order. The concrete class must pass views in this parameter order, which it does
   * with slots 3, 1, 2 and 4.
   */
  public NotificationsActivityBinding(Object _bindingComponent, View _root,
      com.google.android.material.tabs.TabLayout tabLayout,
      androidx.appcompat.widget.Toolbar tbToolbar,
      androidx.appcompat.widget.AppCompatTextView tvToolbarTitle,
      androidx.viewpager2.widget.ViewPager2 viewPager) {
    // A local field count of 0, so no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.tbToolbar = tbToolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static NotificationsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component-taking form that the three-argument overload reaches.
    return ViewDataBinding.<NotificationsActivityBinding>inflateInternal(inflater, R.layout.notifications_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NotificationsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<NotificationsActivityBinding>inflateInternal(inflater, R.layout.notifications_activity, null, false, component);
  }

  public static NotificationsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an existing tree of notifications_activity with the given component.
    return (NotificationsActivityBinding)ViewDataBinding.bind(component, view, R.layout.notifications_activity);
  }
}
