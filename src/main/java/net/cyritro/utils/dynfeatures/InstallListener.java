/*
 * Connects Play task callbacks to the launcher: an accepted install request forwards its session
 * id to onInstallStarted, and a failure forwards its exception to onInstallFailed.
 */
package net.cyritro.utils.dynfeatures;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

final class InstallListener implements OnSuccessListener<Integer>, OnFailureListener {
    private final DynFeatureLauncher launcher;

    public InstallListener(DynFeatureLauncher dynFeatureLauncher) {
        this.launcher = dynFeatureLauncher;
    }

    @Override
    public final void onFailure(Exception exception) {
        this.launcher.onInstallFailed(exception);
    }

    @Override
    public final void onSuccess(Integer sessionId) {
        this.launcher.onInstallStarted(sessionId);
    }
}
