/*
 * Wraps each ActivityCallback in a new ActivityLifecycleForwarder, registers that forwarder with
 * the Application, and keeps the forwarders per callback so that a later unregister call can
 * remove one.
 */
package com.oblevex.justinmobile.obscured

import android.app.Application

object ActivityLifecycleRegistrar {
    private val forwarders = HashMap<ActivityCallback, MutableList<ActivityLifecycleForwarder>>()

    fun registerCallback(application: Application, callback: ActivityCallback) {
        val forwarder = ActivityLifecycleForwarder(callback)
        forwarders.getOrPut(callback) { mutableListOf() }.add(forwarder)
        application.registerActivityLifecycleCallbacks(forwarder)
    }

    fun unregisterCallback(application: Application, callback: ActivityCallback) {
        // Unregistering a callback that has no forwarders left does nothing.
        val list = forwarders[callback] ?: return
        // If a callback was registered twice, each unregister removes the most recently added
        // forwarder, so the calls pair up last-in, first-out.
        val forwarder = list.removeAt(list.lastIndex)
        if (list.isEmpty()) forwarders.remove(callback)
        application.unregisterActivityLifecycleCallbacks(forwarder)
    }
}
