/*
 * A bus event that pairs a data action with an optional Bundle payload. Copy constructors keep
 * only the base message, and data and action start null. The action constructors fail on a null
 * action through !!.
 */
package net.cyritro.libcompmessaging

import android.os.Bundle

class AppCrueBusDataEvent : AppCrueBusEvent {
    var data: Bundle? = null
    var action: AppCrueBusDataAction? = null
    constructor(other: AppCrueBusDataEvent?) : super(other)
    constructor(other: AppCrueBusEvent?) : super(other)
    constructor(action: String?) {
        this.action = AppCrueBusDataAction(action!!)
    }

    /**
     * Sets message to an empty string, unlike the single-argument form, which leaves it null.
     */
    constructor(action: String?, mData: Bundle?) : super("") {
        this.action = AppCrueBusDataAction(action!!)
        data = mData
    }

    override fun toString(): String {
        return super.toString() + "AppCrueBusDataEvent{" +
                "mData=" + data +
                ", mAction=" + action +
                "}"
    }
}
