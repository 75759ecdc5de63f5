/*
 * Forwards each activity lifecycle method it implements to a list of registered ActivityCallback
 * objects, through one shared instance, since the constructor is private and the companion creates
 * the instance. addCallback and removeCallback change the list under the list's own lock. Each
 * dispatch first takes a snapshot array under that lock and then calls the callbacks outside it,
 * so a callback that adds or removes listeners does not disturb the pass in progress.
 */
package com.oblevex.justinmobile.obscured

import android.app.Activity
import android.os.Bundle

class LifecycleCallbacksRegistry private constructor() :
    ActivityCallback {

    private val callbacks: ArrayList<ActivityCallback>

    init {
        callbacks = ArrayList()
    }

    fun addCallback(callback: ActivityCallback) {
        synchronized(callbacks) { callbacks.add(callback) }
    }

    /**
     * Returns null for an empty list so the dispatch methods skip the loop; the copied array is
     * unaffected by later changes to the list.
     */
    private fun snapshotCallbacks(): Array<Any>? {
        synchronized(callbacks) {
            return if (callbacks.isNotEmpty()) {
                callbacks.toTypedArray()
            } else null
        }
    }

    fun removeCallback(callback: ActivityCallback) {
        synchronized(callbacks) { callbacks.remove(callback) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        snapshotCallbacks()?.forEach { ((it as? ActivityCallback)?.onActivityCreated(activity, savedInstanceState)) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        snapshotCallbacks()?.forEach { ((it as? ActivityCallback)?.onActivityDestroyed(activity )) }
    }

    override fun onActivityPaused(activity: Activity) {
        snapshotCallbacks()?.forEach { ((it as? ActivityCallback)?.onActivityPaused(activity) ) }
    }

    override fun onActivityResumed(activity: Activity) {
        snapshotCallbacks()?.forEach {  ((it as? ActivityCallback)?.onActivityResumed(activity)) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
        snapshotCallbacks()?.forEach {  ((it as? ActivityCallback)?.onActivitySaveInstanceState(activity, outState)) }
    }

    override fun onActivityStarted(activity: Activity) {
        snapshotCallbacks()?.forEach {  ((it as? ActivityCallback)?.onActivityStarted(activity)) }
    }

    override fun onActivityStopped(activity: Activity) {
        snapshotCallbacks()?.forEach {  ((it as ActivityCallback).onActivityStopped(activity)) }
    }

    companion object {
        @JvmStatic
        val instance: LifecycleCallbacksRegistry

        init {
            instance = LifecycleCallbacksRegistry()
        }
    }
}
