/*
 * Returns true only when a ConnectivityManager is reachable and its active network is connected.
 */
package com.altevel.core.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device has an active network.
 */
class NetworkUtils {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context, or a service that is not a ConnectivityManager, gives false.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // No active network (null info) also gives false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
