package net.cyritro.utils.calendar;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import androidx.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.cyritro.global.models.CalendarEvent;
import net.cyritro.libuniversiacore.BackgroundTask;
import net.cyritro.libuniversiacore.DateUtils;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.logs.AppLog;

/**
 * Helps in tasks related to calendar
 */

public class CalendarUtils {

    public static final String TAG = "CalendarUtils";
    /**
     * Factor from seconds to milliseconds.
     */
    public static final long MILLIS = 1000;
    /**
     * Reads the device calendar events starting between from and to, and delivers them to the callback
     * */
    public static void getDeviceCalEvents(ContentResolver contentResolver, Calendar from, Calendar to, @NonNull final EventsReadCallback callback){
        final List<CalendarEvent> events = new ArrayList<>();
        // The cursor indexes read below follow this order: 1 title, 2 description, 3 start, 4 end,
        // 10 the second ALL_DAY. Reordering the projection shifts them.
        String[] projection = new String[] {
                CalendarContract.Events.CALENDAR_ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DESCRIPTION,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND,
                CalendarContract.Events.ALL_DAY,
                CalendarContract.Events.EVENT_LOCATION,
                CalendarContract.Events.AVAILABILITY,
                CalendarContract.Events.DELETED,
                CalendarContract.Events.STATUS,
                CalendarContract.Events.ALL_DAY
        };
        // Keeps events whose start lies within from and to in epoch milliseconds, both ends
        // inclusive, and skips rows flagged deleted.
        String selection = "(( " + CalendarContract.Events.DTSTART + " >= " + from.getTimeInMillis() + " ) AND ( " + CalendarContract.Events.DTSTART + " <= " + to.getTimeInMillis() + " ) AND (" + CalendarContract.Events.DELETED + " != 1))";
        // The query itself runs on the calling thread; only reading the rows is moved to the
        // background task.
        final Cursor eventCursor = contentResolver.query(CalendarContract.Events.CONTENT_URI, projection, selection, null, null);

        new BackgroundTask() {
            @Override
            public void onPreExecute() {

            }
            @Override
            public void doInBackground(){
                // A null or empty cursor leaves the list empty, and the callback still receives
                // it.
                try {
                if(eventCursor != null && eventCursor.moveToFirst()){
                    do{
                        CalendarEvent event = new CalendarEvent();
                        event.setTitle(eventCursor.getString(1));
                        event.setDescription(eventCursor.getString(2));
                        // Start and end stay in milliseconds, as stored by the provider.
                        event.setStartsAt(eventCursor.getLong(3));
                        event.setEndsAt(eventCursor.getLong(4));
                        event.setIsAllDay("1".equals(eventCursor.getString(10)));
                        event.setEventType(CalendarEvent.EventType.GOOGLE_CAL_EVENT);
                        events.add(event);
                    }while (eventCursor.moveToNext());
                }
                } finally {
                    if (eventCursor != null) {
                        eventCursor.close();
                    }
                }
            }

            @Override
            public void onPostExecute() {
                if(callback != null){
                    callback.onEventsReceived(events);
                }
            }
        }.execute();

    }

    /**
     * Resets the Calendar's time to Start of the day
     */
    private static void resetHourToDayStart(Calendar c){
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Resets the Calendar's time to end of the day
     */
    private static void resetHourToDayEnd(Calendar c){
        // Moves to the last second of the same day; the date itself is unchanged.
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 59);
    }

    /**
     * Timestamps with fewer than 13 digits are taken as seconds and scaled by 1000. For example,
     * 1700000000 (10 digits) becomes 1700000000000, while a 13-digit value is used as is. The
     * digit count of startsAt decides the scaling for both start and end.
     */
    public static void setCalendarTimeFormat(Calendar c, CalendarEvent event, boolean isStartTime){
        long ratio = (String.valueOf(event.getStartsAt()).length() < 13)? MILLIS :  1;
        if(Boolean.TRUE.equals(isStartTime)){
            c.setTime(new Date(event.getStartsAt() * ratio));
        }else{
            c.setTime(new Date(event.getEndsAt() * ratio));
        }
    }

    /**
     * Splits a span of diffDays calendar days into one entry per day, and each copy keeps the
     * original start and end in the override fields. Day 1 runs from the real start to 23:59:59,
     * the last day runs from midnight to the real end, and the days in between are all-day
     * entries.
     */
    private static void addEvents(List<CalendarEvent> events, CalendarEvent event, long diffDays){
        long ratio = (String.valueOf(event.getStartsAt()).length() < 13)? MILLIS :  1;
        for (long i = 1; i <= diffDays ; i++) {
            if(i == 1){
                // primer dia
                CalendarEvent eventline = new CalendarEvent(event);
                eventline.setIsAllDay(false);
                eventline.setOverrideEndsAt(event.getEndsAt());
                eventline.setOverrideStartsAt(event.getStartsAt());

                Calendar c = Calendar.getInstance();
                setCalendarTimeFormat(c, eventline, true);
                CalendarUtils.resetHourToDayStart(c);
                c.add(Calendar.DAY_OF_YEAR, 1);
                c.add(Calendar.SECOND, -1);
                //Here the time is 23:59:59
                eventline.setEndsAt(c.getTimeInMillis() / ratio);
                events.add(eventline);
            }else if (i == diffDays) {
                // ultimo dia
                CalendarEvent eventline = new CalendarEvent(event);
                eventline.setOverrideEndsAt(event.getEndsAt());
                eventline.setOverrideStartsAt(event.getStartsAt());

                Calendar c = Calendar.getInstance();
                setCalendarTimeFormat(c, eventline, false);
                CalendarUtils.resetHourToDayStart(c);
                eventline.setIsAllDay(false);
                eventline.setStartsAt(c.getTimeInMillis() / ratio);
                events.add(eventline);
            }else{
                // dias intermedios
                CalendarEvent eventline = new CalendarEvent(event);
                eventline.setOverrideEndsAt(event.getEndsAt());
                eventline.setOverrideStartsAt(event.getStartsAt());
                Calendar c = Calendar.getInstance();
                setCalendarTimeFormat(c, eventline, true);
                CalendarUtils.resetHourToDayStart(c);

                // Day i of the span is i-1 days after the start day. With diffDays 4, i = 2 and i
                // = 3 cover the second and third days.
                c.add(Calendar.DAY_OF_YEAR, (int) i - 1);
                eventline.setStartsAt(c.getTimeInMillis());

                // A fresh instance built from the event's own start, so the end is computed
                // independently of the start moved above.
                c = Calendar.getInstance();
                setCalendarTimeFormat(c, event, true);
                CalendarUtils.resetHourToDayEnd(c);

                c.add(Calendar.DAY_OF_YEAR, (int) i - 1);
                eventline.setEndsAt(c.getTimeInMillis());
                eventline.setIsAllDay(true);
                events.add(eventline);
            }
        }
    }

    /**
     * Counts whole days in either order, truncated. For example, 36 hours gives 1, which is
     * returned as 0, and 50 hours gives 2.
     */
    public static long diffDates(Date dateStart, Date dateEnd){
        long diff = Math.abs(dateEnd.getTime() - dateStart.getTime());
        long differenceDates = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        return (differenceDates == 1)? 0 : differenceDates;
    }

    /**
     * Excludes events that are already on calendarEvents but adittionalEvents also has it
     * @param calendarEvents events already in the calendar
     * @param additionalEvents events to add; duplicates are removed from this list
     * @return the additional events that are not duplicated
     */
    public static List<CalendarEvent> excludeDuplicated(@NonNull List<CalendarEvent> calendarEvents, @NonNull List<CalendarEvent> additionalEvents){
        // Matching is by title only, and a null title never matches.
        List<CalendarEvent> events = new ArrayList<>();
        // cargar eventos ya existentes
        if(calendarEvents.isEmpty()){
            events.addAll(additionalEvents);
            return additionalEvents;
        }

        // Matches are removed from additionalEvents in place, so the caller's list shrinks.
        for (int i = 0; i < additionalEvents.size(); i++) {
            for (int j = 0; j < calendarEvents.size(); j++) {
                String currentTitle = additionalEvents.get(i).getTitle();
                if(currentTitle != null && currentTitle.equals(calendarEvents.get(j).getTitle())){
                    //Eliminamos el elemento pero no lo agregamo al final list de eventos
                    CalendarEvent eventDeleted = additionalEvents.remove(i);
                    AppLog.d(TAG,"excludeDuplicated: Event removed cause is duplicated -> "+eventDeleted.getTitle());
                    // the next element moved into index i, check it on the next pass
                    i--;
                    break;
                }

                // An event is kept only after the last calendar event has been compared without a
                // match.
                if(j == calendarEvents.size() -1){
                    events.add(additionalEvents.get(i));
                }
            }
        }

        return events;

    }

    /**
     * Convert the events to list using diff of startsAt end endsAt, if they are different dates we create a event of diff numDays length
     * @param events events to expand
     * @return list of converted events
     */
    public static List<CalendarEvent> expandEvents(List<CalendarEvent> events){
        List<CalendarEvent> expanded = new ArrayList<>();
            if (events != null && !events.isEmpty()) {
                for (CalendarEvent event : events) {
                    final Date dateStart = new Date((event.getStartsAt()));
                    final Date dateEnd = new Date((event.getEndsAt()));

                    Date start = dateStart;
                    Date end = dateEnd;

                    // Same 13-digit rule as setCalendarTimeFormat: shorter values are seconds.
                    if(String.valueOf(event.getStartsAt()).length() < 13){
                        start = new Date(event.getStartsAt() * MILLIS);
                        end = new Date(event.getEndsAt() * MILLIS);
                    }

                    // agregar eventos a la lista de eventos que mis amigos ven
                    Calendar startDay = Calendar.getInstance();
                    startDay.setTime(start);
                    CalendarUtils.resetHourToDayStart(startDay);
                    Calendar endDay = Calendar.getInstance();
                    // The day of the event's last instant, so an end at midnight stays on the day before.
                    endDay.setTimeInMillis(end.getTime() - 1);
                    CalendarUtils.resetHourToDayStart(endDay);
                    // All-day events keep the 24-hour count, which leaves a one-day one whole.
                    long diffDays = event.isIsAllDay() ? CalendarUtils.diffDates(start, end) + 1
                            : Math.round((endDay.getTimeInMillis() - startDay.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1)) + 1;
                    // Events ending at or before their start are kept unchanged.
                    if(end.getTime() > start.getTime() && diffDays > 1){
                        CalendarUtils.addEvents(expanded, event, diffDays);
                    }else{
                        expanded.add(event);
                    }
                }
            }
        return expanded;
    }

    /**
     * Check if there is any event for a determined date
     * @param events days that have events
     * @param date day to check
     * @return true if the day is in the list
     */
    public static boolean dayHasEvent(List<CalendarDay> events, CalendarDay date){
        boolean hasEvent = false;
        // A null list or a null date yields false.
        if(events != null && date != null){
            for (CalendarDay e : events) {
                // Days are compared by the text of their dates, ignoring case.
                if(e.getDate().toString().equalsIgnoreCase(date.getDate().toString())){
                    hasEvent = true;
                    break;
                }
            }
        }
        return hasEvent;
    }

    /**
     * Take lang and return the pattern to get the day to appear
     * @param lang, lenguage actually selected
     * @return String
     */

    public static String getDatePattern(String lang){
        // The quoted 'de' is literal text. For "eu", a numeric year/month/day pattern is used
        // instead.
        String pattern = "d 'de' MMMM";
        if ("eu".equalsIgnoreCase(lang)){
            pattern = "yyyy/MM/dd";

        }
        return pattern;
    }

    /**
     * Take Date and lang and return a list where sorting correctly get in first  the diference the not today days then today and then the next days
     * @param pattern, the type of order than you wait in the order pattern, this could be setting with the getDatePattern method
     * @return the formatted days, from four days ago to two days ahead
     */

    public static String[] getCalculatedDate(String pattern){

        // Index 4 is today. Indexes 0 to 3 are four to one days back, and indexes 5 and 6 are the
        // next two days.
        String[] days = {"","","","","","",""};
        DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        String date;
        Calendar cal = Calendar.getInstance();

        cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -4);
        date = dateFormat.format(new Date(cal.getTimeInMillis()));
        // Drops a single leading zero, so "07" becomes "7".
        date = date.replaceFirst("^0", "");
        days[0] = date;

        cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -3);
        date = dateFormat.format(new Date(cal.getTimeInMillis()));
        date = date.replaceFirst("^0", "");
        days[1] = date;

        cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -2);
        date = dateFormat.format(new Date(cal.getTimeInMillis()));
        date = date.replaceFirst("^0", "");
        days[2] = date;

        cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -1);
        date = dateFormat.format(new Date(cal.getTimeInMillis()));
        date = date.replaceFirst("^0", "");
        days[3] = date;

        cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, 0);
        date = dateFormat.format(new Date(cal.getTimeInMillis()));
        date = date.replaceFirst("^0", "");
        days[4] = date;

        cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, 1);
        date = dateFormat.format(new Date(cal.getTimeInMillis()));
        date = date.replaceFirst("^0", "");
        days[5] = date;

        cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, 2);
        date = dateFormat.format(new Date(cal.getTimeInMillis()));
        date = date.replaceFirst("^0", "");
        days[6] = date;

        return days;
    }

    /**
     * Builds a readable date for a day of the current month
     * @param day day of the month
     * @return weekday, day, month and year as text
     */
    public static String getCalendarReadableDateForDay(int day, Context context) {

        int yearInt = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added before asking for the month name.
        String month = DateUtils.getMonthForInt(Calendar.getInstance().get(Calendar.MONTH) + 1,context);



        Calendar c = Calendar.getInstance();
        // Uses the current year and month. Calendar is lenient by default, so a day past the
        // month's end rolls into the next month for the weekday, while the month text stays the
        // current one.
        c.set(Calendar.getInstance().get(Calendar.YEAR),Calendar.getInstance().get(Calendar.MONTH),day);
        // Gives the weekday name in the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        String dayWeek = sdf.format(c.getTime());


        return dayWeek + " " +
                day + " " +
                context.getResources().getString(R.string.LABEL_OF_TIME) + " " +
                month + " " +
                context.getResources().getString(R.string.LABEL_OF_TIME) + " " +
                yearInt;

    }

    public static String getCalendarItemsReadableFullDate(Context context) {

        int yearInt = Calendar.getInstance().get(Calendar.YEAR);
        String month = DateUtils.getMonthForInt(Calendar.getInstance().get(Calendar.MONTH) + 1,context);

        // Two spaces separate the calendar label from the "today" label.
        String prependToDate = context.getResources().getString(R.string.TAB_BAR_CALENDAR) + "  " +
                context.getResources().getString(R.string.DASHBOARD_TODAY) + " ";
        String today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + " " +
                context.getResources().getString(R.string.LABEL_OF_TIME) + " " +
                month + " " +
                context.getResources().getString(R.string.LABEL_OF_TIME) + " " +
                yearInt;



        return prependToDate + today;


    }

    /**
     * Receives the events read from the device calendar; the list may be empty.
     */
    public interface EventsReadCallback{
        void onEventsReceived(List<CalendarEvent> events);
    }
}
