/*
 * Routes every post and registration through the default EventBus instance. The navigation, data
 * and analytics overloads first stamp packageSender with the canonical class name of the sending
 * Activity. Registration and unregistration are guarded by isRegistered, so repeated calls do
 * nothing extra.
 */
package net.cyritro.libcompmessaging

import android.app.Activity
import org.greenrobot.eventbus.EventBus

object AppCrueBus {

    fun postEvent(event: AppCrueBusNavigationEvent, act: Activity) {
        event.packageSender = act.javaClass.canonicalName
        EventBus.getDefault().post(event)
    }

    fun postEvent(event: AppCrueBusUiEvent?) {
        EventBus.getDefault().post(event)
    }

    fun postEvent(event: AppCrueBusLogsEvent?) {
        EventBus.getDefault().post(event)
    }

    /**
     * The Activity is optional here; only the first one passed is used as the sender, and with
     * none packageSender keeps its current value.
     */
    fun postEvent(event: AppCrueBusDataEvent, vararg act: Activity) {
        if (act.isNotEmpty()) {
            event.packageSender = act[0].javaClass.canonicalName
        }
        EventBus.getDefault().post(event)
    }

    fun postEvent(event: AppCrueBusAnalyticsEvent, vararg act: Activity) {
        if (act.isNotEmpty()) {
            event.packageSender = act[0].javaClass.canonicalName
        }
        EventBus.getDefault().post(event)
    }

    fun postBaseEvent(event: Any?) {
        EventBus.getDefault().post(event)
    }

    /**
     * A sticky event is kept by EventBus and delivered again to subscribers that register later.
     */
    fun postStickyEvent(event: AppCrueBusEvent?) {
        EventBus.getDefault().postSticky(event)
    }

    /**
     * EventBus throws if the same subscriber registers twice, hence the check.
     */
    fun registerAppCrueBus(subscriber: Any?) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    fun unRegisterAppCrueBus(subscriber: Any?) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber)
        }
    }

}
