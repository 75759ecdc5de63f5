package net.cyritro.features.mycalendar.activities;

import android.os.Bundle;

import net.cyritro.R;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.mycalendar.fragments.mvvm.view.MyCalendarFragment;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.utils.logs.AppLog;

/**
 * Activity that holds the calendar fragment
 */
public class CalendarActivity extends BaseActivity
{
    public static final String TAG = "CalendarActivity";
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";

    //region LIFECYCLE

    /**
     * Lifecycle method, it is invoked after the Activity created
     *
     * @param savedInstanceState Activity previous state
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.calendar_activity);

        Bundle mBundle = getIntent().getExtras();

        // Without extras the fragment is never added. The container stays empty and only a warning
        // is logged.
        if (mBundle != null)
        {
            if (mBundle.containsKey(BASE_INFO_ITEM))
            {
                BaseItem baseInfo = mBundle.getParcelable(BASE_INFO_ITEM);
                setTitle(baseInfo.getName());
            }

            // Add calendar fragment to calendar container
            showCalendarFragment();
        }
        else
        {
            AppLog.w(TAG, "onCreate: CalendarActivity parameters are null");
        }
    }

    /**
     * Add [{@link MyCalendarFragment}] to the fragment container,
     * To show the calendar
     */
    private void showCalendarFragment()
    {
        // On recreation this runs again and replaces any restored fragment with a fresh instance.
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.calendarContainer, MyCalendarFragment.newInstance(), "MyCalendarFragment").commitAllowingStateLoss();
    }

    //endregion LIFECYCLE
}
