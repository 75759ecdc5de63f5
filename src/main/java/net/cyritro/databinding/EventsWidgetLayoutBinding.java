/*
 * Holds typed references to the views of the events widget layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Each factory ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.events_widget_layout, and the data binding
 * library returns the concrete subclass that fills these final fields through the constructor. The
 * loader block is an included layout, so it appears as its own FrameNotFoundLoaderBinding rather
 * than a plain view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so both forms act the same when no custom component is
 * set.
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

public abstract class EventsWidgetLayoutBinding extends ViewDataBinding {
  /**
   * Binding of the included loader layout; its inner views are reached through it, and the
   * subclass watches it as local field 0.
   */
  @NonNull
  public final FrameNotFoundLoaderBinding frameEventsLoader;

  @NonNull
  public final RelativeLayout lyTopEventsPannel;

  @NonNull
  public final RelativeLayout rlEventsWidget;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final AppCompatTextView txtWidgetSeeAllEvents;

  @NonNull
  public final AppCompatTextView txtWidgetTitle;

  public EventsWidgetLayoutBinding(Object _bindingComponent, View _root,
      FrameNotFoundLoaderBinding frameEventsLoader, RelativeLayout lyTopEventsPannel,
      RelativeLayout rlEventsWidget, RecyclerView rvEvents,
      AppCompatTextView txtWidgetSeeAllEvents, AppCompatTextView txtWidgetTitle) {
    // The 1 is the local field count: one observable slot, which the concrete subclass uses to
    // watch the included loader binding.
    super(_bindingComponent, _root, 1);
    this.frameEventsLoader = frameEventsLoader;
    this.lyTopEventsPannel = lyTopEventsPannel;
    this.rlEventsWidget = rlEventsWidget;
    this.rvEvents = rvEvents;
    this.txtWidgetSeeAllEvents = txtWidgetSeeAllEvents;
    this.txtWidgetTitle = txtWidgetTitle;
  }

  /**
   * Wraps a view that was already inflated from events_widget_layout, using the default binding
   * component.
   */
  public static EventsWidgetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventsWidgetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (EventsWidgetLayoutBinding) ViewDataBinding.bind(component, view, R.layout.events_widget_layout);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned tree itself; with true it is added to root during inflation.
   */
  @NonNull
  public static EventsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EventsWidgetLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.events_widget_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is attached nowhere and gets no parent-derived
   * layout parameters.
   */
  @NonNull
  public static EventsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventsWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent and attach flag are fixed to null and false; only the component can be chosen here.
    return (EventsWidgetLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.events_widget_layout, null, false, component);
  }
}
