/*
 * Exposes the views of the calendar_timetable_fragment layout as typed, final fields and offers
 * static factories that either inflate that layout or wrap a view tree that already exists. Each
 * factory without a component argument passes DataBindingUtil's default component on to its
 * deprecated twin, and that twin calls into ViewDataBinding with this layout's resource id. The
 * object handed back is a concrete subclass whose constructor receives each located view and
 * stores it here. The zero passed to super means the binding tracks no observable fields, so
 * callers drive every view through these fields directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;

/**
 * Abstract so that instances come only from inflate or bind, which return a subclass that finds
 * each view and passes it to the constructor.
 */
public abstract class CalendarTimetableFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor. NonNull lets callers skip null
   * checks, which holds only while the layout keeps a view with the matching id.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView imgOpenCloseCalendar;

  @NonNull
  public final MaterialCalendarView itemCalendar;

  @NonNull
  public final LinearLayout llCalendarHeader;

  @NonNull
  public final LinearLayout lyCalendar;

  @NonNull
  public final AppCompatTextView monthName;

  @NonNull
  public final NotFoundRelativeLayout rlNotFoundLayout;

  @NonNull
  public final RecyclerView rvTimetable;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final RelativeLayout timetableDivider;

  @NonNull
  public final AppCompatTextView tvNoSectionData;

  /**
   * Declared as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View vCalendarDivider;

  @NonNull
  public final AppCompatTextView yearNumber;

  /**
   * Receives the binding component, the root and each view in the same order as the fields. Three
   * AppCompatTextView and two LinearLayout arguments share a type, so swapping two of them still
   * compiles but stores the wrong view in a field.
   */
  public CalendarTimetableFragmentBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, AppCompatImageView imgOpenCloseCalendar, MaterialCalendarView itemCalendar,
      LinearLayout llCalendarHeader, LinearLayout lyCalendar, AppCompatTextView monthName,
      NotFoundRelativeLayout rlNotFoundLayout, RecyclerView rvTimetable, Toolbar tbToolbar,
      RelativeLayout timetableDivider, AppCompatTextView tvNoSectionData, View vCalendarDivider,
      AppCompatTextView yearNumber) {
    // The 0 is the count of observable local fields, so no field change listeners are set up for
    // this binding.
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.imgOpenCloseCalendar = imgOpenCloseCalendar;
    this.itemCalendar = itemCalendar;
    this.llCalendarHeader = llCalendarHeader;
    this.lyCalendar = lyCalendar;
    this.monthName = monthName;
    this.rlNotFoundLayout = rlNotFoundLayout;
    this.rvTimetable = rvTimetable;
    this.tbToolbar = tbToolbar;
    this.timetableDivider = timetableDivider;
    this.tvNoSectionData = tvNoSectionData;
    this.vCalendarDivider = vCalendarDivider;
    this.yearNumber = yearNumber;
  }

  /**
   * Inflates under root with the default component. With attachToRoot false, root only supplies
   * layout params, and the caller must add the returned root view itself.
   */
  @NonNull
  public static CalendarTimetableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static CalendarTimetableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Both inflate paths end in inflateInternal and name the same layout resource, so the view
    // tree and the field set always match.
    return ViewDataBinding.<CalendarTimetableFragmentBinding>inflateInternal(inflater, R.layout.calendar_timetable_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * No parent is given, so the XML root's layout params are not applied until the view is added to
   * a container.
   */
  @NonNull
  public static CalendarTimetableFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static CalendarTimetableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<CalendarTimetableFragmentBinding>inflateInternal(inflater, R.layout.calendar_timetable_fragment, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was inflated elsewhere instead of inflating a new one.
   */
  public static CalendarTimetableFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static CalendarTimetableFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding.bind resolves the binding by this layout id, so the cast holds only when
    // view is the root of calendar_timetable_fragment.
    return (CalendarTimetableFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.calendar_timetable_fragment);
  }
}
