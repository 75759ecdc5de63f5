/*
 * Deferred task whose code, fixed at construction, chooses between two logout steps and decides
 * how the stored target is cast.
 */
package net.cyritro.features.home.activities.mvvm.view;

import net.cyritro.global.datamodels.AppInfoDataModel;

public final class HomeRunnable implements Runnable {
    public final int code;
    public final Object target;

    public HomeRunnable(Object target, int code) {
        this.code = code;
        this.target = target;
    }

    // Dispatches to the handler selected by code.
    @Override
    public final void run() {
        // Code 0 expects the LogoutAlertListener that posted it; any other code expects a
        // HomeActivity and logs out through the AppInfoDataModel singleton.
        switch (code) {
            case 0:
                LogoutAlertListener.onLogoutDelayElapsed((LogoutAlertListener) this.target);
                return;
            default:
                AppInfoDataModel.getInstance().doLogout((HomeActivity) this.target);
                return;
        }
    }
}
