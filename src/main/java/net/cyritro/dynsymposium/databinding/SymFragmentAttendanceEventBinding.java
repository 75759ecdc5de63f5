/*
 * Typed handle for an attendance event screen, exposing seven views: a FrameLayout, an ImageView,
 * a NestedScrollView, a RelativeLayout and three TextViews. Callers create it through inflate,
 * which builds sym_fragment_attendance_event, or through bind on a view already inflated from that
 * layout. The forms without a component use the app's default DataBindingComponent. No variables
 * are declared, so screen code reads and writes these final fields directly, and the constructor's
 * parameter order decides which view lands in which field.
 */
package net.cyritro.dynsymposium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.cyritro.dynsymposium.R;

public abstract class SymFragmentAttendanceEventBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flMapview;

  @NonNull
  public final android.widget.ImageView ivTransparentMapView;

  @NonNull
  public final androidx.core.widget.NestedScrollView nsAttendanceEventContainer;

  @NonNull
  public final android.widget.RelativeLayout rlLocation;

  @NonNull
  public final android.widget.TextView tvEventDuration;

  @NonNull
  public final android.widget.TextView tvEventPlace;

  @NonNull
  public final android.widget.TextView tvEventWebLink;

  /**
   * flMapview comes first here even though the subclass reads it from slot 7 of its bindings
   * array, so callers must pass views in this parameter order.
   */
  protected SymFragmentAttendanceEventBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flMapview, android.widget.ImageView ivTransparentMapView, androidx.core.widget.NestedScrollView nsAttendanceEventContainer, android.widget.RelativeLayout rlLocation, android.widget.TextView tvEventDuration, android.widget.TextView tvEventPlace, android.widget.TextView tvEventWebLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMapview = flMapview;
    this.ivTransparentMapView = ivTransparentMapView;
    this.nsAttendanceEventContainer = nsAttendanceEventContainer;
    this.rlLocation = rlLocation;
    this.tvEventDuration = tvEventDuration;
    this.tvEventPlace = tvEventPlace;
    this.tvEventWebLink = tvEventWebLink;
  }

  @NonNull
  public static SymFragmentAttendanceEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the screen is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymFragmentAttendanceEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit component; every inflate path ends in
    // inflateInternal with this layout id.
    return ViewDataBinding.<SymFragmentAttendanceEventBinding>inflateInternal(inflater, R.layout.sym_fragment_attendance_event, root, attachToRoot, component);
  }

  @NonNull
  public static SymFragmentAttendanceEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymFragmentAttendanceEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false create the view tree detached, and layout_ attributes on its root
    // element are not applied until a parent adds it.
    return ViewDataBinding.<SymFragmentAttendanceEventBinding>inflateInternal(inflater, R.layout.sym_fragment_attendance_event, null, false, component);
  }

  @NonNull
  public static SymFragmentAttendanceEventBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymFragmentAttendanceEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from sym_fragment_attendance_event.
    return (SymFragmentAttendanceEventBinding)bind(component, view, R.layout.sym_fragment_attendance_event);
  }
}
