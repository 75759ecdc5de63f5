package net.cyritro.dynsymposium.utils.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import net.cyritro.libcompmessaging.AppCrueBus;
import net.cyritro.libcompmessaging.AppCrueBusNavigationEvent;
import net.cyritro.utils.navigation.NavigationManager;

/**
 * Navigation inside the symposium module, and the app's logout and restart when the backend asks.
 */
public class SymNavigationManager {

    private static SymNavigationManager instance;

    public static synchronized SymNavigationManager getInstance(Context context) {
        if (instance == null) {
            instance = new SymNavigationManager();
        }
        return instance;
    }

    public void navigateToActivity(Activity origin, Class<?> destination, Bundle params) {
        Intent intent = new Intent(origin, destination);
        if (params != null) {
            intent.putExtras(params);
        }
        origin.startActivity(intent);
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
