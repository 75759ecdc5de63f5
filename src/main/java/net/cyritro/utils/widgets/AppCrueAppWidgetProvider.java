/*
 * Builds the home-screen widget views for every widget id the system asks to update. Each widget's
 * provider info gives autoAdvanceViewId, whose resource entry name selects a Tui or Tesa layout.
 * That layout's root gets a click PendingIntent that opens StartActivity with a type-specific
 * extra. Every other lifecycle callback only calls the framework method and logs.
 */
package net.cyritro.utils.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import net.cyritro.R;
import net.cyritro.features.start.StartActivity;
import net.cyritro.utils.logs.AppLog;

/**
 * Shared provider for the Tui and Tesa widgets. The kind of widget is taken from the entry
 * name of autoAdvanceViewId in each widget's provider info.
 */
public class AppCrueAppWidgetProvider extends AppWidgetProvider {

    public static final String TAG = "AppCrueAppWidgetProvider";

    public AppCrueAppWidgetProvider() {
        // Runs each time the system creates the receiver for a broadcast, so this line is logged
        // once per delivered widget event.
        AppLog.d(TAG, "onUpdate: ");
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        AppLog.d(TAG, "onUpdate: ");

        // Each id is built and pushed separately, so one AppWidgetManager call is made per widget.
        for (int index : appWidgetIds) {
            appWidgetManager.updateAppWidget(index, buildRemoteViews(context, appWidgetManager, index));

        }
    }

    private RemoteViews buildRemoteViews(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        RemoteViews remoteView = null;
        AppWidgetProviderInfo widgetInfo = appWidgetManager.getAppWidgetInfo(widgetId);
        // The entry name, such as "widgetTesa", is the only input used to pick a layout and click
        // target.
        String widgetType = context.getResources().getResourceEntryName(widgetInfo.autoAdvanceViewId);

        // Matching is by resource entry name (widgetTui or widgetTesa); this app has no Evalos widget.
        if (widgetType.equals(context.getResources().getResourceEntryName(R.id.widgetTui))) {
            remoteView = new RemoteViews(context.getPackageName(), R.layout.widget_launcher_tui);
            remoteView.setOnClickPendingIntent(R.id.rlTuiWidget, createClickIntent(context, widgetType));
        } else if (widgetType.equals(context.getResources().getResourceEntryName(R.id.widgetTesa))) {
            remoteView = new RemoteViews(context.getPackageName(), R.layout.widget_launcher_tesa);
            remoteView.setOnClickPendingIntent(R.id.rlTesaWidget, createClickIntent(context, widgetType));
        }

        // Stays null when the entry name matches neither Tui nor Tesa.
        return remoteView;
    }

    private PendingIntent createClickIntent(Context context, String widgetType) {
        AppLog.d(TAG, "setWidgetExtras: ");
        Bundle extras = new Bundle();

        // check widget identifier value for decide which extra put into the Bundle
        if (widgetType.equals(context.getResources().getResourceEntryName(R.id.widgetTui))) {
            // For a "widgetTesa" entry name, the bundle gets ACTION_KEY_TESA, and
            // widgetType.hashCode() becomes the request code below. Any unmatched name falls
            // through to the ACTION_KEY_EVALOS extra.
            AppLog.d(TAG, "setWidgetExtras: WIDGET_KEY_TUI");
            extras.putString("ACTION_KEY_TUI", "ACTION_KEY_TUI");
        } else if (widgetType.equals(context.getResources().getResourceEntryName(R.id.widgetTesa))) {
            AppLog.d(TAG, "setWidgetExtras: WIDGET_KEY_TESA");
            extras.putString("ACTION_KEY_TESA", "ACTION_KEY_TESA");
        } else {
            AppLog.d(TAG, "setWidgetExtras: WIDGET_KEY_EVALOS");
            extras.putString("ACTION_KEY_EVALOS", "ACTION_KEY_EVALOS");
        }

        // redirect to 'StartActivity'
        Intent tuiIntent = new Intent(context, StartActivity.class);
        // StartActivity receives exactly one ACTION_KEY_* extra, whose key and value are the same
        // string.
        tuiIntent.putExtras(extras);
        // Each widget type has its own request code: intents differing only in extras would share one PendingIntent.
        // FLAG_IMMUTABLE stops the receiving side from changing the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, widgetType.hashCode(), tuiIntent, PendingIntent.FLAG_IMMUTABLE);

        // The returned intent is attached to the widget root in buildRemoteViews.
        return pendingIntent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The framework receiver turns widget broadcasts into calls such as onUpdate, so
        // overriding classes must keep calling super.
        super.onReceive(context, intent);
        AppLog.d(TAG, "onReceive: ");
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int widgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, widgetId, newOptions);
        AppLog.d(TAG, "onAppWidgetOptionsChanged: ");
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        AppLog.d(TAG, "onDeleted: ");
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        AppLog.d(TAG, "onEnabled: ");
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        AppLog.d(TAG, "onDisabled: ");
    }

    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        // The old and new id arrays are passed through unchanged; nothing here rebuilds views for
        // the restored ids.
        super.onRestored(context, oldWidgetIds, newWidgetIds);
        AppLog.d(TAG, "onRestored: ");
    }
}
