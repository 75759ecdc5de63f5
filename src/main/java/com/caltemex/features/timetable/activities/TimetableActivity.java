/*
 * Reads the intent extras, uses the parcelled BaseItem's name as the screen title, places a single
 * TimetableFragment in the timetable container and logs an "openScreen" analytics event. The
 * fragment is only added when extras exist, while the event is logged in both cases, with a null
 * bundle when there are none.
 */
package com.caltemex.features.timetable.activities;

import android.os.Bundle;

import com.caltemex.R;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.timetable.fragments.mvvm.view.TimetableFragment;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.logs.AppLog;

import net.cyritro.libuniversiacore.BaseItem;

public class TimetableActivity extends BaseActivity {

    public static final String TAG = "TimetableActivity";
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timetable);

        Bundle params = getIntent().getExtras();
        if (params != null) {
            if (params.containsKey(BASE_INFO_ITEM)) {
                BaseItem mBaseInfoItem = params.getParcelable(BASE_INFO_ITEM);
                String mTitle = mBaseInfoItem.getName();
                // Adding the title under "nameKey" makes it part of the bundle that is passed to
                // logAnalytics at the end of onCreate.
                params.putString("nameKey", mTitle);
                setTitle(mTitle);
            }
            initActivity();
        } else {
            AppLog.w(TAG, "onCreate: TimetableActivity parameters are null");
        }
        logAnalytics(params);
    }

    /**
     * additionalParams is not read; every call logs the same event name and the same third
     * argument, whatever is passed in.
     */
    @Override
    public void logAnalytics(Bundle params, String... additionalParams) {
        Analytics analytics = Analytics.getInstance(this);
        analytics.logEvent("openScreen", params, "Produccion");
    }

    private void initActivity() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.timetableContainer, TimetableFragment.newInstance(), "TimetableFragment")
                .commitAllowingStateLoss();
    }
}
