/*
 * Sets up a screen that shows MyCalendarFragment in R.id.calendarContainer, titles it from a
 * BaseItem passed in the launching intent's extras, and logs an "openScreen" analytics event.
 * onCreate reads the extras, sets the title, adds the fragment only when extras exist, and then
 * calls logAnalytics with that same bundle in both branches, so the bundle may be null there.
 */
package com.caltemex.features.mycalendar.activities;

import android.os.Bundle;

import com.caltemex.R;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.mycalendar.fragments.mvvm.view.MyCalendarFragment;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.logs.AppLog;

import net.cyritro.libuniversiacore.BaseItem;

/**
 * Activity for holding calendar.
 * This activity hold the MyCalendarFragment.
 */
public class CalendarActivity extends BaseActivity {
    public static final String TAG = "CalendarActivity";
    /**
     * Extras key under which the caller puts the parcelable BaseItem whose name becomes the screen
     * title.
     */
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";

    /**
     * On activity create
     *
     * @param savedInstanceState save state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(BASE_INFO_ITEM)) {
                BaseItem baseItem = bundle.getParcelable(BASE_INFO_ITEM);
                String title = baseItem.getName();
                // Writes the title into the extras bundle under "nameKey", so the bundle later
                // handed to logAnalytics carries it.
                bundle.putString("nameKey", title);
                setTitle(title);
            }
            // Runs whenever extras exist, even without BASE_INFO_ITEM; with no extras the
            // container is left empty.
            initActivity();
        } else {
            AppLog.w(TAG, "onCreate: CalendarActivity parameters are null");
        }

        logAnalytics(bundle);
    }

    /**
     * Inits activity.
     */
    private void initActivity() {
        // commitAllowingStateLoss lets the transaction go through even if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.calendarContainer, MyCalendarFragment.newInstance(), "MyCalendarFragment")
                .commitAllowingStateLoss();
    }


    /**
     * Log analytics.
     *
     * @param bundle    bundle
     * @param arguments arguments
     */
    @Override
    public void logAnalytics(Bundle bundle, String... arguments) {
        // The arguments are ignored; the event name and the "Produccion" value are fixed.
        Analytics.getInstance(this).logEvent("openScreen", bundle, "Produccion");
    }
}
