package com.caltemex.features.notifications.activities.view;

import android.os.Bundle;

import com.caltemex.R;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.notifications.fragments.mvvm.view.NotificationGeneralDetailFragment;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.logs.AppLog;

import net.cyritro.libuniversiacore.BaseItem;

/**
 * Hosts NotificationGeneralDetailFragment, handing it the intent extras as its arguments.
 */
public class NotificationGeneralActivity extends BaseActivity {

    // TAG
    public static final String TAG = "NotificationGenActivity";

    //Parameters
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";

    /**
     * Bundle with parameters
     */
    private Bundle extras;

    //<editor-fold desc="Clycle of the Activity">
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification_general);

        // Get parameters from bundle or intent
        extras = getIntent().getExtras();
        // Without extras no fragment is added; only a warning is logged and the container stays
        // empty.
        if (extras != null) {

            // Check exist BaseInfoItem or not in the parameters of bundle
            if (extras.containsKey(BASE_INFO_ITEM)) {
                // The title is written into extras before showNotifGeneralDetailFragment. The
                // fragment receives this same bundle, so it sees "nameKey" only because of this
                // order.
                String title = ((BaseItem) extras.getParcelable(BASE_INFO_ITEM)).getName();
                extras.putString("nameKey", title);
                setTitle(title);
            }
            // Show Notification General Detail Fragment
            if (savedInstanceState == null) {
                showNotifGeneralDetailFragment();
            }

        } else {
            AppLog.w(TAG, "onCreate: " + "NotificationGeneralActivity parameters are null");
        }

        // Analitics
        logAnalytics(extras);
    }

    /**
     * Ignores nameEvent and always logs "openScreen". params is null when the intent had no
     * extras.
     */
    @Override
    public void logAnalytics(Bundle params, String... nameEvent) {
        Analytics.getInstance(this).logEvent("openScreen", params, "Produccion");
    }
    //</editor-fold>

    //Method for launch the Notifications General Detail Fragment
    public void showNotifGeneralDetailFragment() {

        //create instance of the fragment
        NotificationGeneralDetailFragment notifGeneralFragment = new NotificationGeneralDetailFragment();
        //add fragment parameters in extras
        notifGeneralFragment.setArguments(extras);
        //show NotificationGeneralDetailFragment on the screen
        getSupportFragmentManager().beginTransaction()
                .add(R.id.notifGeneralContainer, notifGeneralFragment, "NotificationGeneralDetailFragment")
                .commit();
    }
}
