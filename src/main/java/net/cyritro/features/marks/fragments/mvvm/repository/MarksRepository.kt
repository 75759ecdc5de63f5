package net.cyritro.features.marks.fragments.mvvm.repository

import com.google.gson.Gson

import net.cyritro.AppCrueApplication
import net.cyritro.base.repository.BaseRepository
import net.cyritro.global.models.ApiError
import net.cyritro.network.managers.RequestManager
import net.cyritro.network.requests.CoursesRequest
import net.cyritro.network.requests.MarksRequest
import net.cyritro.network.responses.CoursesResponse
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

import retrofit2.Call
import retrofit2.Response

/**
 * Main Repository for Marks
 */
class MarksRepository : BaseRepository() {
    /**
     * Interface callback
     */
    interface MarksListener {
        /**
         * Called when plan is received
         * @param coursesResponse - Year and degree list of information
         */
        fun onCoursesReceived(coursesResponse: CoursesResponse?)

        /**
         * Called when marks of one specific degree is received
         * @param coursesResponse - Degree with course group list
         */
        fun onDegreesReceived(coursesResponse: CoursesResponse?)

        /**
         * Called when communication error
         * @param error  - Response error
         * @param msg - Log error message
         */
        fun onError(error: Int?, msg: String?)

        /**
         * Called if status code is 403
         */
        fun onApiError(apiError: ApiError?)
    }

    /**
     * Only the latest call is kept, so a new request replaces the one cancelMarksCall would
     * cancel.
     */
    private var mCall: Call<CoursesResponse?>? = null

    init {
        // Inject dependencies, or restart the app when the component is missing
        val appInstance = AppCrueApplication.appInstance
        AppLog.w(
            "DisclaimersViewModel",
            "Error AppInstance component is null? : " + (appInstance.appComponent == null)
        )
        // Without the app component, dependencies are not injected and the app restarts.
        if (appInstance.appComponent != null) {
            appInstance.appComponent?.injectDeps(this)
        } else {
            appInstance.restartApp()
        }
    }

    /**
     * Get Courses
     * @param listener - MarksListener
     */
    fun getCourses(listener: MarksListener) {
        val coursesRequest: CoursesRequest =
            RequestManager.getInstance().coursesRequest
        // The call is stored on the singleton, not on this. While mInstance is null, the request
        // is neither stored nor sent.
        mInstance?.mCall = getAPICrueNetwork().getCourses(coursesRequest)
        mInstance?.mCall?.enqueue(object : retrofit2.Callback<CoursesResponse?> {
            override fun onResponse(
                call: Call<CoursesResponse?>,
                response: Response<CoursesResponse?>
            ) {
                // Every code reaches the listener: other codes, such as 500, end in onError.
                val code = response.code()
                if (code == 200) {
                    val coursesResponse: CoursesResponse? = response.body()
                    // Refresh token
                    if (coursesResponse != null) {
                        AppCrueCryptedPrefs.getInstance()
                            .saveBackendToken(coursesResponse.accessToken)
                    }
                    listener.onCoursesReceived(coursesResponse)
                } else if (response.code() == 401 || response.code() == 409) {
                    // Marks the call as canceled before the listener is told.
                    call.cancel()
                    listener.onError(response.code(), UNAUTHORIZED_LOG_TEXT)
                } else if (response.code() == 403) {
                    // A 403 without an error body gives no callback; a parse failure is logged
                    // and reported through onError.
                    try {
                        if (response.errorBody() != null) {
                            val gson = Gson()
                            // The error body can be read only once, so it is parsed right away
                            // into ApiError.
                            val result = gson.fromJson(response.errorBody()?.string(), ApiError::class.java)
                            listener.onApiError(result)
                        }
                    } catch (ex: Exception) {
                        net.bytebuddy.agent.builder.LogHelpers.logError("onResponse: ", ex.message, TAG)
                        listener.onError(response.code(), ex.message)
                    }
                } else {
                    listener.onError(response.code(), response.message())
                }

                // Clear pending messages on 500 error too
                clearPendingNotifications()
            }

            override fun onFailure(call: Call<CoursesResponse?>, t: Throwable) {
                // Clear pending messages
                clearPendingNotifications()
                // -1 marks a transport failure, apart from any HTTP status code.
                listener.onError(-1, t.message)
            }
        })
    }

    /**
     * Get Marks
     * @param year  - Year
     * @param listener - MarksListener
     */
    fun getMarks(year: String?, listener: MarksListener) {
        val coursesRequest: MarksRequest =
            RequestManager.getInstance().marksRequest
        // Like getCourses, this call goes through mInstance and shares its single mCall slot.
        mInstance?.mCall = getAPICrueNetwork().getDegrees(year, coursesRequest)
        mInstance?.mCall?.enqueue(object : retrofit2.Callback<CoursesResponse?> {
            override fun onResponse(
                call: Call<CoursesResponse?>,
                response: Response<CoursesResponse?>
            ) {
                val code = response.code()
                if (code == 200) {
                    val coursesResponse: CoursesResponse? = response.body()
                    // Refresh token
                    if (coursesResponse != null) {
                        AppCrueCryptedPrefs.getInstance()
                            .saveBackendToken(coursesResponse.accessToken)
                    }
                    listener.onDegreesReceived(coursesResponse)
                } else if (response.code() == 401 || response.code() == 409) {
                    call.cancel()
                    listener.onError(response.code(), UNAUTHORIZED_LOG_TEXT)
                } else if (response.code() == 403) {
                    try {
                        if (response.errorBody() != null) {
                            val gson = Gson()
                            val result = gson.fromJson(response.errorBody()?.string(), ApiError::class.java)
                            listener.onApiError(result)
                        }
                    } catch (ex: Exception) {
                        net.bytebuddy.agent.builder.LogHelpers.logError("onResponse: ", ex.message, TAG)
                        listener.onError(response.code(), ex.message)
                    }
                } else {
                    listener.onError(response.code(), response.message())
                }

                // Clear pending messages on 500 error too
                clearPendingNotifications()
            }

            override fun onFailure(call: Call<CoursesResponse?>, t: Throwable) {
                // Clear pending messages
                clearPendingNotifications()
                listener.onError(-1, t.message)
            }
        })
    }

    /**
     * Cancel Marks Call
     */
    fun cancelMarksCall() {
        // Cleared after cancel so a second call does nothing.
        if (mInstance?.mCall != null) {
            mInstance?.mCall?.cancel()
            mInstance?.mCall = null
        }
    }

    companion object {
        private const val TAG = "MarksRepository"
        private const val UNAUTHORIZED_LOG_TEXT = "Unauthorized"
        private var mInstance: MarksRepository? = null

        /**
         * Return the singleton intance
         * @return - MarksRepository instance
         */
        fun newInstance(): MarksRepository? {
            // Built on first use; later calls return the same instance.
            if (mInstance == null) {
                mInstance = MarksRepository()
            }
            return mInstance
        }
    }
}
