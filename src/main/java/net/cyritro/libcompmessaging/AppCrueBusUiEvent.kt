/*
 * Mirrors the navigation event for UI updates: an AppCrueBusEvent subtype holding an
 * AppCrueBusUiAction and an optional Bundle of data.
 */
package net.cyritro.libcompmessaging

import android.os.Bundle

class AppCrueBusUiEvent : AppCrueBusEvent {
    var uiData: Bundle? = null
    var action: AppCrueBusUiAction? = null

    /**
     * Copy constructors leave action and uiData null; only the superclass receives other.
     */
    constructor(other: AppCrueBusUiEvent) : super(other)
    constructor(other: AppCrueBusEvent) : super(other)
    constructor(action: String) : super() {
        this.action = AppCrueBusUiAction(action)
    }

    /**
     * Passes an empty string to the superclass, unlike the no-argument super call of the
     * one-argument form.
     */
    constructor(action: String, uiData: Bundle?) : super("") {
        this.action = AppCrueBusUiAction(action)
        this.uiData = uiData
    }

    override fun toString(): String {
        return super.toString() + "AppCrueBusUiEvent{" +
                "mUiData=" + uiData +
                ", mAction=" + action +
                '}'.toString()
    }
}
