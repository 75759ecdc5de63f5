/*
 * Relays every Application activity lifecycle callback, with the same arguments, to the single
 * ActivityCallback given at construction, so that object receives lifecycle events wherever this
 * forwarder is registered.
 */
package com.oblevex.justinmobile.obscured

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Holds no state of its own, and each override is a one-line pass-through, so any filtering or
 * ordering of events is left to the callback.
 */
internal class ActivityLifecycleForwarder(private val callback: ActivityCallback) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        callback.onActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        callback.onActivityDestroyed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        callback.onActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        callback.onActivityResumed(activity)
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
        callback.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityStarted(activity: Activity) {
        callback.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        callback.onActivityStopped(activity)
    }
}
