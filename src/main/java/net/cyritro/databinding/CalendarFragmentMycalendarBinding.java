/*
 * Declares the typed view fields for the calendar_fragment_mycalendar layout and the static entry
 * points that create or attach such a binding. Each inflate and bind overload narrows to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource ID, using
 * DataBindingUtil's default component when none is given. The library returns the concrete object,
 * which is cast to this type. The constructor only stores the views it is handed, in its parameter
 * order.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import net.cyritro.R;

public abstract class CalendarFragmentMycalendarBinding extends ViewDataBinding {
  /**
   * A RelativeLayout under the ID MyCalendarDivider, distinct from the plain View held in
   * vCalendarDivider.
   */
  @NonNull
  public final RelativeLayout MyCalendarDivider;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView imgOpenCloseCalendar;

  /**
   * The month grid, a widget from the prolificinteractive materialcalendarview library.
   */
  @NonNull
  public final MaterialCalendarView itemCalendar;

  @NonNull
  public final LinearLayout llCalendarHeader;

  @NonNull
  public final AppCompatTextView monthName;

  @NonNull
  public final RecyclerView rvMyCalendar;

  @NonNull
  public final NestedScrollView scrollMyCalendar;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final AppCompatTextView tvNoEvents;

  @NonNull
  public final AppCompatTextView txtEventDayTitle;

  @NonNull
  public final View vCalendarDivider;

  @NonNull
  public final AppCompatTextView yearNumber;

  public CalendarFragmentMycalendarBinding(Object _bindingComponent, View _root,
      RelativeLayout MyCalendarDivider, AppBarLayout appBar,
      AppCompatImageView imgOpenCloseCalendar, MaterialCalendarView itemCalendar, LinearLayout llCalendarHeader,
      AppCompatTextView monthName, RecyclerView rvMyCalendar, NestedScrollView scrollMyCalendar,
      Toolbar tbToolbar, AppCompatTextView tvNoEvents, AppCompatTextView txtEventDayTitle,
      View vCalendarDivider, AppCompatTextView yearNumber) {
    // The 0 tells ViewDataBinding that this layout observes no local fields, so no listeners are
    // set up for any.
    super(_bindingComponent, _root, 0);
    this.MyCalendarDivider = MyCalendarDivider;
    this.appBar = appBar;
    this.imgOpenCloseCalendar = imgOpenCloseCalendar;
    this.itemCalendar = itemCalendar;
    this.llCalendarHeader = llCalendarHeader;
    this.monthName = monthName;
    this.rvMyCalendar = rvMyCalendar;
    this.scrollMyCalendar = scrollMyCalendar;
    this.tbToolbar = tbToolbar;
    this.tvNoEvents = tvNoEvents;
    this.txtEventDayTitle = txtEventDayTitle;
    this.vCalendarDivider = vCalendarDivider;
    this.yearNumber = yearNumber;
  }

  @NonNull
  public static CalendarFragmentMycalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalendarFragmentMycalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarFragmentMycalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<CalendarFragmentMycalendarBinding>inflateInternal(inflater, R.layout.calendar_fragment_mycalendar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CalendarFragmentMycalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalendarFragmentMycalendarBinding>inflateInternal(inflater, R.layout.calendar_fragment_mycalendar, null, false, component);
  }

  /**
   * The view must come from calendar_fragment_mycalendar, since the library picks the binding
   * class by that layout ID.
   */
  public static CalendarFragmentMycalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarFragmentMycalendarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (CalendarFragmentMycalendarBinding)ViewDataBinding.bind(component, view, R.layout.calendar_fragment_mycalendar);
  }
}
