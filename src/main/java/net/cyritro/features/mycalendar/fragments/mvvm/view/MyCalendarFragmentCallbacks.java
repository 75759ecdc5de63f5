/*
 * Adapts three calendar callbacks into plain calls on one fragment, so a single object can serve
 * as the month-change listener, the day formatter and the receiver of read device events. Each
 * method forwards its arguments unchanged and keeps no state of its own.
 */
package net.cyritro.features.mycalendar.fragments.mvvm.view;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.format.DayFormatter;

import java.util.List;

import net.cyritro.utils.calendar.CalendarUtils;

public final class MyCalendarFragmentCallbacks implements OnMonthChangedListener, DayFormatter, CalendarUtils.EventsReadCallback {
    public final MyCalendarFragment fragment;

    public MyCalendarFragmentCallbacks(MyCalendarFragment myCalendarFragment) {
        this.fragment = myCalendarFragment;
    }

    @Override
    public final void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
        this.fragment.handleMonthChanged(materialCalendarView, calendarDay);
    }

    @Override
    public final String format(CalendarDay calendarDay) {
        // The string from describeDay is the text the calendar view shows for that day.
        return this.fragment.describeDay(calendarDay);
    }

    @Override
    public final void onEventsReceived(List list) {
        this.fragment.handleAccountEvents(list);
    }
}
