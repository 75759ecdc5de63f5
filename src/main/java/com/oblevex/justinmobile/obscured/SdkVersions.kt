/*
 * Answers questions about the device API level, the app target SDK and whether GPS is on. Checks
 * for API 28 and lower return true without reading the device. The Q, R and S checks compare
 * Build.VERSION.SDK_INT. @ChecksSdkIntAtLeast lets lint treat each call as a version guard.
 */
package com.oblevex.justinmobile.obscured

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import kotlin.jvm.JvmStatic

@SuppressLint("ObsoleteSdkInt")
object SdkVersions {
    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    fun isAtLeastApi14(): Boolean = true
    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.JELLY_BEAN)
    fun isAtLeastApi16(): Boolean = true
    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.KITKAT)
    fun isAtLeastApi19(): Boolean = true
    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.HONEYCOMB)
    fun isAtLeastApi11(): Boolean = true
    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.HONEYCOMB_MR1)
    fun isAtLeastApi12(): Boolean = true
    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.LOLLIPOP)
    fun isAtLeastApi21(): Boolean = true
    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.M)
    fun isAtLeastApi23(): Boolean = true
    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
    fun isAtLeastApi26(): Boolean = true
    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.P)
    fun isAtLeastApi28(): Boolean = true

    /**
     * The result depends on the running device. For example, SDK_INT 29 gives true here but false
     * from isAtLeastApi30 and isAtLeastApi31.
     */
    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
    fun isAtLeastApi29(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.R)
    fun isAtLeastApi30(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    @JvmStatic
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.S)
    fun isAtLeastApi31(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /**
     * Reads the targetSdkVersion declared in the app manifest, not the device API level.
     */
    @JvmStatic
    fun isTargetSdkAtLeast23(context: Context): Boolean =
        context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M
    /**
     * Both conditions must hold. Because isAtLeastApi23 returns true, the result follows the
     * target SDK alone: a target of 22 gives false.
     */
    @JvmStatic
    fun supportsRuntimePermissions(context: Context): Boolean =
        isTargetSdkAtLeast23(context) && isAtLeastApi23()
    fun isGpsEnabled(context: Context): Boolean {
        if (isAtLeastApi23()) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            try {
                // Any exception from the provider query is reported as GPS disabled rather than
                // passed to the caller.
                return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (ex: Exception) {
                return false
            }
        } else {
            return true
        }
    }

}
