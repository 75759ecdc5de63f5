package net.cyritro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** A launcher's side of the app's home screen widgets, as the system runs it. */
public final class LauncherWidget {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private static int lastId;

    private LauncherWidget() {
    }

    /**
     * Places the widget of the manifest's receiver whose provider info is providerInfo: the system reads that info,
     * binds a widget id and has the receiver update it; the launcher shows the views it answers with.
     */
    public static View place(int providerInfo) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA)) {
            if (receiver.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER) == providerInfo) {
                info.provider = new ComponentName(app, receiver.activityInfo.name);
            }
        }
        XmlResourceParser xml = app.getResources().getXml(providerInfo);
        while (xml.next() != XmlPullParser.START_TAG) {
        }
        info.initialLayout = xml.getAttributeResourceValue(ANDROID, "initialLayout", 0);
        info.autoAdvanceViewId = xml.getAttributeResourceValue(ANDROID, "autoAdvanceViewId", 0);
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        int id = ++lastId;
        shadowOf(widgets).addBoundWidget(id, info);
        AppWidgetProvider provider = (AppWidgetProvider) Class.forName(info.provider.getClassName()).getConstructor().newInstance();
        provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        return shadowOf(widgets).getViewFor(id);
    }

    /** The user taps the placed widget's view clickId: the activity its click starts. */
    public static Activity tap(int providerInfo, int clickId) throws Exception {
        place(providerInfo).findViewById(clickId).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
    }
}
