/*
 * A bus event that carries an analytics action, an optional Bundle of parameters and an optional
 * event name. The copy constructors pass only message on to the base class, so action, params and
 * event name start null there.
 */
package net.cyritro.libcompmessaging

import android.os.Bundle

class AppCrueBusAnalyticsEvent : AppCrueBusEvent {
    var analyticsParams: Bundle? = null
    var analyticsEvent: String? = null
    var action: AppCrueBusAnalyticsAction? = null

    /**
     * A null mAction throws NullPointerException through !!, and message is set to an empty
     * string.
     */
    constructor(mAction: String?, mAnalyticsParams: Bundle?, mAnalyticsEvent: String?) : super("") {
        action = AppCrueBusAnalyticsAction(mAction!!)
        analyticsParams = mAnalyticsParams
        analyticsEvent = mAnalyticsEvent
    }

    constructor(other: AppCrueBusEvent?) : super(other)
    constructor(other: AppCrueBusAnalyticsEvent?) : super(other)
    /**
     * The no-argument base constructor runs, so message stays null, and a null action throws
     * through !!.
     */
    constructor(action: String?) {
        this.action = AppCrueBusAnalyticsAction(action!!)
    }

    override fun toString(): String {
        return super.toString() + "AppCrueBusLogsEvent{" +
                "mAnalyticsEvent=" + analyticsEvent +
                "mAnalyticsParams=" + analyticsParams +
                ", mAction=" + action +
                "}"
    }
}
