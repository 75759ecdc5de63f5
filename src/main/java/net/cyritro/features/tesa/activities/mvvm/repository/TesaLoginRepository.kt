/*
 * Fetches a verification code from the backend with Retrofit and reports the outcome through
 * TesaLoginListener. getVerificationCode builds the request from RequestManager, stores the Call
 * on the companion's mInstance and enqueues it. A 200 response saves the body's accessToken
 * through AppCrueCryptedPrefs before passing the body on. Other responses with an error body are
 * parsed as ApiError JSON. Because the Call is kept on mInstance rather than on this object,
 * cancelTesaCall acts on whatever request the instance from newInstance holds.
 */
package net.cyritro.features.tesa.activities.mvvm.repository

import com.google.gson.Gson

import net.cyritro.AppCrueApplication
import net.cyritro.base.repository.BaseRepository
import net.cyritro.global.models.ApiError
import net.cyritro.network.managers.RequestManager
import net.cyritro.network.responses.TesaLoginResponse
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TesaLoginRepository : BaseRepository() {

    companion object {
        const val TAG = "TesaLoginRepository"
        private var mInstance: TesaLoginRepository? = null

        /**
         * Creates the shared instance on the first call and returns that same object afterwards.
         */
        fun newInstance(): TesaLoginRepository {
            if (mInstance == null)
                mInstance = TesaLoginRepository()

            return mInstance as TesaLoginRepository
        }
    }

    private var mCall: Call<TesaLoginResponse?>? = null

    /**
     * Injects dependencies from the application's component; when that component is null, it logs
     * the problem and restarts the app instead.
     */
    init {
        if (AppCrueApplication.appInstance.appComponent != null)
            AppCrueApplication.appInstance.appComponent?.injectDeps(this)
        else {
            AppLog.e(TAG, "Error AppInstance is null? : " + (AppCrueApplication.appInstance.appComponent == null))
            AppCrueApplication.appInstance.restartApp()
        }
    }

    /**
     * Cancels the Call held by the shared instance and clears it; does nothing when no call is
     * stored.
     */
    fun cancelTesaCall() {
        mInstance?.mCall?.cancel()
        mInstance?.mCall = null
    }

    public fun getVerificationCode(listener: TesaLoginListener) {
        val tesaLoginRequest = RequestManager.getInstance().tesaLoginRequest

        // A Kotlin safe-call assignment skips its right side when mInstance is null, so without a
        // prior newInstance call no request is built, and the listener is never called.
        mInstance?.mCall = getAPICrueNetwork().getTesaVerificationCode(tesaLoginRequest)

        mInstance?.mCall?.enqueue(object : Callback<TesaLoginResponse?> {
            override fun onFailure(call: Call<TesaLoginResponse?>, t: Throwable) {
                // Transport failures report code -1 with the exception message and empty API
                // fields.
                listener.onVerificationCodeError(-1, t.message, "", "")
            }

            override fun onResponse(call: Call<TesaLoginResponse?>, response: Response<TesaLoginResponse?>) {
                // Only 200 counts as success. In the else branch the listener is told only when an
                // error body exists, which Retrofit supplies only for non-2xx responses.
                if (response.code() == 200) {
                    val tesaLoginResponse = response.body()
                    if (tesaLoginResponse != null)
                        // A null body is still passed to the listener, but no token is saved.
                        AppCrueCryptedPrefs.getInstance().saveBackendToken(tesaLoginResponse.accessToken)
                    listener.onVerificationCodeReceived(tesaLoginResponse)
                } else {
                    call.cancel()

                    if (response.errorBody() != null) {
                        notifyError(response)
                    }
                }
            }

            private fun notifyError(response: Response<TesaLoginResponse?>) {
                try {
                    val gson = Gson()
                    // The error body is read once. A null or malformed body makes parsing or field
                    // access throw, and the catch below reports empty API fields.
                    val apiCrueError: ApiError = gson.fromJson(response.errorBody()?.string(), ApiError::class.java)
                    listener.onVerificationCodeError(response.code(), response.message(), apiCrueError.error, apiCrueError.message)
                } catch (e: Exception) {
                    AppLog.e(TAG, "onResponse: " + e.message)
                    listener.onVerificationCodeError(response.code(), response.message(), "", "")
                }
            }
        })
    }

    /**
     * The pair of callbacks through which getVerificationCode reports the outcome of a request.
     */
    interface TesaLoginListener {

        fun onVerificationCodeReceived(tesaLoginResponse: TesaLoginResponse?)

        fun onVerificationCodeError(errorCode: Int?, errorMessage: String?, apiError: String?, apiErrorMessage: String?)

    }

}
