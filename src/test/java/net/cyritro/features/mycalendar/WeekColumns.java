package net.cyritro.features.mycalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.lang.reflect.Method;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** The calendar widget's week: its first column is Monday's and every date stands under its own weekday's label. */
public final class WeekColumns {

    private WeekColumns() {
    }

    public static void check(View calendar) throws Exception {
        assertEquals(Calendar.MONDAY, ((MaterialCalendarView) calendar).getFirstDayOfWeek());
        assertTrue(datesUnderTheirLabels(calendar, new DateFormatSymbols().getShortWeekdays()) >= 7);
    }

    /** The dates checked in each page (a week or a month) of the widget: a label over each date's column, named for its weekday. */
    private static int datesUnderTheirLabels(View view, String[] weekdays) throws Exception {
        if (!(view instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup group = (ViewGroup) view;
        Map<Integer, String> labels = new HashMap<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && !(child instanceof CheckedTextView)) {
                labels.put(child.getLeft(), ((TextView) child).getText().toString());
            }
        }
        int dates = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CheckedTextView) {
                Method date = child.getClass().getMethod("getDate");
                date.setAccessible(true);
                CalendarDay day = (CalendarDay) date.invoke(child);
                int weekday = day.getCalendar().get(Calendar.DAY_OF_WEEK);
                String label = labels.get(child.getLeft());
                // in Spanish Wednesday is "X"
                assertTrue(day.getDate() + " under " + label,
                        weekdays[weekday].substring(0, 2).equalsIgnoreCase(label) || weekday == Calendar.WEDNESDAY && "X".equals(label));
                dates++;
            } else {
                dates += datesUnderTheirLabels(child, weekdays);
            }
        }
        return dates;
    }
}
