/*
 * Builds and shows three informational dialogs for exporting events to the device calendar: the
 * export prompt, the already-exported notice and the permission notice. Each method gets an
 * AlertManager for the application context and returns silently if there is none. It then builds
 * an INFO alert with a string resource as its text and relays the alert's button callbacks to the
 * caller's CalendarAlertsListener. Finally it sets the button labels and shows the alert in a new
 * transaction on the activity's support fragment manager.
 */
package net.cyritro.utils.calendar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.alerts.AlertManager;

/**
 * Shows all Alerts related with the Calendar functions
 */

public class CalendarAlerts {

    /**
     * Log tag only; the dialogs are shown under AppCrueAlert.TAG, not this value.
     */
    public static final String TAG = "CalendarAlerts";

    /**
     * Receives the dialog's button presses, relayed one to one from AppCrueAlert's listener by
     * each show method.
     */
    public interface CalendarAlertsListener{
        void onAccept();
        void onCancel();
        void onCustomButtonClicked();
    }

    /**
     * Shows alert aksing the user if wants to export events to their calendar
     * @param activity parent activity
     */
    public static void showExportEventsAlert(@NonNull AppCompatActivity activity, @NonNull final CalendarAlertsListener listener) {
        AlertManager alertManager = AlertManager.Companion.getInstance(activity.getApplicationContext());
        // Without an AlertManager no dialog appears and the listener is never called, so callers
        // must not wait on a callback.
        if(alertManager == null){
            return;
        }
        AppCrueAlert alert = alertManager.getCustomAlert(AlertManager.AlertType.INFO, new AppCrueAlert.AppCrueAlertListener() {
            @Override
            public void onAccept() {
                listener.onAccept();
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            // The export prompt does not forward this press, so the caller's onCustomButtonClicked
            // is never called from this dialog.
            @Override
            public void onCustomButtonClicked() {
            }
        })
                .setDescText(activity.getString(R.string.CALENDAR_EXPORT_EVENTS))
                .create()
                .build();
        // Both labels are set, so the user chooses between cancelling and accepting the export.
        alert.setBtnTextCancel(activity.getString(R.string.BTN_CANCEL));
        alert.setBtnTextOk(activity.getString(R.string.BTN_ACCEPT));

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // Uses a fresh transaction from the activity's support fragment manager, tagged with
        // AppCrueAlert.TAG like the other two dialogs.
        alert.showAllowingStateLoss(ft, AppCrueAlert.TAG);
    }


    /**
     * show the alert notifying to the user that events has been already exported
     */
    public static void showAlreadyExportedEventsAlert(@NonNull final AppCompatActivity activity, @NonNull final CalendarAlertsListener listener) {
        AlertManager alertManager = AlertManager.Companion.getInstance(activity.getApplicationContext());
        if(alertManager == null){
            return;
        }
        AppCrueAlert alert = alertManager.getCustomAlert(AlertManager.AlertType.INFO, new AppCrueAlert.AppCrueAlertListener() {
            @Override
            public void onAccept() {
                listener.onAccept();
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onCustomButtonClicked() {
                listener.onCustomButtonClicked();
            }
        })
                .setDescText(activity.getString(R.string.CALENDAR_EVENTS_ALREADY_EXPORTED))
                .create()
                .build();
        // The cancel label is null here, whereas the export prompt gives it text; only the accept
        // label is set.
        alert.setBtnTextCancel(null);
        alert.setBtnTextOk(activity.getString(R.string.BTN_ACCEPT));

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        alert.showAllowingStateLoss(ft, AppCrueAlert.TAG);
    }

    /**
     * Shows alert telling that we need permissions for export the events to the calendar
     * @param activity parrent activity
     */
    public static void showNeedPermissionsAlert(@NonNull final AppCompatActivity activity, @NonNull final CalendarAlertsListener listener) {
        AlertManager alertManager = AlertManager.Companion.getInstance(activity.getApplicationContext());
        if(alertManager == null){
            return;
        }
        AppCrueAlert alert = alertManager.getCustomAlert(AlertManager.AlertType.INFO, new AppCrueAlert.AppCrueAlertListener() {
            @Override
            public void onAccept() {
                listener.onAccept();
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onCustomButtonClicked() {
                listener.onCustomButtonClicked();
            }
        })
                .setDescText(activity.getResources().getString(R.string.CALENDAR_PERMISSION_EXPORT_EVENTS))
                .create()
                .build();
        // As in the already-exported notice, the cancel label is null and only the accept label is
        // set.
        alert.setBtnTextCancel(null);
        alert.setBtnTextOk(activity.getString(R.string.BTN_ACCEPT));

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        alert.showAllowingStateLoss(ft, AppCrueAlert.TAG);
    }

}
