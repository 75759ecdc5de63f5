/*
 * Holds the single FrameLayout of events_layout and offers static bind and inflate entry points
 * for that layout; overloads without a component fill in the default component and forward to the
 * deprecated overloads, which call the library and cast the result.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

/**
 * Abstract; EventsLayoutBindingImpl supplies the frame and the rebind cycle.
 */
public abstract class EventsLayoutBinding extends ViewDataBinding {
  /**
   * The layout's root view, which sits in slot 0 of the subclass's bindings array.
   */
  @NonNull
  public final FrameLayout frEventsContainer;

  public EventsLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout frEventsContainer) {
    // Zero observed local fields, so no field changes reach this binding.
    super(_bindingComponent, _root, 0);
    this.frEventsContainer = frEventsContainer;
  }

  public static EventsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on events_layout being the layout id passed to the library.
    return (EventsLayoutBinding)ViewDataBinding.bind(component, view, R.layout.events_layout);
  }

  @NonNull
  public static EventsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EventsLayoutBinding)inflateInternal(inflater, R.layout.events_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EventsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root stays unattached and has no parent layout parameters.
    return (EventsLayoutBinding)inflateInternal(inflater, R.layout.events_layout, null, false, component);
  }
}
