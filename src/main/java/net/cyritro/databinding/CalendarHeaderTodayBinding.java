/*
 * Gives the calendar_header_today layout a binding with two text views and its root LinearLayout,
 * and static entry points that build one. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal and the bind overloads attach to an existing view through
 * ViewDataBinding.bind, each defaulting the component to DataBindingUtil's. The constructor only
 * stores the three views in parameter order.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class CalendarHeaderTodayBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemCalendarDayOfWeek;

  @NonNull
  public final TextView itemCalendarToday;

  /**
   * The layout's root view, named lyRoundedDayOfWeek.
   */
  @NonNull
  public final LinearLayout lyRoundedDayOfWeek;

  public CalendarHeaderTodayBinding(Object _bindingComponent, View _root,
      TextView itemCalendarDayOfWeek, TextView itemCalendarToday, LinearLayout lyRoundedDayOfWeek) {
    // 0 local observable fields, since this layout binds no data.
    super(_bindingComponent, _root, 0);
    this.itemCalendarDayOfWeek = itemCalendarDayOfWeek;
    this.itemCalendarToday = itemCalendarToday;
    this.lyRoundedDayOfWeek = lyRoundedDayOfWeek;
  }

  @NonNull
  public static CalendarHeaderTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalendarHeaderTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarHeaderTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot adds the inflated view to root; when false, root only supplies layout
    // parameters.
    return ViewDataBinding.<CalendarHeaderTodayBinding>inflateInternal(inflater, R.layout.calendar_header_today, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CalendarHeaderTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching.
    return ViewDataBinding.<CalendarHeaderTodayBinding>inflateInternal(inflater, R.layout.calendar_header_today, null, false, component);
  }

  public static CalendarHeaderTodayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarHeaderTodayBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the general binding that ViewDataBinding.bind returns; the view must come from
    // calendar_header_today.
    return (CalendarHeaderTodayBinding)ViewDataBinding.bind(component, view, R.layout.calendar_header_today);
  }
}
