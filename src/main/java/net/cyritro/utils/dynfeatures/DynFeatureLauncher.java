/*
 * Opens an activity from an on-demand Play feature module and installs the module first when
 * needed. launchFeature starts the activity at once when Play services are unavailable or the
 * module is already installed. Otherwise it requests the install and shows the loader once the
 * request is accepted. After a successful request it hands off to an install checker, which either
 * opens the activity or reports a timeout. One shared instance keeps the most recent activity, and
 * every callback uses that activity for toasts, the loader and startActivity, so the activity must
 * be a BaseActivity or the casts throw ClassCastException.
 */
package net.cyritro.utils.dynfeatures;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallRequest;

import net.cyritro.AppCrueApplication;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.global.DynamicFeatureInstallChecker;
import net.cyritro.utils.logs.AppLog;

public class DynFeatureLauncher {

    private static DynFeatureLauncher mInstance;

    final public static String MODULE_SYM_START_ACTIVITY = "net.cyritro.dynsymposium.ui.activities.events.mvvm.view.SymEventsActivity";

    final public static String MODULE_DIR_START_ACTIVITY = "net.cyritro.dyndirectory.ui.activities.mvvm.view.DirSearchActivity";
    final public static String MODULE_MSG_DIFF_START_ACTIVITY = "net.cyritro.dynmessagediffusion.ui.activities.mvvm.view.MessageDiffusionActivity";


    /**
     * Each getInstance call replaces this activity, so callbacks from an earlier install act on
     * the activity that asked last.
     */
    private AppCompatActivity mActivity;

    public final static String TAG = "DynFeatureLauncher";
    public final static String FEATURE_ID_SYM = "dynSymposium";
    public final static String FEATURE_ID_DIR = "dynDirectory";
    public final static String FEATURE_ID_MSG_DIFF = "dynMessageDiffusion";

    public final static String BASE_ITEM = "BASE_ITEM";

    private final static String TIMEOUT_MSG = "No se encontró instalada la feature!!!";

    public static synchronized DynFeatureLauncher getInstance(AppCompatActivity activity) {
        if(mInstance == null){
            mInstance = new DynFeatureLauncher();
        }
        mInstance.mActivity = activity;
        return mInstance;
    }

    private void showLoading(){
        ((BaseActivity)mActivity).showLoader(true);
    }

    private void hideLoading(){
        ((BaseActivity)mActivity).showLoader(false);
    }

    void onInstallStarted(Integer sessionId) {
        // Posting to the main looper runs showLoading on the UI thread, whichever thread the
        // listener was called on.
        new Handler(Looper.getMainLooper())
                .post(this::showLoading);
    }

    /**
     * Shows the no-internet toast for any failure, whatever the exception says.
     */
    void onInstallFailed(Exception exception) {
        Toast.makeText(mActivity, mActivity.getString(R.string.NO_INTERNET_ERROR), Toast.LENGTH_LONG)
                .show();

        new Handler(Looper.getMainLooper())
                .post(this::hideLoading);
    }

    /**
     * This runs on completion whether the task succeeded or failed. The checker only starts when
     * the install request succeeded.
     */
    private void onInstallComplete(
            SplitInstallManager splitInstallManager,
            final String module,
            final String activity,
            final BaseItem item, Task<Integer> task) {

        // Only a successful request starts the checker. A failed request is handled by
        // onInstallFailed.
        if (task.isSuccessful()) {
            openDynView(splitInstallManager, module, activity, item);
        }
    }

    private void launchComp(final String module, final String activity, final BaseItem item) {
        SplitInstallRequest request = SplitInstallRequest.newBuilder()
                .addModule(module)
                .build();
        SplitInstallManager splitInstallManager = AppCrueApplication.Companion.getAppInstance().getSplitInstallManager();

        // A module that is already installed skips the install request entirely.
        if (!splitInstallManager.getInstalledModules().contains(module)) {
            // Two separate InstallListener instances are attached: the success one reports that
            // the session started and the failure one shows the error, while the completion lambda
            // runs in both cases.
            splitInstallManager
                    .startInstall(request)
                    .addOnSuccessListener(new InstallListener(this))
                    .addOnCompleteListener(task -> onInstallComplete(splitInstallManager, module, activity, item, task))
                    .addOnFailureListener(new InstallListener(this));
        } else {
            startCompActivityFeature(activity, item);
        }

    }

    private void openDynView(SplitInstallManager splitInstallManager, final String module, final String activity, final BaseItem item) {
        // The checker gets the manager, the module name and 20. Both callbacks switch to the UI
        // thread before they touch mActivity.
        DynamicFeatureInstallChecker installChecker = new DynamicFeatureInstallChecker(
                splitInstallManager,
                module,
                20,
                new DynamicFeatureInstallChecker.Callback() {

                    @Override
                    public void onInstalled() {
                        AppLog.i(TAG, "openDynView - " + module + " - onInstalled");
                        mActivity.runOnUiThread(() -> {
                            startCompActivityFeature(activity, item);
                        });
                    }

                    @Override
                    public void onTimeout() {
                        AppLog.i(TAG, "openDynView - " + module + " - onTimeout");
                        // The timeout path hides the loader itself, because no activity start
                        // follows to do it.
                        mActivity.runOnUiThread(() -> {
                            Toast.makeText(mActivity, TIMEOUT_MSG, Toast.LENGTH_LONG).show();
                            ((BaseActivity) mActivity).showLoader(false);
                        });
                    }

                });
        installChecker.start();
    }

    private void startCompActivityFeature(String activity, BaseItem item) {
        Intent intent = new Intent();

        // Only the directory activity gets the item as an extra. Every other activity receives a
        // bare intent.
        if (activity.equals(MODULE_DIR_START_ACTIVITY)){
            intent.putExtra(BASE_ITEM, item);
        }

        // The target is resolved by class name within the fixed package, so a wrong activity
        // string fails only when startActivity runs.
        intent.setClassName("net.cyritro.ucomillas", activity);

        // The loader is hidden after the start, which clears it on the install path where it was
        // shown.
        mActivity.startActivity(intent);

        ((BaseActivity)mActivity).showLoader(false);
    }

    public void launchFeature(final String module, final String activity, final BaseItem item) {
        // Without Play services no install is tried, and the activity is started as if its module
        // were present.
        if (!AppCrueApplication.Companion.getAppInstance().isGooglePlayServicesAvailable()) {
            //Sin GooglePlayServices.
            startCompActivityFeature(activity, item);
        } else {
            launchComp(module, activity, item);
        }
    }

}
