/*
 * Exports app events into the device calendar in two asynchronous steps.
 * addEventsToPersonalCalendar skips each event for which the Instances table already finds a match
 * on its title within its time range. For each remaining event it builds ContentValues and starts
 * a query for calendar IDs, passing the values as the cookie. onQueryComplete takes the first
 * calendar ID, adds it and the device time zone to those values and starts the insert, while
 * onInsertComplete only logs the new row. The duplicate check runs synchronously through the
 * resolver on the calling thread.
 */
package net.cyritro.utils.calendar;

import android.app.Activity;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.cyritro.global.models.CalendarEvent;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.texts.HtmlParser;

/**
 * Lets you make a batch of Calendar Events
 */

public class CalendarQueryHandler extends AsyncQueryHandler {

    private static final String TAG = "CalendarQueryHandler";
    /**
     * Kept for isEventInCalendar, which queries synchronously outside the handler's asynchronous
     * calls.
     */
    private final ContentResolver mResolver;
    /**
     * Only _ID is requested, so onQueryComplete reads the calendar ID from column 0.
     */
    private final String[] calendarProjection = {CalendarContract.Calendars._ID};


    public CalendarQueryHandler(ContentResolver cr) {
        super(cr);
        this.mResolver = cr;
    }


    @Override
    public void onInsertComplete(int token, Object cookie, Uri uri) {
        // A null uri means no row came back from the insert, and nothing is logged.
        if (uri != null) {
            AppLog.d(TAG, "Insert complete "+uri.getLastPathSegment());
        }
    }

    @Override
    public void onQueryComplete(int token, Object cookie, Cursor cursor) {
        // With no cursor or no calendars the event is dropped: nothing is inserted and no error is
        // raised.
        if (cursor == null || !cursor.moveToFirst()) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        }
        // Only the first row is used; since the query has no selection or sort order, the event
        // goes into whichever calendar the provider lists first.
        long idCalendar = cursor.getLong(0);
        cursor.close();
        // The cookie is the ContentValues built in insertEvent, so each completed query inserts
        // exactly one event.
        ContentValues cv = (ContentValues) cookie;

        cv.put(CalendarContract.Events.CALENDAR_ID, idCalendar);
        AppLog.d(TAG,"Calendar query complete -> calendar id"+idCalendar);
        // The time zone is the device default at insert time, not one carried by the event.
        cv.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getID());
        printContentValues(cv);
        // The insert uses token 1 against the query's token 0, though neither callback reads the
        // token.
        startInsert(1,null, CalendarContract.Events.CONTENT_URI, cv);


    }

    /**
     * Debug helper that logs the value count and then each key with its value, printing null
     * values as null.
     */
    private void printContentValues(ContentValues cv){
        Iterator it = cv.valueSet().iterator();
        AppLog.d(TAG,"ContentValue Length :: " +cv.size());

        while(it.hasNext()){
            Map.Entry pairs = (Map.Entry)it.next();
            String key = (String)pairs.getKey();
            Object value = pairs.getValue();
            AppLog.d(TAG,"Key:" + key +", values:"+((value == null)? null: value.toString()));
        }
    }

    /**
     * Perform an asynchronous query to retrieve one Calendar ID
     * from the Android Calendars Provider
     *
     */
    private void insertEvent(Activity activity, CalendarEvent event){
        // Insert event into the DB
        ContentValues cv = new ContentValues();
        cv.put(CalendarContract.Events.GUESTS_CAN_MODIFY, false);
        cv.put(CalendarContract.Events.GUESTS_CAN_INVITE_OTHERS, false);
        cv.put(CalendarContract.Events.GUESTS_CAN_SEE_GUESTS, false);
        // Stores the app's own event id in ORIGINAL_ID.
        cv.put(CalendarContract.Events.ORIGINAL_ID, event.getId());


        // getTime returns the same number these Dates were built from, so DTSTART is startsAt
        // times MILLIS, for example 1,700,000,000 becomes 1,700,000,000,000.
        Date dateStart = new Date(event.getStartsAt());
        Date dateEnd = new Date(event.getEndsAt());

        // start and end timestamps are scaled from seconds to milliseconds
        cv.put(CalendarContract.Events.DTSTART, dateStart.getTime() * CalendarUtils.MILLIS);
        cv.put(CalendarContract.Events.DTEND, dateEnd.getTime() * CalendarUtils.MILLIS);

        cv.put(CalendarContract.Events.ALL_DAY, (event.isIsAllDay())? 1 : 0); //1 for true 0 for false
        cv.put(CalendarContract.Events.TITLE, event.getTitle());

        // The description is the toString of HtmlParser's result for the event's HTML text.
        cv.put(CalendarContract.Events.DESCRIPTION, HtmlParser.setTextViewHTML(new HtmlParser.TextViewParams("Evento",event.getId(), event.getTitle(),event.getDescription()), activity, true).toString());
        cv.put(CalendarContract.Events.ORGANIZER, event.getNameAuthor());

        AppLog.d(TAG, "Calendar query start");
        // Only the calendar lookup starts here; the insert waits until onQueryComplete receives an
        // ID and this cv as its cookie.
        startQuery(0,cv,CalendarContract.Calendars.CONTENT_URI, calendarProjection, null, null, null);
    }

    /**
     * Checks if an event with startsAt endsAt and title already exists
     * @param event the event to check in the phones calendar
     * @return Boolean value referred to result
     */
    private boolean isEventInCalendar(CalendarEvent event){
        // Seconds are scaled to milliseconds to match the Instances range.
        long fromTime = event.getStartsAt() * CalendarUtils.MILLIS;
        long toTime = event.getEndsAt() * CalendarUtils.MILLIS;
        String[] projection = {
                CalendarContract.Instances._ID,
                CalendarContract.Instances.BEGIN,
                CalendarContract.Instances.END,
                CalendarContract.Instances.EVENT_ID
        };

        // Uses the title as the search text over instances in the range, and any match counts as
        // already exported.
        Cursor cursor = CalendarContract.Instances.query(mResolver, projection, fromTime, toTime, event.getTitle());
        int count = cursor.getCount();
        cursor.close();

        if(count > 0){
            AppLog.d(TAG,"addEventsToPersonalCalendar: Event not exported, already exits in calendar");
            return true;
        }
        return false;

    }

    /**
     * Add events to the Phone's calendar
     * @param events list of events to export to the calendar
     */
    public void addEventsToPersonalCalendar(Activity activity, List<CalendarEvent> events){
        // Entries are not compared with each other, because each check only sees rows already
        // stored and inserts finish later; two identical entries in the list both get inserted.
        for (int i = 0; i < events.size(); i++) {
            if(!isEventInCalendar(events.get(i))){
                insertEvent(activity, events.get(i));
            }
        }
    }

}
