/*
 * Hosts the timetable screen. An optional BaseItem in the launch extras sets the title, and
 * TimetableFragment is placed in its container whenever extras exist; with no extras only a
 * warning is logged.
 */
package net.cyritro.features.timetable.activities;

import android.os.Bundle;

import net.cyritro.R;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.timetable.fragments.mvvm.view.TimetableFragment;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.logs.AppLog;

public class TimetableActivity extends BaseActivity {
    public static final String TAG = "TimetableActivity";
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_timetable_activity);
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // The title is optional; the fragment is still shown when the item key is missing.
            if (extras.containsKey(BASE_INFO_ITEM)) {
                BaseItem baseInfoDetailItem = extras.getParcelable(BASE_INFO_ITEM);
                setTitle(baseInfoDetailItem.getName());
            }
            this.showTimetableFragment();
        } else {
            AppLog.w(TAG, "onCreate: TimetableActivity parameters are null");
        }
    }

    private void showTimetableFragment() {
        // replace keeps a single fragment in the container, and commitAllowingStateLoss avoids an
        // exception if the state was already saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.timetableContainer, TimetableFragment.newInstance(), "TimetableFragment")
                .commitAllowingStateLoss();
    }
}
