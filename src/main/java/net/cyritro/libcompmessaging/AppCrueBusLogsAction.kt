/*
 * Wraps a logs action string; the constants are its known values.
 */
package net.cyritro.libcompmessaging

class AppCrueBusLogsAction (var value: String) {
    companion object {
        const val ACT_LOG_ANALYTICS_DATA = "log_analytics_data"
        const val ACT_LOG = "log_data"
    }
}
