/*
 * Checks that My calendar's sync action copies the backend's events into the device calendar
 * without duplicates. Calendar permissions are granted and CalendarProviderStandIn is installed
 * before the screen opens. The sync menu item is clicked, the alert's OK is tapped, and the Events
 * table is then queried by title.
 */
package net.cyritro.features.mycalendar;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.database.Cursor;
import android.provider.CalendarContract;

import androidx.fragment.app.DialogFragment;

import net.cyritro.AppSandboxRunner;
import net.cyritro.StartFlow;
import net.cyritro.features.ContentScreens;
import net.cyritro.features.mycalendar.activities.CalendarActivity;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.ucomillas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import standin.devices.CalendarProviderStandIn;

/** My calendar's export: the backend's events added once each to the phone's calendar. */
@RunWith(AppSandboxRunner.class)
public class CalendarExportTest {

    @Test
    public void exportsTheEventsToThePhoneCalendar() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        CalendarProviderStandIn.install();
        CalendarActivity calendar = ContentScreens.open("calendar", "calendar", CalendarActivity.class);
        // The sync item exists as a view only once the action bar's menu is built, so the click
        // waits for it.
        StartFlow.await(() -> calendar.findViewById(R.id.menu_sync_cal) != null);
        calendar.findViewById(R.id.menu_sync_cal).performClick();
        // The fragment must already have its view, because requireView throws until then.
        StartFlow.await(() -> calendar.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG) instanceof DialogFragment
                && ((DialogFragment) calendar.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG)).getView() != null);
        StartFlow.tap(((DialogFragment) calendar.getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG)).requireView().findViewById(R.id.btnOk));
        // Waiting for one title and then settling gives the export time to finish, so the exact
        // counts of 1 below catch an event added twice.
        ContentScreens.await(() -> exported("Congreso de ingeniería") > 0);
        StartFlow.settle();
        assertEquals(1, exported("Concierto de Navidad"));
        assertEquals(1, exported("Congreso de ingeniería"));
    }

    /**
     * Counts Events rows whose title matches exactly, through a bound selection argument; returns
     * 0 when none match.
     */
    private static int exported(String title) {
        try (Cursor events = RuntimeEnvironment.getApplication().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events.DTSTART}, CalendarContract.Events.TITLE + " = ?", new String[]{title}, null)) {
            return events.getCount();
        }
    }
}
