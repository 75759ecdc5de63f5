package net.cyritro.dynsurveys.utils;

import android.app.Activity;
import android.content.Context;

import net.cyritro.libcompmessaging.AppCrueBus;
import net.cyritro.libcompmessaging.AppCrueBusNavigationEvent;
import net.cyritro.utils.navigation.NavigationManager;

/**
 * Navigation the surveys module hands back to the app: the session and restart events that
 * CoreActivity handles, and the app's toast.
 */
public class SurveysNavigationManager {

    private static SurveysNavigationManager instance;

    public static synchronized SurveysNavigationManager getInstance() {
        if (instance == null) {
            instance = new SurveysNavigationManager();
        }
        return instance;
    }

    /** The session is no longer valid: the app logs out and shows its login. */
    public void goToLogin(Activity activity) {
        AppCrueBus.INSTANCE.postEvent(new AppCrueBusNavigationEvent("logout"), activity);
    }

    /** The backend asks for a restart. */
    public void restartApp(Activity activity) {
        AppCrueBus.INSTANCE.postEvent(new AppCrueBusNavigationEvent("restart"), activity);
    }

    public void showCustomToast(Context context, String message, int duration) {
        NavigationManager.showCustomToast(context, message, duration);
    }
}
