/*
 * Uninstantiable holder for a static navigation method that takes the calling Activity.
 */
package net.cyritro.utils.navigation;

import android.app.Activity;

public class NavAvanza {

    private NavAvanza() {
    }

    public static void showAvanzaActivity(Activity activity) {
    }

}
