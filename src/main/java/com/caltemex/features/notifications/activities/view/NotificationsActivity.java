/*
 * Hosts NotificationsFragment in flNotificationsContainer and passes it a filtered copy of the
 * intent extras. The copy holds only the navigation title, a message id and one notification list.
 * On first creation the fragment is added and the title set. On recreation the fragment manager
 * restores the fragment, so only the title is applied again from the extras.
 */
package com.caltemex.features.notifications.activities.view;

import android.os.Bundle;

import com.caltemex.R;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.notifications.fragments.mvvm.view.NotificationsFragment;
import com.caltemex.utils.global.Analytics;

public class NotificationsActivity extends BaseActivity {

    // TAG
    public static final String TAG = "NotificationsActivity";

    //Parameters
    public static final String BASE_INFO_ITEM = "mBaseInfoItem";

    //<editor-fold desc="Clycle of the Activity">
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notifications);

        // Get parameters from bundle or intent
        Bundle extras = getIntent().getExtras();
        //show NotificationsFragment on the screen, unless it was restored
        if (savedInstanceState == null) {
            // The fragment is added only when savedInstanceState is null, which keeps a second
            // copy from stacking over the restored one.
            showNotificationsFragment(extras);
        } else if (extras.containsKey("mDestinytitle")) {
            setTitle(extras.getString("mDestinytitle"));
        }
    }

    @Override
    public void logAnalytics(Bundle params, String... nameEvent) {
        // The event names passed in are ignored, and an openScreen event is always logged with the
        // given params.
        Analytics.getInstance(this).logEvent("openScreen", params, "Produccion");
    }
    //</editor-fold>

    //Method for launch the Notifications Fragment
    public void showNotificationsFragment(Bundle arguments) {

        NotificationsFragment fragment = NotificationsFragment.newInstance();
        Bundle infoArguments = new Bundle();

        // The title both labels this activity and is forwarded to the fragment.
        if (arguments.containsKey("mDestinytitle")) {
            String navTitle = arguments.getString("mDestinytitle");
            infoArguments.putString("mDestinytitle", navTitle);
            setTitle(navTitle);
        }

        if (arguments.containsKey("message_id")){
            infoArguments.putString("message_id",arguments.getString("message_id"));
        }

        // The commercial list takes precedence: when both keys are present, only
        // notificationsCommercial is forwarded.
        if (arguments.containsKey("notificationsCommercial")) {
            infoArguments.putParcelable("notificationsCommercial", arguments.getParcelable("notificationsCommercial"));
        } else if (arguments.containsKey("notifications")) {
            infoArguments.putParcelable("notifications", arguments.getParcelable("notifications"));
        }

        fragment.setArguments(infoArguments);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flNotificationsContainer, fragment, "NotificationsFragment").commit();
    }
}
