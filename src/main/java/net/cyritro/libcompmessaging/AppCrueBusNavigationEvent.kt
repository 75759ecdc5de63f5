/*
 * Carries a navigation action plus an optional Bundle of parameters as an AppCrueBusEvent subtype;
 * the string constructors wrap the action name in AppCrueBusNavigateAction.
 */
package net.cyritro.libcompmessaging

import android.os.Bundle

class AppCrueBusNavigationEvent : AppCrueBusEvent {
    var activityParams: Bundle? = null
    var action: AppCrueBusNavigateAction? = null

    /**
     * The copy constructors only pass other to the superclass, so action and activityParams stay
     * null.
     */
    constructor(other: AppCrueBusNavigationEvent) : super(other)
    constructor(other: AppCrueBusEvent) : super(other)
    constructor(action: String) : super() {
        this.action = AppCrueBusNavigateAction(action)
    }

    /**
     * Unlike the one-argument form, this passes an empty string to the superclass constructor.
     */
    constructor(action: String, params: Bundle?) : super("") {
        this.action = AppCrueBusNavigateAction(action)
        activityParams = params
    }

    fun setNavigationParams(params: Bundle?) {
        activityParams = params
    }

    /**
     * The superclass text comes first, followed by this class's fields.
     */
    override fun toString(): String {
        return super.toString() + "AppCrueBusNavigationEvent{" +
                "mActivityParams='" + activityParams + '\''.toString() +
                ", mAction=" + action +
                '}'.toString()
    }
}
