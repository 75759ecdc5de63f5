/*
 * Turns one of five no-argument static calls into a Runnable, chosen by the int given at
 * construction. It holds no other state, so two instances with the same selector behave the same.
 * The targets are a DefaultSurfaceProcessor helper, an AlarmManagerSchedulerBroadcastReceiver
 * helper, marking fingerprint enrolment at login, and two app-restart paths.
 */
package androidx.camera.core.processing;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import net.cyritro.features.login.activities.mvvm.view.LoginActivity;
import net.cyritro.features.settings.activities.languages.LanguagesActivity$showChangeLangAlert$alertLogoutUser$1;
import net.cyritro.features.splash.fragments.mvvm.view.SplashFragment;

public final class StaticActionRunnable implements Runnable {
    public final int mHost;

    public StaticActionRunnable(int i) {
        this.mHost = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mHost) {
            case 0:
                DefaultSurfaceProcessor.f();
                return;
            case 1:
                AlarmManagerSchedulerBroadcastReceiver.a();
                return;
            case 2:
                LoginActivity.markFingerprintEnrolled();
                return;
            case 3:
                LanguagesActivity$showChangeLangAlert$alertLogoutUser$1.restartApp2();
                return;
            // Selector 4 and any unknown value restart the app from the splash configuration.
            default:
                SplashFragment.restartAppFromConfig();
                return;
        }
    }
}
