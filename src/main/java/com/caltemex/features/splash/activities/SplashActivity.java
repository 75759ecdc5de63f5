/*
 * Shows the splash screen only after a bound isolated service reports whether Magisk is present on
 * the device. onCreate inflates the layout and saves to the encrypted preferences which launch
 * extras (ACTION_KEY_TUI, ACTION_KEY_EVALOS) came with the intent. onResume then binds
 * IsolatedService, and the check runs when the connection arrives. If Magisk is found, a root
 * alert is shown whose cancel button exits the app. If it is not found, or the remote call throws,
 * SplashFragment is added to the container. The service is unbound after the check in every case.
 */
package com.caltemex.features.splash.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.databinding.DataBindingUtil;

import com.caltemex.AppCrueApplication;
import com.caltemex.IIsolatedService;
import com.caltemex.databinding.ActivitySplashBinding;
import com.caltemex.features.base.CoreActivity;
import com.caltemex.features.splash.fragments.mvvm.view.SplashFragment;
import com.caltemex.utils.alerts.AlertManager;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;
import com.caltemex.utils.secure.root.IsolatedService;

import net.cyritro.libuniversiacore.AppCrueAlert;

public class SplashActivity extends CoreActivity {

    public static final String TAG = "SplashActivity";
    /**
     * Set in onCreate; registerDownloadReceiver reads splashContainer from it, which works because
     * the service callback can only arrive after onResume.
     */
    ActivitySplashBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.d(TAG, "onCreate: ");
        binding = DataBindingUtil.setContentView(this, com.caltemex.R.layout.activity_splash);
        // Both calls only write launch flags to the encrypted preferences from the intent extras,
        // before the service is bound.
        unregisterAllReceivers();
        hideSystemUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.d(TAG, "onResume: ");
        // The bind runs on every resume, so returning to this screen repeats the root check; the
        // tag lookup in registerDownloadReceiver stops a second SplashFragment from being added.
        initActivity();
    }

    private void initActivity() {
        AppLog.d(TAG, "checkMagiskPresence");
        Intent intent = new Intent(this, IsolatedService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; the result arrives later in
        // onServiceConnected, not within this call.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {

        private IIsolatedService isolatedService;

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Wraps the binder in the AIDL proxy; every isMagiskPresent call after this is a
            // cross-process call.
            isolatedService = IIsolatedService.Stub.asInterface(iBinder);
            AppLog.d(TAG, "Isolated service bound");
            checkRootStatus();
        }

        private void checkRootStatus() {
            try {
                // A remote call that throws RemoteException if the service process dies or the
                // binder fails.
                if (isolatedService.isMagiskPresent()) {
                    AppLog.d(TAG, "Magisk found");
                    showRootedDeviceAlert();
                } else {
                    AppLog.d(TAG, "Magisk not found");
                    registerDownloadReceiver();
                }
                // Unbinding right after the decision means the connection is not kept between
                // resumes.
                unbindService(serviceConnection);
            } catch (RemoteException e) {
                // On a failed remote call the device is treated as not rooted, and the splash flow
                // goes on.
                unbindService(serviceConnection);
                registerDownloadReceiver();
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            AppLog.d(TAG, "Isolated service Unbound");
        }
    };

    /**
     * Only onCancel acts, by exiting through exitAndClean; accept and the custom button do
     * nothing. showAllowingStateLoss lets the alert appear even if the service answers after the
     * state was saved.
     */
    public void showRootedDeviceAlert() {
        AppLog.d(TAG, "showRootedDeviceAlert");
        AlertManager.getInstance(getApplicationContext())
                .getCustomAlert(AlertManager.AlertType.ROOT, new AppCrueAlert.AppCrueAlertListener() {

                    @Override
                    public void onAccept() {
                    }

                    @Override
                    public void onCancel() {
                        AppCrueApplication.getAppInstance().exitAndClean();
                    }

                    @Override
                    public void onCustomButtonClicked() {
                    }
                }).create().build()
                .showAllowingStateLoss(getSupportFragmentManager().beginTransaction(), AppCrueAlert.TAG);
    }

    private void unregisterAllReceivers() {
        // With no extras the flag is set to false, so a value left from an earlier launch is
        // cleared.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            AppCrueCryptedPrefs.getInstance().setLaunchShortcutTui(extras.containsKey("ACTION_KEY_TUI"));
        } else {
            AppCrueCryptedPrefs.getInstance().setLaunchShortcutTui(false);
        }
    }

    private void hideSystemUi() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            // ACTION_KEY_TUI drives both this widget flag and the shortcut flag set in
            // unregisterAllReceivers.
            AppCrueCryptedPrefs.getInstance().setLaunchWidgetTui(extras.containsKey("ACTION_KEY_TUI"));
            AppCrueCryptedPrefs.getInstance().setLaunchWidgetEvalos(extras.containsKey("ACTION_KEY_EVALOS"));
        }else{
            AppCrueCryptedPrefs.getInstance().setLaunchWidgetTui(false);
            AppCrueCryptedPrefs.getInstance().setLaunchWidgetEvalos(false);
        }
    }

    private void registerDownloadReceiver() {
        // The destroyed check avoids a transaction on a dead manager, and the tag lookup avoids
        // duplicates. commitAllowingStateLoss covers a callback that arrives after
        // onSaveInstanceState.
        if (!getSupportFragmentManager().isDestroyed()
                && getSupportFragmentManager().findFragmentByTag("SplashFragment") == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(binding.splashContainer.getId(), SplashFragment.newInstance(), "SplashFragment")
                    .commitAllowingStateLoss();
        }
    }
}
