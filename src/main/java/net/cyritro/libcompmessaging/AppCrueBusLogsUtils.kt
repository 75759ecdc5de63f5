/*
 * Posts log items on the bus through one shared instance, created on the first getInstance call.
 * Each post method puts its item into a new Bundle under an EXTRA_*_KEY constant. It then wraps
 * that Bundle in an AppCrueBusLogsEvent whose action is the matching EXTRA_*_ACTION string, and
 * sends it with AppCrueBus.postEvent. Subscribers tell the three kinds apart by those action
 * strings, which differ from the AppCrueBusLogsAction constants.
 */
package net.cyritro.libcompmessaging

import android.content.Context
import android.os.Bundle

class AppCrueBusLogsUtils {
    companion object {
        const val EXTRA_PARAMS_LOG_DATA_KEY = "logs_params_data_key"
        const val EXTRA_PARAMS_LOG_DATA_ACTION = "logs_params_data_action"
        const val EXTRA_LOG_DATA_KEY = "logs_data_key"
        const val EXTRA_LOG_DATA_ACTION = "logs_data_action"
        const val EXTRA_ANALYTICS_LOG_DATA_KEY = "logs_analytics_data_key"
        const val EXTRA_ANALYTICS_LOG_DATA_ACTION = "logs_analytics_data_action"

        private var mInstance:AppCrueBusLogsUtils? = null

        /**
         * Returns the same instance on every call after the first, so the result is never null in
         * practice despite the nullable type.
         */
        fun getInstance(): AppCrueBusLogsUtils? {
            if (mInstance == null){
                mInstance = AppCrueBusLogsUtils()
            }
            return mInstance
        }
    }

    /**
     * A null item is stored as a null value under EXTRA_LOG_DATA_KEY, and the event is still
     * posted.
     */
    fun postLogEvent(context: Context?, logInfoItem: AppCrueBusLogInfoItem?) { try {
        val data = Bundle()
        data.putSerializable(EXTRA_LOG_DATA_KEY, logInfoItem)
        val event = AppCrueBusLogsEvent(EXTRA_LOG_DATA_ACTION, data)
        AppCrueBus.postEvent(event)
    } catch (e: Exception) { e.fillInStackTrace() } }

    fun postOpenParamsEvent(logParamsItem: AppCrueBusLogParamsItem?) {
        val data = Bundle()
        data.putSerializable(EXTRA_PARAMS_LOG_DATA_KEY, logParamsItem)
        val event = AppCrueBusLogsEvent(EXTRA_PARAMS_LOG_DATA_ACTION, data)
        AppCrueBus.postEvent(event)
    }

    /**
     * Uses EXTRA_ANALYTICS_LOG_DATA_ACTION as the action, so a subscriber expecting
     * AppCrueBusLogsAction.ACT_LOG_ANALYTICS_DATA will not match it.
     */
    fun postAnalyticsEvent(logAnalyticsItem: AppCrueBusLogAnalyticsItem?) {
        val data = Bundle()
        data.putSerializable(EXTRA_ANALYTICS_LOG_DATA_KEY, logAnalyticsItem)
        val event = AppCrueBusLogsEvent(EXTRA_ANALYTICS_LOG_DATA_ACTION, data)
        AppCrueBus.postEvent(event)
    }
}
