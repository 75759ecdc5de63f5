/*
 * Tesa widget provider that forwards every lifecycle callback to AppCrueAppWidgetProvider and then
 * logs it under its own tag. The superclass chooses the Tesa layout and its click intent from the
 * widget's provider info.
 */
package net.cyritro.utils.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.cyritro.utils.logs.AppLog;

public class TesaAppWidgetProvider extends AppCrueAppWidgetProvider {
    public static final String TAG = "TesaAppWidgetProvider";

    /**
     * The superclass constructor runs implicitly and logs its own line first.
     */
    public TesaAppWidgetProvider() {
        //empty constructor
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Views for all given ids are built and pushed by the superclass before this log line.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        AppLog.d(TAG, "onUpdate: ");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The superclass routes the broadcast to the matching lifecycle method, so a widget update
        // logs both onUpdate and onReceive.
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
        // The id arrays are handed to the superclass unchanged.
        super.onRestored(context, oldWidgetIds, newWidgetIds);
        AppLog.d(TAG, "onRestored: ");
    }
}
