/*
 * Gives typed access to the news_fragment layout: its RelativeLayout root, a RecyclerView for the
 * items and a NotFoundRelativeLayout. The inflate overloads, and bind for a view that is already
 * inflated, end in ViewDataBinding calls with this layout id. Those without a component pass
 * DataBindingUtil.getDefaultComponent(). The subclass constructor fills the three final fields
 * once.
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

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public abstract class NewsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NotFoundRelativeLayout rlNotFoundLayout;

  /**
   * In the concrete binding this is the layout's root view, the same one getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlnewsfragment;

  @NonNull
  public final RecyclerView rvNewsItems;

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a container with attachToRoot false lets LayoutInflater apply that container's
    // layout params without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params, and the view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate variants name news_fragment, so every factory here yields this
    // binding type.
    return ViewDataBinding.<NewsFragmentBinding>inflateInternal(inflater, R.layout.news_fragment, root, attachToRoot, component);
  }

  /**
   * @deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsFragmentBinding>inflateInternal(inflater, R.layout.news_fragment, null, false, component);
  }

  public static NewsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static NewsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the binding found for the view is a NewsFragmentBinding.
    return (NewsFragmentBinding)ViewDataBinding.bind(component, view, R.layout.news_fragment);
  }

  public NewsFragmentBinding(Object _bindingComponent, View _root,
      NotFoundRelativeLayout rlNotFoundLayout, RelativeLayout rlnewsfragment,
      RecyclerView rvNewsItems) {
    // Zero observable fields are registered with the base class.
    super(_bindingComponent, _root, 0);
    this.rlNotFoundLayout = rlNotFoundLayout;
    this.rlnewsfragment = rlnewsfragment;
    this.rvNewsItems = rvNewsItems;
  }
}
