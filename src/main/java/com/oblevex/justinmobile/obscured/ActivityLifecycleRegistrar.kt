package com.oblevex.justinmobile.obscured

import android.app.Application

object ActivityLifecycleRegistrar {
    /**
     * Each call wraps the callback in a fresh forwarder before registering it.
     */
    fun registerCallback(application: Application, callback: ActivityCallback) {
        application.registerActivityLifecycleCallbacks(ActivityLifecycleForwarder(callback))
    }

    fun unregisterCallback(application: Application, callback: ActivityCallback) {
        application.unregisterActivityLifecycleCallbacks(ActivityLifecycleForwarder(callback))
    }
}
