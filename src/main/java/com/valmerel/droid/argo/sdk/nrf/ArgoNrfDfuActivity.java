package com.valmerel.droid.argo.sdk.nrf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Notification target of the DFU service.
 *
 * When it is the task root, it launches the app with the received extras, then it finishes.
 */
public class ArgoNrfDfuActivity
extends Activity {

    /**
     * Final so subclasses cannot change the relaunch-then-finish flow.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When this is the task root, no app activity is underneath, so the app must be started;
        // otherwise finishing shows the existing activity.
        if (this.isTaskRoot()) {
            final Intent startActivityIntent = this.getApplication().getPackageManager().getLaunchIntentForPackage(this.getApplication().getPackageName());
            if (startActivityIntent != null) {
                startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Extras are forwarded so the launched activity receives the DFU notification
                // data.
                final Bundle intentExtras = this.getIntent().getExtras();
                if (intentExtras != null) {
                    startActivityIntent.putExtras(intentExtras);
                }

                this.startActivity(startActivityIntent);
            }
        }

        // Always finishes, including when the package has no launch intent.
        this.finish();
    }
}
