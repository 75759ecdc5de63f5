/*
 * Holds typed references to the news widget layout: two panel containers, the two header text
 * views, the news `RecyclerView` and a nested binding for the included not-found loader frame.
 * Instances come from the `inflate` and `bind` overloads. The component-less overloads pass the
 * default component, and the others hand `R.layout.news_widget_layout` to `ViewDataBinding`, which
 * builds the concrete subclass. Unlike a plain view field, `fmNotFoundLoader` is itself a binding,
 * so its views are reached through it.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.R;

public abstract class NewsWidgetLayoutBinding extends ViewDataBinding {
  /**
   * Binding of the included `frame_not_found_loader` layout rather than a single view. The
   * subclass keeps its rebinds and lifecycle owner in step with this parent.
   */
  @NonNull
  public final FrameNotFoundLoaderBinding fmNotFoundLoader;

  @NonNull
  public final RelativeLayout lyTopNewsPannel;

  /**
   * Root container of the layout: the subclass fills it from slot 0.
   */
  @NonNull
  public final RelativeLayout rlGlobalNewsContainer;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final AppCompatTextView txtWidgetSeeAllNews;

  @NonNull
  public final AppCompatTextView txtWidgetTitleNews;

  /**
   * The view must have been inflated from `news_widget_layout` for the cast in the component
   * overload to hold.
   */
  @SuppressWarnings("unchecked")
  public static NewsWidgetLayoutBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * `root` provides layout parameters. The view is added to it only when `attachToRoot` is true.
   */
  @NonNull
  public static NewsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the base `bind` result to this binding type.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static NewsWidgetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
      return (NewsWidgetLayoutBinding) bind(component, view, R.layout.news_widget_layout);
  }

  /**
   * Both inflate paths end in `inflateInternal` with this layout id, which creates the concrete
   * subclass.
   */
  @Deprecated
  @NonNull
  public static NewsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<NewsWidgetLayoutBinding>inflateInternal(inflater, R.layout.news_widget_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent container; see the `null`/`false` arguments in the component
   * overload.
   */
  @NonNull
  public static NewsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
      return ViewDataBinding.<NewsWidgetLayoutBinding>inflateInternal(inflater, R.layout.news_widget_layout, null, false, component);
  }

  /**
   * Parameters must keep the order the subclass uses when casting its slots, as `lyTopNewsPannel`
   * and `rlGlobalNewsContainer` share a type.
   */
  public NewsWidgetLayoutBinding(Object _bindingComponent, View _root,
      FrameNotFoundLoaderBinding fmNotFoundLoader, RelativeLayout lyTopNewsPannel,
      RelativeLayout rlGlobalNewsContainer, RecyclerView rvNews, AppCompatTextView txtWidgetSeeAllNews,
      AppCompatTextView txtWidgetTitleNews) {
    // Reserves one local field slot, used by the subclass to observe the included
    // `fmNotFoundLoader` binding as local field 0.
    super(_bindingComponent, _root, 1);
    this.fmNotFoundLoader = fmNotFoundLoader;
    this.lyTopNewsPannel = lyTopNewsPannel;
    this.rlGlobalNewsContainer = rlGlobalNewsContainer;
    this.rvNews = rvNews;
    this.txtWidgetSeeAllNews = txtWidgetSeeAllNews;
    this.txtWidgetTitleNews = txtWidgetTitleNews;
  }

}
