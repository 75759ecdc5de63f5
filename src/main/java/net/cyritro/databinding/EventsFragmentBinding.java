/*
 * Holds typed references to the views of the events_fragment layout, including the nested binding
 * of its chip include, and offers static bind and inflate entry points for that layout. Overloads
 * without a component fill in the default component and forward to the deprecated overload, which
 * calls the library and casts the result. The single observed local field is the chip binding,
 * through which changes in the include can mark this binding dirty.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public abstract class EventsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarPublicEvents;

  /**
   * A binding for the included chips_layout rather than a view; the include's own views are
   * reached through it.
   */
  @NonNull
  public final ChipsLayoutBinding chipLayout;

  @NonNull
  public final CollapsingToolbarLayout ctEventsCollapsingToolbar;

  @NonNull
  public final CoordinatorLayout eventsFragment;

  /**
   * A project view type, kept typed so its own methods can be called without a cast.
   */
  @NonNull
  public final NotFoundRelativeLayout rlNotFoundLayout;

  @NonNull
  public final RecyclerView rvEventsItems;

  @NonNull
  public final Toolbar tbEventsToolbar;

  /**
   * The subclass fills these from its bindings array; chipLayout comes from slot 2, the include.
   */
  public EventsFragmentBinding(Object _bindingComponent, View _root,
      AppBarLayout appBarPublicEvents, ChipsLayoutBinding chipLayout,
      CollapsingToolbarLayout ctEventsCollapsingToolbar, CoordinatorLayout eventsFragment,
      NotFoundRelativeLayout rlNotFoundLayout, RecyclerView rvEventsItems,
      Toolbar tbEventsToolbar) {
    // One local field: id 0 is chipLayout, which EventsFragmentBindingImpl handles in
    // onFieldChange.
    super(_bindingComponent, _root, 1);
    this.appBarPublicEvents = appBarPublicEvents;
    this.chipLayout = chipLayout;
    this.ctEventsCollapsingToolbar = ctEventsCollapsingToolbar;
    this.eventsFragment = eventsFragment;
    this.rlNotFoundLayout = rlNotFoundLayout;
    this.rvEventsItems = rvEventsItems;
    this.tbEventsToolbar = tbEventsToolbar;
  }

  public static EventsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id events_fragment passed to the library.
    return (EventsFragmentBinding)ViewDataBinding.bind(component, view, R.layout.events_fragment);
  }

  @NonNull
  public static EventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect when root is non-null.
    return (EventsFragmentBinding)inflateInternal(inflater, R.layout.events_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EventsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root has no parent layout parameters until it is added
    // somewhere.
    return (EventsFragmentBinding)inflateInternal(inflater, R.layout.events_fragment, null, false, component);
  }
}
