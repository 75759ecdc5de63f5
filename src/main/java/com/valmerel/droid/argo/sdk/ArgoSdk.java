package com.valmerel.droid.argo.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.valmerel.droid.argo.sdk.api.ArgoSdkConfig;
import com.valmerel.droid.argo.sdk.api.ArgoSdkInitException;
import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.internal.DefaultArgoSdkMgrFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * SDK initialization helper class.
 */
public class ArgoSdk {

    /**
     * Minimum Android API level providing runtime permission checks.
     */
    public static final int ANDROID_RUNTIME_PERMISSION_MIN_SDK = 23;

    /**
     * volatile is needed for the double-checked locking below. Without it, another thread could
     * see a reference to a manager that is not fully built.
     */
    private static volatile ArgoSdkMgr INSTANCE;

    /**
     * Create the SDK Manager instance using the specified app context and default configuration parameters.
     * @param appContext An instance of the Android {@link Context} object.
     * @return An instance of the ArgoSdkManager interface.
     * @throws IllegalArgumentException Thrown if the given parameter doesn't represent a valid instance.
     * @throws ArgoSdkInitException Thrown if the SDK manager instance fails to initialize.
     * @deprecated Use {@link #getInstance(ArgoSdkConfig)} instead
     */
    @Deprecated
    public static ArgoSdkMgr getInstance(Context appContext)
                                            throws IllegalArgumentException,ArgoSdkInitException{
        // Builds a default configuration; the Builder throws IllegalArgumentException for a null
        // context.
        ArgoSdkConfig config = new ArgoSdkConfig.Builder(appContext).build();
        return getInstance(config);
    }

    /**
     * Create the SDK Manager instance using the specified configuration, or return the existing one.
     * @param config The SDK configuration to apply.
     * @return An instance of the ArgoSdkManager interface.
     * @throws IllegalArgumentException Thrown if the given parameter doesn't represent a valid instance.
     * @throws ArgoSdkInitException Thrown if the SDK manager instance fails to initialize.
     */
    public static ArgoSdkMgr getInstance(ArgoSdkConfig config)
                                            throws IllegalArgumentException,ArgoSdkInitException{
        // The config is checked even when a manager already exists.
        ArgUtils.assertNotNull(config);

        // Only the first successful call's config is used. Later calls return the existing manager
        // and ignore their own config.
        if(INSTANCE == null){
            synchronized (ArgoSdk.class) {
                if(INSTANCE == null){
                    DefaultArgoSdkMgrFactory factory = new DefaultArgoSdkMgrFactory();
                    // If create throws, INSTANCE stays null and a later call tries again.
                    INSTANCE = factory.create(config);
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Return the existing SDK Manager instance, if initialized. If not initialized, the method returns 'null'.
     * @return The existing SDK Manager instance. If not initialized, the method returns 'null'.
     */
    public static ArgoSdkMgr getInstanceOrNull() {
        // A plain volatile read; no lock is needed.
        return INSTANCE;
    }

    /**
     * Check if getting the instance of the SDK has been already done on this application instance.
     * @return true, if calling {@link #getInstance(Context)} in the past was successful. false otherwise.
     */
    public static boolean isInstanceInitialized() {
        return (INSTANCE!=null);
    }

    /**
     * Return a Boolean value indicating if the SDK needs the external storage permission to be checked.
     * @return A Boolean value indicating if the SDK needs the external storage permission to be checked.
     */
    public static boolean isExternalStoragePermissionCheckRequired(){
        // Always true, so the two methods below always check and always request.
        return true;
    }

    /**
     * Check if the application has been granted the <i>WRITE_EXTERNAL_STORAGE</i> permission.
     * If the check is not required, the permission is considered granted.
     * @param appContext The application context. Cannot be null.
     * @return true if the permission is granted or its check is not required.
     *
     * @throws IllegalArgumentException Thrown if the given parameter doesn't represent a valid instance.
     */
    public static boolean isExternalStoragePermissionGranted(Context appContext)
                                                throws IllegalArgumentException{
        ArgUtils.assertNotNull(appContext);

        if(!isExternalStoragePermissionCheckRequired())
            return true;

        // Context.checkSelfPermission is an API 23 method, matching
        // ANDROID_RUNTIME_PERMISSION_MIN_SDK.
        return (appContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Request the <i>WRITE_EXTERNAL_STORAGE</i> runtime permission.<br/>
     * If the permission check is not required, the method returns false without requesting anything.
     *
     * @param activity The context activity. Cannot be null.
     * @param requestCode The custom value required to identify the receiver of the permission request result.
     * @return true if the request was issued.
     * @throws IllegalArgumentException Thrown if the given parameter doesn't represent a valid instance.
     */
    public static boolean requestExternalStoragePermission(Activity activity, int requestCode)
                                                           throws IllegalArgumentException {
        ArgUtils.assertNotNull(activity);

        if(!isExternalStoragePermissionCheckRequired()) return false;

        // The result arrives later in the activity's onRequestPermissionsResult, tagged with
        // requestCode. Returning true means only that the request was issued, not that it was
        // granted.
        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        return true;
    }
}
