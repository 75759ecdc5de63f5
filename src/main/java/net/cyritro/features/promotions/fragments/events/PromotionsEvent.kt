/*
 * Bus event that reports whether the promotions widget is hidden or shown; each constructor
 * mirrors an AppCrueBusEvent constructor and fixes the state, which cannot change afterwards.
 */
package net.cyritro.features.promotions.fragments.events

import net.cyritro.libcompmessaging.AppCrueBusEvent

class PromotionsEvent : AppCrueBusEvent {
    private val visibilityState: WidgetState

    /**
     * Each state carries its own short code string in value.
     */
    enum class WidgetState(val value: String) {
        HIDDEN("PWH"),
        SHOWN("PWS");

    }

    constructor(mVisibilityState: WidgetState) {
        visibilityState = mVisibilityState
    }

    constructor(mMessage: String?, mVisibilityState: WidgetState) : super(mMessage) {
        visibilityState = mVisibilityState
    }

    constructor(other: AppCrueBusEvent?, mVisibilityState: WidgetState) : super(other) {
        visibilityState = mVisibilityState
    }
}
