/*
 * Launch-time activity that applies the stored dark-mode preferences, then either shows a general
 * notification detail fragment inside its own layout or passes the launch extras on to
 * SplashActivity and finishes itself. Both steps run from onCreate after the layout is bound,
 * because the fragment container comes from mBinding.
 */
package net.cyritro.features.start;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import net.cyritro.R;
import net.cyritro.databinding.LoginActivityStartBinding;
import net.cyritro.features.notifications.fragments.mvvm.view.NotificationGeneralDetailFragment;
import net.cyritro.features.splash.activities.SplashActivity;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

public class StartActivity extends AppCompatActivity {

    private LoginActivityStartBinding mBinding;
    private Intent mActivityIntent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.login_activity_start);

        this.analyzeDarkMode();
        this.checkNotifications();
    }

    private void analyzeDarkMode() {

        boolean auto;
        boolean manual;
        AppCrueCryptedPrefs instance = AppCrueCryptedPrefs.getInstance();

        // With the university dark-mode option off, the saved auto and manual flags are reset to
        // false, so light mode is forced whatever was chosen before.
        if (!instance.getDarkModeUniversity()) {
            instance.setAutoDarkMode(false);
            instance.setManualDarkMode(false);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            auto = instance.getAutoDarkMode();
            manual = instance.getManualDarkMode();
            // Auto mode wins over the manual flag; the manual flag only applies when auto is off.
            if (auto) {
                Global.applySystemNightMode();
            } else {
                Global.changeDarkMode(manual);
            }
        }
    }

    private void checkNotifications() {
        mActivityIntent = getIntent();
        Intent splashActivity = new Intent(this, SplashActivity.class);
        // A null intent, or one without extras, goes straight to the splash screen with nothing
        // forwarded.
        if (mActivityIntent != null && mActivityIntent.getExtras() != null) {
            // A general notification keeps this activity open and skips the splash launch and
            // finish below.
            if (this.mActivityIntent.getExtras().containsKey("NOTIFICATION_GENERAL_KEY")) {
                showGeneralNotificationFragment();
                return;
            } else {
                splashActivity.putExtras(mActivityIntent.getExtras());
            }
        }
        splashActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(splashActivity);
        finish();
    }

    public void showGeneralNotificationFragment() {
        // The tag check stops a second copy from being added, for example when the activity is
        // recreated and the fragment manager has already restored the fragment.
        if (getSupportFragmentManager().findFragmentByTag("NotificationGeneralDetailFragment") != null) return;
        // Relies on checkNotifications having confirmed that the extras are present.
        Object notificationInfo = this.mActivityIntent.getExtras().get("NOTIFICATION_GENERAL_KEY");
        String notificationOrigin = this.mActivityIntent.getExtras().getString("NOTIFICATION_ORIGIN");

        getSupportFragmentManager().beginTransaction()
                .add(mBinding.startContainer.getId(), NotificationGeneralDetailFragment.Companion.newInstance(notificationInfo, notificationOrigin), "NotificationGeneralDetailFragment")
                .commit();
    }
}
