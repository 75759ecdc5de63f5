/*
 * Gives typed access to the three views of the calendar_timetable_day layout: a container, a
 * RecyclerView and a day title. It creates instances either by inflating that layout or by binding
 * to a tree already inflated from it. The component-free overloads fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.calendar_timetable_day and
 * cast the result.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.R;

public abstract class CalendarTimetableDayBinding extends ViewDataBinding {
    /**
     * Root of the layout, taken by the subclass from slot 0.
     */
    @NonNull
    public final LinearLayout llTimetableContainer;
    @NonNull
    public final RecyclerView rvDaysTimetable;
    @NonNull
    public final AppCompatTextView txtDayTitle;

    public CalendarTimetableDayBinding(Object _bindingComponent, View _root,
                                       LinearLayout llTimetableContainer, RecyclerView rvDaysTimetable, AppCompatTextView txtDayTitle) {
        // The 0 is the count of observable fields watched, so none of them drive rebinds.
        super(_bindingComponent, _root, 0);
        this.llTimetableContainer = llTimetableContainer;
        this.rvDaysTimetable = rvDaysTimetable;
        this.txtDayTitle = txtDayTitle;
    }

    @NonNull
    public static CalendarTimetableDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // The default component passed on may be null.
        return CalendarTimetableDayBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CalendarTimetableDayBinding bind(@NonNull View view) {
        return CalendarTimetableDayBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CalendarTimetableDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root before the binding is
        // returned.
        return (CalendarTimetableDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.calendar_timetable_day, root, attachToRoot, component);
    }

    @Deprecated
    public static CalendarTimetableDayBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree inflated from this layout.
        return (CalendarTimetableDayBinding) ViewDataBinding.bind(component, view, R.layout.calendar_timetable_day);
    }

    @NonNull
    public static CalendarTimetableDayBinding inflate(@NonNull LayoutInflater
                                                              inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CalendarTimetableDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the XML layout params on the root are dropped and the caller must attach
        // the root.
        return (CalendarTimetableDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.calendar_timetable_day, null, false, component);
    }
}
