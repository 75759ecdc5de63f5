/*
 * Reads the width and height in pixels from the activity's resource display metrics.
 */
package net.cyritro.utils.views;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Size of the screen in pixels.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    /**
     * Both getters read the metrics on every call; nothing is cached.
     */
    private static DisplayMetrics metrics(Activity activity) {
        return activity.getResources().getDisplayMetrics();
    }
}
