package net.cyritro.dyndirectory.utils;

import android.app.Activity;

import net.cyritro.libcompmessaging.AppCrueBus;
import net.cyritro.libcompmessaging.AppCrueBusNavigationEvent;

/**
 * Navigation the directory module hands back to the app: the session and restart events that
 * CoreActivity handles.
 */
public class DirectoryNavigationManager {

    private static DirectoryNavigationManager instance;

    public static synchronized DirectoryNavigationManager getInstance() {
        if (instance == null) {
            instance = new DirectoryNavigationManager();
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
}
