package net.cyritro.features.home.activities.mvvm.view;

import net.cyritro.global.datamodels.AppInfoDataModel;

public final class HomeRunnable implements Runnable {
    public final int switching_field;
    public final Object val$consumerToForward;

    public HomeRunnable(Object obj, int i) {
        this.switching_field = i;
        this.val$consumerToForward = obj;
    }

    // Dispatches to the target selected by switching_field.
    @Override // java.lang.Runnable
    public final void run() {
        // Code 0 needs a LogoutAlertListener and any other code a HomeActivity. A wrong pairing
        // fails only when run.
        switch (switching_field) {
            case 0:
                LogoutAlertListener.onLogoutDelayElapsed((LogoutAlertListener) this.val$consumerToForward);
                return;
            default:
                AppInfoDataModel.getInstance().doLogout((HomeActivity) this.val$consumerToForward);
                return;
        }
    }
}
