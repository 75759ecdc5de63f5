/*
 * Immutable record of a date string, an event name and a Bundle, marked Serializable.
 */
package net.cyritro.libcompmessaging

import android.os.Bundle
import java.io.Serializable

class AppCrueBusLogAnalyticsItem(mDate: String, mEvent: String, mData: Bundle) :
    Serializable {
    val date: String = mDate
    val event: String = mEvent
    val data: Bundle = mData

}
