/*
 * A bus event that pairs a logs action with an optional Bundle of log data. Copy constructors keep
 * only the base message, and data and action start null. A null action throws through !! in both
 * action constructors.
 */
package net.cyritro.libcompmessaging

import android.os.Bundle

class AppCrueBusLogsEvent : AppCrueBusEvent {
    var data: Bundle? = null
    var action: AppCrueBusLogsAction? = null
    constructor(other: AppCrueBusLogsEvent?) : super(other)
    constructor(other: AppCrueBusEvent?) : super(other)
    constructor(action: String?) {
        this.action = AppCrueBusLogsAction(action!!)
    }

    constructor(action: String?, mLogs: Bundle?) : super("") {
        this.action = AppCrueBusLogsAction(action!!)
        data = mLogs
    }

    override fun toString(): String {
        return super.toString() + "AppCrueBusLogsEvent{" +
                "mData=" + data +
                ", mAction=" + action +
                "}"
    }
}
