/*
 * Calendars, instance search and inserts behave more simply here than in Android's calendar
 * provider.
 */
package standin.devices;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

import org.robolectric.Robolectric;

/**
 * Stand-in for the phone's calendar provider (CalendarContract, authority com.android.calendar), which
 * Robolectric does not have: its events table in an in-memory SQLite database, queried and written as the
 * system provider does for the Events URI. install() registers it for the app under test.
 */
public final class CalendarProviderStandIn extends ContentProvider {

    private SQLiteDatabase db;

    public static CalendarProviderStandIn install() {
        return Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title TEXT,"
                + " description TEXT, dtstart INTEGER, dtend INTEGER, allDay INTEGER DEFAULT 0, eventLocation TEXT,"
                + " availability INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0, eventStatus INTEGER, eventTimezone TEXT,"
                + " hasAlarm INTEGER DEFAULT 0, original_id TEXT, organizer TEXT, guestsCanModify INTEGER,"
                + " guestsCanInviteOthers INTEGER, guestsCanSeeGuests INTEGER)");
        db.execSQL("CREATE VIEW instances AS SELECT _id, dtstart AS begin, dtend AS end, _id AS event_id, title FROM events WHERE deleted = 0");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        java.util.List<String> path = uri.getPathSegments();
        if (path.get(0).equals("calendars")) {
            // the phone's one local calendar
            android.database.MatrixCursor calendars = new android.database.MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            // Gives one calendar, id 1, with only the _ID column, whatever the projection or
            // selection asks for.
            calendars.addRow(new Object[]{1L});
            return calendars;
        }
        // Matches only the title and gives one instance per event, with no recurrence expansion.
        if (path.get(0).equals("instances")) {
            // instances/search/{begin}/{end}/{text}: the events that overlap the range and whose title holds the text
            return db.query("instances", projection, "begin <= ? AND end >= ? AND title LIKE ?",
                    new String[]{path.get(3), path.get(2), "%" + path.get(4) + "%"}, null, null, sortOrder);
        }
        return db.query("events", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Ignores the URI and checks no required column, unlike the system provider.
        return ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, db.insert("events", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("events", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("events", values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/event";
    }
}
