/*
 * Gives ActivityCallback an empty implementation of seven activity lifecycle callbacks, so a
 * subclass overrides only the events it needs and inherits do-nothing bodies for the rest.
 */
package com.oblevex.justinmobile.obscured

import android.app.Activity
import android.os.Bundle

open class ActivityLifecycleAdapter : ActivityCallback {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
