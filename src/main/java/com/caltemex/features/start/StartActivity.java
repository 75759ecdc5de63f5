/*
 * Entry activity that applies the stored dark-mode choice and then routes the launch intent. If
 * the extras hold NOTIFICATION_GENERAL_KEY, it stays open and shows
 * NotificationGeneralDetailFragment. Any other launch forwards all extras to SplashActivity in a
 * new, cleared task and finishes.
 */
package com.caltemex.features.start;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import com.caltemex.R;
import com.caltemex.databinding.ActivityStartBinding;
import com.caltemex.features.notifications.fragments.mvvm.view.NotificationGeneralDetailFragment;
import com.caltemex.features.splash.activities.SplashActivity;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import net.cyritro.libuniversiacore.Global;

public class StartActivity extends AppCompatActivity {

    private ActivityStartBinding binding;
    /**
     * Kept for showGeneralNotificationFragment, which is reached only after handleIncomingIntent
     * has found non-null extras.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start);
        // Night mode is set before routing, so whichever screen comes next starts with it.
        applyDarkMode();
        handleIncomingIntent();
    }

        private void handleIncomingIntent() {
            intent = getIntent();
            final Intent intentSplash = new Intent(this, SplashActivity.class);
            if (intent != null && intent.getExtras() != null) {
                if (intent.getExtras().containsKey("NOTIFICATION_GENERAL_KEY")) {
                    showGeneralNotificationFragment();
                    return;
                } else {
                    intentSplash.putExtras(intent.getExtras());
                }
            }

            // NEW_TASK with CLEAR_TOP plus finish() leaves SplashActivity as the top of the task,
            // without this activity behind it.
            intentSplash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentSplash);
            finish();
        }

        private void applyDarkMode() {
            AppCrueCryptedPrefs prefs = AppCrueCryptedPrefs.getInstance();
            // When the university does not offer dark mode, both user choices are reset to false
            // and light mode is forced.
            if (!prefs.getDarkModeUniversity()) {
                prefs.setAutoDarkMode(false);
                prefs.setManualDarkMode(false);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else {
                boolean sysSetting = prefs.getAutoDarkMode();
                boolean manualSetting = prefs.getManualDarkMode();
                // The follow-system setting takes precedence; the manual choice is used only when
                // it is off.
                if (sysSetting){
                    Global.applySystemNightMode();
                }else{
                    Global.changeDarkMode(manualSetting);
                }
            }
        }

        public void showGeneralNotificationFragment() {
            // Returns early if the fragment is already attached, so no duplicate is added.
            if (getSupportFragmentManager().findFragmentByTag("NotificationGeneralDetailFragment") != null) {
                return;
            }
            // The key is read as Object and passed through unchanged; the origin is null when the
            // intent lacks it.
            Object noti_key = intent.getExtras().get("NOTIFICATION_GENERAL_KEY");
            String noti_origin = intent.getExtras().getString("NOTIFICATION_ORIGIN");

            getSupportFragmentManager().beginTransaction()
                    .add(binding.startContainer.getId(), NotificationGeneralDetailFragment.newInstance(noti_key, noti_origin), "NotificationGeneralDetailFragment")
                    .commit();
        }
}
