/*
 * Contract for logging analytics events with optional parameters and event names.
 */
package net.cyritro.utils.global

import android.os.Bundle

interface AnalyticsInterface {
    fun logAnalyticsNew(parameters: Bundle?, vararg eventName: String)
    fun logAnalytics(parameters: Bundle?, vararg eventName: String)
}
