package net.cyritro.features.mycalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.content.ContentValues;
import android.graphics.Color;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import net.cyritro.AppSandboxRunner;
import net.cyritro.BarContrast;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.mycalendar.activities.CalendarActivity;
import net.cyritro.features.mycalendar.fragments.mvvm.view.MyCalendarFragment;
import net.cyritro.global.models.CalendarEvent;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.calendar.CalendarUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import standin.devices.CalendarProviderStandIn;

import java.util.Calendar;

/** My calendar from Home: the month's backend events merged with the phone calendar's, today's listed under the month; a day without events says so; the weekday labels black by day, white at night. */
@RunWith(AppSandboxRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone the month and the day's list share
public class MyCalendarTest {

    @Test
    public void mergesBackendAndPhoneEvents() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        CalendarProviderStandIn.install();
        ContentValues tutoring = new ContentValues();
        tutoring.put(CalendarContract.Events.CALENDAR_ID, 1);
        tutoring.put(CalendarContract.Events.TITLE, "Tutoría de Álgebra");
        tutoring.put(CalendarContract.Events.DTSTART, System.currentTimeMillis());
        tutoring.put(CalendarContract.Events.DTEND, System.currentTimeMillis() + 3_600_000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CalendarContract.Events.CONTENT_URI, tutoring);

        CalendarActivity calendar = ContentScreens.open("calendar", "calendar", CalendarActivity.class);
        assertEquals("Mi calendario", String.valueOf(calendar.getSupportActionBar().getTitle()));
        // the month's week starts on Monday, each date under its weekday (not a column off where the locale starts on Sunday)
        WeekColumns.check(ContentScreens.onScreen(calendar, calendar.findViewById(R.id.itemCalendar)));
        // the weekday labels black by day (white at night, below)
        assertEquals(Color.BLACK, weekdayLabel(calendar.findViewById(R.id.itemCalendar)).getCurrentTextColor());
        // the month's events: the backend's and the phone's
        ContentScreens.await(() -> titles().contains("Concierto de Navidad") && titles().contains("Tutoría de Álgebra"));
        RecyclerView today = ContentScreens.rows(calendar.findViewById(R.id.rvMyCalendar), 1);
        // its title inside the row's tappable body
        assertEquals("Tutoría de Álgebra", ((TextView) ContentScreens.onScreen(calendar, ContentScreens.row(today, 0).findViewById(R.id.rlEventGlobal)).findViewById(R.id.tvTitle)).getText().toString());

        // a day of the month without events: its heading and the words saying so, no list
        StartFlow.tap(day(calendar.findViewById(R.id.itemCalendar), false));
        StartFlow.settle();
        assertEquals("No tienes eventos este día", ContentScreens.words(ContentScreens.onScreen(calendar, calendar.findViewById(R.id.tvNoEvents))));
        assertFalse(calendar.findViewById(R.id.rvMyCalendar).isShown());
        // back on today, its event and not those words
        StartFlow.tap(day(calendar.findViewById(R.id.itemCalendar), true));
        StartFlow.settle();
        assertFalse(calendar.findViewById(R.id.tvNoEvents).isShown());
        assertEquals("Tutoría de Álgebra", ((TextView) ContentScreens.row(ContentScreens.rows(calendar.findViewById(R.id.rvMyCalendar), 1), 0).findViewById(R.id.tvTitle)).getText().toString());

        CalendarActivity night = BarContrast.atNight(CalendarActivity.class, calendar.getIntent());
        StartFlow.settle();
        assertEquals(Color.WHITE, weekdayLabel(night.findViewById(R.id.itemCalendar)).getCurrentTextColor());
    }

    /** The first weekday label in the calendar widget. */
    private static TextView weekdayLabel(View view) {
        if (view.getClass().getSimpleName().equals("WeekDayView")) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = weekdayLabel(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Today's date in the month shown, or (today false) another date of this month no event falls on. */
    private static View day(View view, boolean today) throws Exception {
        if (view instanceof CheckedTextView && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            java.lang.reflect.Method getDate = view.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            CalendarDay date = (CalendarDay) getDate.invoke(view);
            if (today) return date.equals(CalendarDay.today()) ? view : null;
            for (Object event : MyCalendarFragment.getEventsList().toArray()) {
                Calendar starts = Calendar.getInstance();
                CalendarUtils.setCalendarTimeFormat(starts, (CalendarEvent) event, true);
                if (CalendarDay.from(starts).equals(date)) return null;
            }
            return date.getMonth() == CalendarDay.today().getMonth() && !date.equals(CalendarDay.today()) ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = day(((ViewGroup) view).getChildAt(i), today);
            if (found != null) return found;
        }
        return null;
    }

    private static java.util.List<String> titles() {
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (Object event : MyCalendarFragment.getEventsList().toArray()) {
            titles.add(((CalendarEvent) event).getTitle());
        }
        return titles;
    }
}
