/*
 * Declares one method for each Activity lifecycle event, and each method receives the Activity
 * concerned.
 */
package com.oblevex.justinmobile.obscured

import android.app.Activity
import android.os.Bundle

// Activity lifecycle callbacks
interface ActivityCallback {
    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?)
    fun onActivityStarted(activity: Activity)
    fun onActivityResumed(activity: Activity)
    fun onActivityPaused(activity: Activity)
    fun onActivityStopped(activity: Activity)
    /**
     * outState is nullable here, so an implementation must handle a null Bundle.
     */
    fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?)
    fun onActivityDestroyed(activity: Activity)
}
