/*
 * Wraps the item_timetable_day layout and exposes a LinearLayout container, a RecyclerView and a
 * day-title TextView. Static factories create the binding by inflating that layout or by binding
 * an existing view. Each non-deprecated overload adds DataBindingUtil's default component and
 * forwards to a deprecated one, which passes R.layout.item_timetable_day to the ViewDataBinding
 * helpers. No bindable variable is declared, so the class only exposes views.
 */
package com.caltemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;

public abstract class ItemTimetableDayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTimetableContainer;

  @NonNull
  public final RecyclerView rvDaysTimetable;

  @NonNull
  public final TextView txtDayTitle;

  /**
   * A subclass supplies the three views already cast; they are assigned once and never replaced.
   */
  protected ItemTimetableDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTimetableContainer, RecyclerView rvDaysTimetable, TextView txtDayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTimetableContainer = llTimetableContainer;
    this.rvDaysTimetable = rvDaysTimetable;
    this.txtDayTitle = txtDayTitle;
  }

  /**
   * attachToRoot false keeps the inflated item detached, using the parent only for layout
   * parameters.
   */
  @NonNull
  public static ItemTimetableDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimetableDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimetableDayBinding>inflateInternal(inflater, R.layout.item_timetable_day, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, leaving attachment and layout parameters to the caller.
   */
  @NonNull
  public static ItemTimetableDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimetableDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTimetableDayBinding>inflateInternal(inflater, R.layout.item_timetable_day, null, false, component);
  }

  /**
   * The view is expected to be the root of an item_timetable_day layout; the overload below casts
   * the helper's result to this type.
   */
  @NonNull
  public static ItemTimetableDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimetableDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTimetableDayBinding)bind(component, view, R.layout.item_timetable_day);
  }
}
