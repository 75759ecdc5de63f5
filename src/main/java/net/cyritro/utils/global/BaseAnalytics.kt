/*
 * Sends analytics events to Firebase through one shared instance. Screen views get default
 * language, environment and scope parameters, and long parameter values are capped before sending.
 * getInstance creates the instance once and replaces its Firebase handle on every call, so events
 * are sent only after a call with a non-null context. Events and user properties are also written
 * to the debug log with the caller's file, method and line, taken from the stack.
 */
package net.cyritro.utils.global

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import net.cyritro.AppCrueApplication
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.libuniversiacore.StringUtils
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

open class BaseAnalytics {
    /**
     * Stays null until getInstance gets a context. While it is null, logEvent returns at once and
     * setUserProperty only writes its debug log.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var isFirebaseLogEnabled = true
    private var isLoggingEnabled = true

    fun logEvent(event: String?, data: Bundle?) {
        if (mFirebaseAnalytics == null) {
            return
        }

        if (isFirebaseLogEnabled) {
            var eventData: Bundle = data ?: Bundle()

            if (event != null) {
                fillScreenViewDefaultParams(event, eventData)
                checkLoggingEnabled(event, data)
            }

            // Trunca a 100 caracteres los valores del bundle que lleguen a esa longitud
            for (key in eventData.keySet().toList()) {
                // Any value whose text form reaches 100 characters is replaced by a String of its
                // first 100. A 150-character value keeps characters 0 to 99, and a non-String
                // value that long is also stored back as a String.
                if (eventData[key] != null && eventData[key].toString().length >= 100) {
                    val data = eventData[key].toString()
                    eventData.remove(key)
                    eventData.putString(key, data.substring(0, 100))
                }
            }

            // A null event name skips the defaults and the debug log, and nothing is sent.
            event?.let { mFirebaseAnalytics?.logEvent(it, eventData) }
        }
    }

    private fun fillScreenViewDefaultParams(event: String?, eventData: Bundle) {
        if (event == "screen_view") {
            eventData.putString("event_language", language)
            eventData.putString("environment", environment)
            eventData.putString("scope", scope)
        }
    }

    fun setUserProperty(prop: String, value: String?): BaseAnalytics {
        // Index 3 is read as the frame of whoever called this method. The depth is fixed, so
        // routing this call through another helper shifts the reported caller.
        val stackTraceElement = Thread.currentThread().stackTrace[3]
        val fileName = stackTraceElement.fileName
        val callerMethod = stackTraceElement.methodName
        val lineNumber = stackTraceElement.lineNumber
        val data = value ?: "No data"
        AppLog.d(TAG, "-> $callerMethod ($fileName:$lineNumber): <$prop>, data: $data")

        mFirebaseAnalytics?.setUserProperty(prop, value)
        return this
    }

    private fun checkLoggingEnabled(event: String?, data: Bundle?) {
        if (isLoggingEnabled) {
            // This is one frame deeper than in setUserProperty, because this method runs inside
            // logEvent.
            val stackTraceElement = Thread.currentThread().stackTrace[4]
            val fileName = stackTraceElement.fileName
            val callerMethod = stackTraceElement.methodName
            val lineNumber = stackTraceElement.lineNumber
            val dataString = data?.toString() ?: "No data"
            AppLog.d(TAG, "-> $callerMethod ($fileName:$lineNumber): <$event>, data: $dataString")
        }
    }

    companion object {
        const val TAG = "BaseAnalytics"
        private var mInstance: BaseAnalytics? = null
        /**
         * Read once when the companion is first used, so screen views keep that language
         * afterwards.
         */
        val language = LocaleHelper.getInstance(AppCrueApplication.getAppInstance().applicationContext).language

        /**
         * Obtiene el valor que retornará el parámetro de "environment" a mandar en los analytics Default
         */
        val environment: String
            get() = "pro"

        /**
         * Obtiene el valor que retornará el parámetro de "scope" a mandar en los analytics Default
         *
         * @return scope. Si token NO está vacío, retorna "private", de lo contrario, "public"
         */
        val scope: String
            get() = if (!StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().lastStoredToken)) "private" else "public"

        fun getInstance(context: Context?): BaseAnalytics? {
            if (mInstance == null) {
                mInstance = BaseAnalytics()
            }

            // Overwritten on every call. A null context clears the handle, and events are not sent
            // until a later call passes a context.
            mInstance?.mFirebaseAnalytics = if (context != null) FirebaseAnalytics.getInstance(context) else null
            return mInstance
        }
    }
}
