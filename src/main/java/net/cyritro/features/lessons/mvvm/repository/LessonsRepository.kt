/*
 * Fetches lesson information through a Retrofit call and reports the outcome to a
 * LessonsInfoListener, saving the returned access token on success. Instances come from
 * newInstance, a lazily created singleton. The in-flight call is kept on that singleton so
 * cancelLessonsCall can cancel it. Construction injects dependencies or restarts the app.
 */
package net.cyritro.features.lessons.mvvm.repository

import net.cyritro.AppCrueApplication
import net.cyritro.base.repository.BaseRepository
import net.cyritro.network.managers.RequestManager
import net.cyritro.network.responses.LessonsInfoResponse
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LessonsRepository : BaseRepository() {

    /**
     * When the application component is null, dependencies cannot be injected, so the error is
     * logged and the app is restarted.
     */
    init {
        if (AppCrueApplication.getAppInstance().appComponent !== null) {
            AppCrueApplication.getAppInstance().appComponent?.injectDeps(this)
        } else {
            AppLog.e(
                "DisclaimersViewModel", "Error AppInstance component is null? : " +
                        (AppCrueApplication.getAppInstance().appComponent == null)
            )
            AppCrueApplication.getAppInstance().restartApp()
        }
    }

    /**
     * Read and written through mInstance, not this, so it holds the request last started on the
     * singleton.
     */
    private var mCall: Call<LessonsInfoResponse>? = null




    interface LessonsInfoListener{
        abstract fun onLessonsInfoReceived(lessonsInfo: LessonsInfoResponse?)
        abstract fun onLessonsInfoError(error: Int?, msg: String?)

    }



    companion object {
        private var mInstance: LessonsRepository? = null


        /**
         * Builds the singleton on the first call; later calls return that same instance.
         */
        fun newInstance():LessonsRepository? {
            if(mInstance  == null){
                mInstance =  LessonsRepository()
            }
            return mInstance
        }
    }


    fun cancelLessonsCall() {

        if (mInstance?.mCall != null) {
            mInstance?.mCall?.cancel()
            mInstance?.mCall = null
        }

    }

    fun getLessonsInfo(listener:LessonsInfoListener){
        try {
            val lessonsInfoRequest = RequestManager.getInstance().getLessonsInfoRequest()

            mInstance?.mCall = getAPICrueNetwork().getLessonsInfo( lessonsInfoRequest)
            mInstance?.mCall?.enqueue(object :Callback<LessonsInfoResponse> {
                override fun onFailure(
                    call: Call<LessonsInfoResponse>,
                    t: Throwable
                ) {
                    clearPendingNotifications()
                    listener.onLessonsInfoError(-1, "Error : " + t.message)
                }

                override fun onResponse(
                    call: Call<LessonsInfoResponse>,
                    response: Response<LessonsInfoResponse>
                ) {
                    // Only status 200 counts as success, so a 204 or a 404 goes to the error
                    // branch; for example, a 404 becomes onLessonsInfoError(404, "Error http404").
                    if (response.code() == 200) {
                        val lessonsInfoResponse = response.body()
                        if (lessonsInfoResponse != null) {
                            // The access token from the body is saved before the listener is
                            // notified.
                            AppCrueCryptedPrefs.getInstance()
                                .saveBackendToken(lessonsInfoResponse.accessToken)
                            listener.onLessonsInfoReceived(lessonsInfoResponse)
                        } else {
                            listener.onLessonsInfoError(
                                response.code(),
                                "Error response null"
                            )
                        }
                    } else {
                        call.cancel()
                        listener.onLessonsInfoError(
                            response.code(),
                            "Error http" + response.code()
                        )
                    }
                    // clearPendingNotifications runs after every response branch, as it does in
                    // onFailure.
                    clearPendingNotifications()
                }

            })

        }catch (e:Exception){
            // Exceptions while building or enqueueing the request are reported with code -1, the
            // same code used for a network failure.
            listener.onLessonsInfoError(-1, "Error : " + e.message)
        }


    }
}
