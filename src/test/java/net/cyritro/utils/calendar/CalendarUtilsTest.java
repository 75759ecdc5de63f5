/*
 * Tests three CalendarUtils rules without Android. expandEvents splits an event spanning several
 * days into one entry per day. setCalendarTimeFormat reads an entry's start or end into a
 * Calendar. excludeDuplicated drops incoming events whose title is already listed. The event
 * helper builds events from second-based times, and the at helper turns a stored time back into a
 * Calendar, whether it is in seconds or milliseconds.
 */
package net.cyritro.utils.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.cyritro.global.models.CalendarEvent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/** The rules my calendar's list and its export rest on, on plain dates (no Android needed). */
public class CalendarUtilsTest {

    @Test
    public void aFourDayEventBecomesOneEntryPerDayEachWithinItsDay() {
        // Dividing by 1000 gives a 10-digit seconds value, the unit at() multiplies back up.
        long monday10 = new GregorianCalendar(2026, Calendar.MARCH, 2, 10, 0).getTimeInMillis() / 1000; // the backend's seconds
        long thursday12 = new GregorianCalendar(2026, Calendar.MARCH, 5, 12, 0).getTimeInMillis() / 1000;
        // Monday 10:00 to Thursday 12:00 touches four calendar days, so four entries are expected.
        List<CalendarEvent> days = CalendarUtils.expandEvents(List.of(event("Congreso", monday10, thursday12)));
        assertEquals(4, days.size());
        for (int i = 0; i < days.size(); i++) {
            // Entry i must start and end on day 2+i, so no entry crosses midnight.
            assertEquals(2 + i, at(days.get(i).getStartsAt()).get(Calendar.DAY_OF_MONTH));
            assertEquals(2 + i, at(days.get(i).getEndsAt()).get(Calendar.DAY_OF_MONTH));
        }
        // The first day keeps the event's real start hour and the last keeps its real end hour;
        // only the days in between become all-day.
        assertEquals(10, at(days.get(0).getStartsAt()).get(Calendar.HOUR_OF_DAY));
        assertEquals(12, at(days.get(3).getEndsAt()).get(Calendar.HOUR_OF_DAY));
        assertTrue(days.get(1).isIsAllDay() && days.get(2).isIsAllDay());
    }

    @Test
    public void anEventIntoTheNextEveningIsListedOnBothItsDays() {
        long friday18 = new GregorianCalendar(2026, Calendar.MARCH, 6, 18, 0).getTimeInMillis() / 1000; // the backend's seconds
        long saturday20 = new GregorianCalendar(2026, Calendar.MARCH, 7, 20, 0).getTimeInMillis() / 1000;
        // Friday 18:00 to Saturday 20:00 touches two days: Friday's entry and a Saturday entry
        // ending at 20:00.
        List<CalendarEvent> days = CalendarUtils.expandEvents(List.of(event("Hackathon", friday18, saturday20)));
        assertEquals(2, days.size());
        for (int i = 0; i < days.size(); i++) {
            Calendar starts = Calendar.getInstance();
            Calendar ends = Calendar.getInstance();
            CalendarUtils.setCalendarTimeFormat(starts, days.get(i), true); // as the day's list reads them
            CalendarUtils.setCalendarTimeFormat(ends, days.get(i), false);
            assertEquals(6 + i, starts.get(Calendar.DAY_OF_MONTH));
            assertEquals(6 + i, ends.get(Calendar.DAY_OF_MONTH));
            // The year check catches a seconds value read as milliseconds, which would land in a
            // far earlier year.
            assertEquals(2026, ends.get(Calendar.YEAR));
        }
    }

    @Test
    public void eventsAlreadyListedAreLeftOutByTitle() {
        // Two titles appear in both lists, so only the third incoming event should remain; the
        // times are small arbitrary values.
        List<CalendarEvent> listed = List.of(event("Examen de Álgebra", 1, 2), event("Tutoría", 3, 4));
        List<CalendarEvent> more = new ArrayList<>(List.of(event("Examen de Álgebra", 1, 2), event("Tutoría", 3, 4), event("Entrega de prácticas", 5, 6)));
        List<CalendarEvent> kept = CalendarUtils.excludeDuplicated(listed, more);
        assertEquals(1, kept.size());
        assertEquals("Entrega de prácticas", kept.get(0).getTitle());
    }

    private static CalendarEvent event(String title, long startsAt, long endsAt) {
        CalendarEvent event = new CalendarEvent();
        event.setTitle(title);
        event.setStartsAt(startsAt);
        event.setEndsAt(endsAt);
        return event;
    }

    /** A time as the app reads it: seconds below 13 digits, else milliseconds. */
    private static Calendar at(long time) {
        Calendar c = Calendar.getInstance();
        // A 10-digit seconds value is multiplied by 1000; a 13-digit milliseconds value is used as
        // it is.
        c.setTimeInMillis(String.valueOf(time).length() < 13 ? time * 1000 : time);
        return c;
    }
}
