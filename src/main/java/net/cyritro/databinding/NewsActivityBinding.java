/*
 * Gives typed access to the app bar, toolbar and container frame of the news_activity layout; the
 * root view itself has no field here. Instances come from inflating the layout through an inflate
 * overload or from wrapping an existing view with bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() down to the deprecated variants, which call into
 * ViewDataBinding. The three references are final and are set once by the subclass constructor.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;

public abstract class NewsActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarNews;

  @NonNull
  public final FrameLayout newsContainer;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public static NewsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false lets LayoutInflater take layout params from that
    // parent without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place getRoot()
    // somewhere itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  public static NewsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory here uses the same layout id, so inflate and bind always produce a binding for
    // news_activity.
    return ViewDataBinding.<NewsActivityBinding>inflateInternal(inflater, R.layout.news_activity, root, attachToRoot, component);
  }

  /**
   * @deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  public static NewsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsActivityBinding>inflateInternal(inflater, R.layout.news_activity, null, false, component);
  }

  public static NewsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static NewsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the binding found for the view is a NewsActivityBinding.
    return (NewsActivityBinding)ViewDataBinding.bind(component, view, R.layout.news_activity);
  }

  public NewsActivityBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarNews, FrameLayout newsContainer, Toolbar tbToolbar) {
    // The 0 asks the base class to track no observable fields.
    super(_bindingComponent, _root, 0);
    this.appBarNews = appBarNews;
    this.newsContainer = newsContainer;
    this.tbToolbar = tbToolbar;
  }
}
