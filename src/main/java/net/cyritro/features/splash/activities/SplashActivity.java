package net.cyritro.features.splash.activities;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.databinding.DataBindingUtil;

import net.cyritro.IIsolatedService;
import net.cyritro.AppCrueApplication;
import net.cyritro.R;
import net.cyritro.databinding.LoginSplashActivityBinding;
import net.cyritro.features.base.CoreActivity;
import net.cyritro.features.splash.fragments.mvvm.view.SplashFragment;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.utils.alerts.AlertManager;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;
import net.cyritro.utils.secure.root.IsolatedService;

/**
 * This class represents the splash screen of the app.
 * Here, we verify if the device is rooted as first step.
 */
public class SplashActivity extends CoreActivity {
    // MARK: - Properties
    /**
     * TAG Log for the SplashActivity
     */
    public static final String TAG = "SplashActivity";

    /**
     * View binding for SplashActivity
     */
    public LoginSplashActivityBinding binding;

    /**
     * Whether the isolated service is currently bound by this activity.
     */
    private boolean mIsolatedServiceBound = false;

    /**
     * Initializes the SplashActivity.
     * - Setup the binding
     * - Setups the Shortcut action.
     * - Sets up widgets actions.
     *
     * @param savedInstanceState the saved instance for the activity.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.d(TAG, "onCreate: ");

        binding = DataBindingUtil.setContentView(this, R.layout.login_splash_activity);
        setupShortcutAction();
        setupWidgetsAction();

    }

    /**
     * OnResume override method.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppLog.d(TAG, "onResume: ");
        // The root check runs on every resume, not only at creation, so returning from the
        // background binds the isolated service again and repeats the check.
        checkMagiskPresence();
    }

    /**
     * OnPause override method. A bind still waiting for its connection is released here; the next
     * onResume binds again.
     */
    @Override
    public void onPause() {
        unbindIsolatedService();
        super.onPause();
    }

    /**
     * Unbinds the isolated service if it is bound.
     */
    private void unbindIsolatedService() {
        if (mIsolatedServiceBound) {
            mIsolatedServiceBound = false;
            unbindService(mIsolatedServiceConnection);
        }
    }

    /**
     * Checks if Magisk is present.
     * Launches the isolated process and uses an AIDL for use in the isolated process.
     */
    private void checkMagiskPresence() {
        AppLog.d(TAG, "checkMagiskPresence");

        // Bind the isolated service from this activity
        Intent mIsolatedService = new Intent(SplashActivity.this, IsolatedService.class);
        // BIND_AUTO_CREATE starts the service if it is not running. The check result arrives
        // later, through onServiceConnected.
        bindService(mIsolatedService, mIsolatedServiceConnection, Context.BIND_AUTO_CREATE);
        mIsolatedServiceBound = true;
    }

    /**
     * Service Connection to the Isolated service.
     * Once connected, it checks for Magisk through the service binder.
     */
    private final ServiceConnection mIsolatedServiceConnection = new ServiceConnection() {
        private IIsolatedService serviceBinder;

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The proxy sends each call to the isolated process over Binder, so every call on it
            // can throw RemoteException.
            serviceBinder = IIsolatedService.Stub.asInterface(service);

            AppLog.d(TAG, "Isolated service bound");
            // The check runs as soon as the connection exists, and the call waits for the isolated
            // process to answer.
            detectIsMagiskPresent();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            AppLog.d(TAG, "Isolated service Unbound");
        }

        /**
         * Checks if Magisk is present.
         *
         * @see #showRootedDeviceAlert() When Magisk is found then we show an alert to the user
         */
        private void detectIsMagiskPresent() {

            try {
                boolean isPresent = serviceBinder.isMagiskPresent();
                // If Magisk is found, only the alert is shown. The splash fragment is not added on
                // this path.
                if(isPresent){
                    AppLog.d(TAG, "Magisk found");
                    // Detected a rooted device
                    showRootedDeviceAlert();
                } else {
                    // Magisk no detected... Show next fragment
                    AppLog.d(TAG, "Magisk not found");
                    showSplashFragment();
                }
                // Unbinding after the answer lets the system stop the service. The next onResume
                // binds it again.
                unbindIsolatedService();
            } catch (RemoteException e) {
                // In case of error on the Isolated Process, show the next fragment.
                unbindIsolatedService();
                showSplashFragment();
                e.printStackTrace();
            }

        }

        /**
         * This method commits the next fragment on the Activity.
         * @see SplashFragment - transition to the Splash Fragment.
         */
        private void showSplashFragment() {
            // The answer arrives asynchronously, so the activity may already be destroyed.
            // Committing to a destroyed manager would throw.
            if(!getSupportFragmentManager().isDestroyed()
                    && getSupportFragmentManager().findFragmentByTag("SplashFragment") == null) {
                // commitAllowingStateLoss is used because the callback can arrive after the state
                // has been saved, where a plain commit would throw.
                getSupportFragmentManager().beginTransaction()
                        .add(binding.splashContainer.getId(), SplashFragment.newInstance(), "SplashFragment")
                        .commitAllowingStateLoss();
            }
        }
    };

    /**
     * Set up Shortcut/Widgets actions.
     * @see AppCrueCryptedPrefs - For TUI shortcut service.
     */
    private void setupShortcutAction() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            // Only the presence of the key counts. Its value is ignored.
            boolean isShortcutTUI = extras.containsKey("ACTION_KEY_TUI");
            // The flag is written on every launch, so a launch without the extra clears a value
            // stored by an earlier shortcut launch.
            AppCrueCryptedPrefs.getInstance().setLaunchShortcutTui(isShortcutTUI);
        } else {
            AppCrueCryptedPrefs.getInstance().setLaunchShortcutTui(false);
        }
    }

    /**
     * Set up Widgets actions.
     * @see AppCrueCryptedPrefs - For Widget services.
     */
    private void setupWidgetsAction() {
        AppCrueCryptedPrefs prefs = AppCrueCryptedPrefs.getInstance();
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();

            // ACTION_KEY_TUI also drives the shortcut flag in setupShortcutAction, so one extra
            // sets both flags.
            prefs.setLaunchWidgetTui(extras.containsKey("ACTION_KEY_TUI"));
            prefs.setLaunchWidgetDigitek(extras.containsKey("ACTION_KEY_DIGITEK"));
            prefs.setLaunchWidgetTesa(extras.containsKey("ACTION_KEY_TESA"));
            prefs.setLaunchWidgetSpec(extras.containsKey("ACTION_KEY_SPEC"));

            // SELDATRO WIDGETS

            prefs.setLaunchWidgetSeldatroSalto(extras.containsKey("ACTION_KEY_SELDATRO_SALTO"));
            prefs.setLaunchWidgetSeldatroElatec(extras.containsKey("ACTION_KEY_SELDATRO_ELATEC"));
            prefs.setLaunchWidgetSeldatroQrActivation(extras.containsKey("ACTION_KEY_SELDATRO_QR_ACTIVATION"));
            prefs.setLaunchWidgetSeldatroAssistance(extras.containsKey("ACTION_KEY_SELDATRO_ASSISTANCE"));
        } else {
            // Every widget flag is reset so that flags from a previous widget launch do not carry
            // over to a plain launch.
            prefs.setLaunchWidgetTui(false);
            prefs.setLaunchWidgetDigitek(false);
            prefs.setLaunchWidgetTesa(false);
            prefs.setLaunchWidgetSpec(false);

            // SELDATRO WIDGETS

            prefs.setLaunchWidgetSeldatroSalto(false);
            prefs.setLaunchWidgetSeldatroElatec(false);
            prefs.setLaunchWidgetSeldatroQrActivation(false);
            prefs.setLaunchWidgetSeldatroAssistance(false);
        }
    }

    /**
     * Shows the root dialog when Magisk was installed
     * -> Cancel option exits the app.
     * -> Accept option does nothing.
     * @see AppCrueAlert allows the dialog to be built, set CANCEL option, create, and build the dialog.
     */
    @SuppressLint("CommitTransaction")
    public void showRootedDeviceAlert() {

        AlertManager manager = AlertManager.Companion.getInstance(this);

        // Without a manager no alert is shown, and the splash fragment is not added either. The
        // screen stays on the bare layout.
        if(manager == null) {
            return;
        }

        // A resume repeats the check, so the alert is shown only if it is not showing already.
        if(getSupportFragmentManager().findFragmentByTag(AppCrueAlert.TAG) != null) {
            return;
        }

        AlertManager.AlertProperties rootedAlert = manager.getCustomAlert(AlertManager.AlertType.ROOT, new AppCrueAlert.AppCrueAlertListener() {
            @Override
            public void onCancel() {
                // Cierre de la aplicación
                AppCrueApplication.Companion.getAppInstance().exitAndClean();
            }

            // Accepting takes no action, so the splash fragment is not added after the alert.
            @Override
            public void onAccept() {
            }

            @Override
            public void onCustomButtonClicked() {
                // In root case, no custom button exists
            }

        });

        // The alert is shown with state loss allowed, because this runs from the service callback,
        // possibly after state was saved.
        rootedAlert
                .create()
                .build()
                .showAllowingStateLoss(getSupportFragmentManager().beginTransaction(),AppCrueAlert.TAG);
    }

}
