/*
 * Checks whether the app holds the runtime permissions this code requires for Bluetooth LE,
 * returning a JustinException carrying a numeric code for the first missing permission, or null
 * when none is missing. checkPermissions runs only when isBleAvailable is true, checking location
 * first and Bluetooth only after location passes. Which permissions are checked depends on the
 * device API level.
 */
package com.oblevex.justinmobile.obscured

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build

import com.oblevex.justinmobile.sdk.common.OpenForTesting
import com.oblevex.justinmobile.sdk.exceptions.JustinException

@OpenForTesting
open class PermissionChecker(private val context: Context) {

    /**
     * Returns null without checking when needsLocationPermission is false. On API 29 and 30 fine
     * location is required and a denial yields 504; below API 29 coarse location is required and a
     * denial yields 501.
     */
    private fun checkLocationPermission(): JustinException? {
        if (!needsLocationPermission()) {
            return null
        }

        val sdkVersion = Build.VERSION.SDK_INT

        val locationPermission = if (sdkVersion >= Build.VERSION_CODES.Q) {
            permission.ACCESS_FINE_LOCATION
        } else {
            permission.ACCESS_COARSE_LOCATION
        }

        val status = context.checkCallingOrSelfPermission(locationPermission)

        return if (status != PERMISSION_GRANTED) {
            if (sdkVersion >= Build.VERSION_CODES.Q) {
                JustinException(504)
            } else {
                JustinException(501)
            }
        } else null
    }

    /**
     * Unlike checkPermissions, this does not consult isBleAvailable. On API 31+ scan is checked
     * before connect, so missing both yields 506.
     */
    open fun checkBluetoothPermissions(): JustinException? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return if (context.checkCallingOrSelfPermission(permission.BLUETOOTH_SCAN) != PERMISSION_GRANTED) {
                JustinException(506)
            } else if (context.checkCallingOrSelfPermission(permission.BLUETOOTH_CONNECT) != PERMISSION_GRANTED) {
                JustinException(507)
            } else {
                null
            }
        }

        val status1 = context.checkCallingOrSelfPermission(permission.BLUETOOTH)
        val status2 = context.checkCallingOrSelfPermission(permission.BLUETOOTH_ADMIN)

        if (status1 != PERMISSION_GRANTED || status2 != PERMISSION_GRANTED) {
            return JustinException(404)
        }

        return null
    }

    open fun checkPermissions(): JustinException? {
        if (isBleAvailable()) {
            // The elvis operator returns a location failure as is, so Bluetooth is checked only
            // when location returns null.
            return checkLocationPermission() ?: checkBluetoothPermissions()
        }

        return null
    }

    /**
     * When false, checkPermissions reports nothing missing and no permission is checked.
     */
    open fun isBleAvailable(): Boolean {
        return SdkVersions.isTargetSdkAtLeast23(context)
                && SdkVersions.isAtLeastApi23()
    }

    open fun needsLocationPermission(): Boolean {
        // A location permission is only checked below API 31.
        return isBleAvailable()
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.S
    }
}
