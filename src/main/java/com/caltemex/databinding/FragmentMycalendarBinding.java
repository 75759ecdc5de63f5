/*
 * Gives typed access to the views of the fragment_mycalendar layout, among them an app bar with a
 * toolbar, a MaterialCalendarView, text views for the month and year, a RecyclerView inside a
 * NestedScrollView and a text view for the no-events case. The static inflate overloads build that
 * tree and the bind overloads wrap an existing one, and both return this type. The final fields
 * are set only through the protected constructor, which a subclass calls with the views in its
 * parameter order. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that accept one.
 */
package com.caltemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.caltemex.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class FragmentMycalendarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout MyCalendarDivider;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView imgOpenCloseCalendar;

  /**
   * View from the MaterialCalendarView library imported above, typed as that class so its calendar
   * methods can be called without a cast.
   */
  @NonNull
  public final MaterialCalendarView itemCalendar;

  @NonNull
  public final LinearLayout llCalendarHeader;

  @NonNull
  public final TextView monthName;

  /**
   * The list sits inside scrollMyCalendar, so the scroll view and the list are separate fields and
   * both can be reached from the binding.
   */
  @NonNull
  public final RecyclerView rvMyCalendar;

  @NonNull
  public final NestedScrollView scrollMyCalendar;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextView tvNoEvents;

  @NonNull
  public final TextView txtEventDayTitle;

  @NonNull
  public final View vCalendarDivider;

  @NonNull
  public final TextView yearNumber;

  /**
   * _localFieldCount goes to the base class as the count of observable fields; each view is stored
   * unchanged in the field of the same name, and MyCalendarDivider keeps its capitalised spelling
   * as written.
   */
  protected FragmentMycalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout MyCalendarDivider, AppBarLayout appBar, ImageView imgOpenCloseCalendar,
      MaterialCalendarView itemCalendar, LinearLayout llCalendarHeader, TextView monthName,
      RecyclerView rvMyCalendar, NestedScrollView scrollMyCalendar, Toolbar tbToolbar,
      TextView tvNoEvents, TextView txtEventDayTitle, View vCalendarDivider, TextView yearNumber) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static FragmentMycalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot true the tree is added to root,
    // otherwise root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMycalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to FragmentMycalendarBinding, so the layout id must stay
    // fragment_mycalendar.
    return ViewDataBinding.<FragmentMycalendarBinding>inflateInternal(inflater, R.layout.fragment_mycalendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMycalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMycalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false give a detached tree bound with the caller's component.
    return ViewDataBinding.<FragmentMycalendarBinding>inflateInternal(inflater, R.layout.fragment_mycalendar, null, false, component);
  }

  public static FragmentMycalendarBinding bind(@NonNull View view) {
    // Uses the default component so the binding matches one made by inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMycalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_mycalendar tree; the base bind gets that layout id
    // and its result is cast to this type.
    return (FragmentMycalendarBinding)bind(component, view, R.layout.fragment_mycalendar);
  }
}
