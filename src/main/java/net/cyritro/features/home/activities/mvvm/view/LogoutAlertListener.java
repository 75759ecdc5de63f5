/*
 * Handles the answer to a logout confirmation alert for a HomeActivity. Accepting shows the loader
 * and hides the logout reveal view at once, then, one second later on the main looper, logs an
 * analytics event and launches logout.
 */
package net.cyritro.features.home.activities.mvvm.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.libuniversiacore.AppCrueAlert;

class LogoutAlertListener implements AppCrueAlert.AppCrueAlertListener {
    public final HomeActivity homeActivity;

    public LogoutAlertListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onCustomButtonClicked() {
    }

    @Override
    public void onAccept() {
        homeActivity.showLoader(Boolean.TRUE);
        // HomeRunnable code 0 calls onLogoutDelayElapsed after 1000 ms on the main thread, so the
        // loader shows first; hideLogoutRevealView below runs before that delayed step.
        new Handler(Looper.getMainLooper()).postDelayed(new HomeRunnable(this, 0), 1000L);
        homeActivity.hideLogoutRevealView(AppInfoDataModel.getInstance().getAppConfig().isExternalLogout());
    }

    // Delayed logout step, run by HomeRunnable once the loader has been shown.
    public static void onLogoutDelayElapsed(LogoutAlertListener listener) {
        listener.logoutAnalyticsAndLaunch();
    }

    private void logoutAnalyticsAndLaunch() {
        Bundle bundle = net.bytebuddy.agent.builder.LogHelpers.bundleOf("access", "sideMenuItem", "name", "logout");
        homeActivity.logAnalytics(bundle, new String[]{"clickSideMenuItem"});
        homeActivity.launchLogoutEvent(Boolean.FALSE);
    }

    @Override
    public void onCancel() {
        // Passes TRUE, whereas onAccept passes the config's external-logout flag.
        homeActivity.hideLogoutRevealView(Boolean.TRUE);
    }
}
