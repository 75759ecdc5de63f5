/*
 * Fetches the exams list from the backend asynchronously and reports the result through
 * ExamsListener. One shared repository instance, created lazily by newInstance, holds the
 * in-flight call so cancelExamsCall can abort what getExams started. On success the response's
 * access token is saved before the listener is notified. Every callback outcome ends in
 * clearPendingNotifications, but a thrown exception does not.
 */
package net.cyritro.features.exams.fragments.mvvm.repository

import net.bytebuddy.agent.builder.LogHelpers
import net.cyritro.AppCrueApplication
import net.cyritro.base.repository.BaseRepository
import net.cyritro.network.managers.RequestManager
import net.cyritro.network.responses.ExamsResponse
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("LocalVariableName")
class ExamsRepository : BaseRepository() {

    companion object {
        private var mInstance: ExamsRepository? = null

        /**
         * Creates the instance only when none exists, then returns that same instance on every
         * later call.
         */
        fun newInstance(): ExamsRepository? {
            if (mInstance == null) {
                mInstance = ExamsRepository()
            }
            return mInstance
        }
    }

    /**
     * Holds the call from the latest getExams so it can be cancelled; cancelExamsCall sets it back
     * to null.
     */
    private var mCall: Call<ExamsResponse>? = null

    /**
     * If dependency injection cannot run, logs the problem and restarts the app instead of
     * continuing without dependencies.
     */
    init {
        if (AppCrueApplication.appInstance.appComponent != null) {
            AppCrueApplication.appInstance.appComponent?.injectDeps(this)
        } else run {
            AppLog.e(
                "DisclaimersViewModel",
                "Error AppInstance Component is null? : ${AppCrueApplication.appInstance.appComponent != null}"
            )
            AppCrueApplication.appInstance.restartApp()
        }
    }

    interface ExamsListener {
        fun onExamsReceived(exams: ExamsResponse?)
        /**
         * error is -1 for a transport failure or a thrown exception, otherwise the HTTP status
         * code.
         */
        fun onExamsError(error: Int?)
    }

    /**
     * Acts on the shared instance's call, not on this object's own field.
     */
    fun cancelExamsCall() {
        mInstance?.mCall?.cancel()
        mInstance?.mCall = null
    }

    fun getExams(listener: ExamsListener) {
        try {
            val examRequest = RequestManager.getInstance().examsRequest
            // Stored on the shared instance, replacing any earlier call reference.
            mInstance?.mCall = getAPICrueNetwork().getExams(examRequest)
            mInstance?.mCall?.enqueue(object : Callback<ExamsResponse> {
                override fun onFailure(call: Call<ExamsResponse>, t: Throwable) {
                    LogHelpers.logError("onFailure: ", t.message, "ExamsRepository")
                    clearPendingNotifications()
                    listener.onExamsError(-1)
                }

                override fun onResponse(
                    call: Call<ExamsResponse>,
                    response: Response<ExamsResponse>
                ) {
                    val exams = response.body()
                    val OK = 200
                    // A 200 response with an empty body still counts as an error and is reported
                    // as code 200.
                    if (response.code() == OK && exams != null) {
                        // The token is saved before the listener runs, so listener code already
                        // finds it stored.
                        AppCrueCryptedPrefs.getInstance().saveBackendToken(exams.accessToken)
                        listener.onExamsReceived(exams)
                        clearPendingNotifications()
                    } else {
                        call.cancel()
                        AppLog.e(
                            "getExams",
                            "onResponse: Exams response is NULL? -> ${exams == null}"
                        )
                        listener.onExamsError(response.code())
                        clearPendingNotifications()
                    }
                }
            })
        } catch (e: Exception) {
            AppLog.e("ExamsRepository", "onFailure: ${e.message}")
            listener.onExamsError(-1)
        }
    }
}
