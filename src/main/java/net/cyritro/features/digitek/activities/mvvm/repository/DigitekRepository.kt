/*
 * Fetches the identity through a Retrofit call, stores the returned access token and hands the
 * outcome to a DigitekListener. The live call is kept on the companion's shared instance, which
 * newInstance creates. As a result, getIdentity and cancelDigitekCall act on that one call
 * whichever instance they are invoked on. A status other than 200 becomes an error callback
 * carrying the HTTP code, the status message and any parsed ApiError fields. Transport failures
 * report code -1.
 */
package net.cyritro.features.digitek.activities.mvvm.repository

import com.google.gson.Gson
import net.cyritro.AppCrueApplication
import net.cyritro.base.repository.BaseRepository
import net.cyritro.di.components.AppComponent
import net.cyritro.global.models.ApiError
import net.cyritro.network.managers.RequestManager
import net.cyritro.network.responses.DigitekResponse
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DigitekRepository: BaseRepository(){

    private var mCall: Call<DigitekResponse>? = null

    fun cancelDigitekCall(){
        mInstance?.mCall?.cancel()
        // Clearing the reference as well means a later cancel with no new request does nothing.
        mInstance?.mCall = null
    }

    fun getIdentity(listener: DigitekListener) {
        val digitekRequest = RequestManager.getInstance().digitekRequest
        mInstance?.mCall = getAPICrueNetwork().getDigitekIdentity(digitekRequest)
        mInstance?.mCall?.enqueue(object : Callback<DigitekResponse> {

            override fun onFailure(call: Call<DigitekResponse>, t: Throwable) {
                // A transport failure has no HTTP code, so -1 marks it and both API error fields
                // are empty strings.
                listener.onQrCodeError(-1, t.message, "", "")
            }
            override fun onResponse(call: Call<DigitekResponse>, response: Response<DigitekResponse>) {
                // Only 200 counts as success, so other 2xx codes such as 201 or 204 take the error
                // path.
                if(response.code() == 200){
                    val digitekResponse: DigitekResponse? = response.body()
                    // A null body skips saving the token but is still passed to the listener as
                    // null.
                    digitekResponse?.let { AppCrueCryptedPrefs.getInstance().saveBackendToken(it.accessToken) }
                    listener.onQrCodeReceived(digitekResponse)
                }else{
                    call.cancel()
                    // If the error body is missing or cannot be parsed into ApiError, a log is
                    // written and the listener gets null API error fields.
                    var apiError: ApiError? = null
                    if (response.errorBody() != null) {
                        try {
                            val gson = Gson()
                            apiError = gson.fromJson(response.errorBody()?.string(), ApiError::class.java)
                        }catch (e: Exception){
                            AppLog.e(TAG, "onResponse: ${e.message}")
                        }
                    }
                    // response.message() is the HTTP status text, passed alongside the numeric
                    // code.
                    listener.onQrCodeError(response.code(), response.message(), apiError?.error, apiError?.message)
                }
            }
        })
    }

    interface DigitekListener{
        fun onQrCodeReceived(digitekResponse: DigitekResponse?)
        fun onQrCodeError(errorCode: Int?, errorMessage: String?, apiError: String?, apiErrorMessage: String?)
    }

    // ********* Companion Object *********
    companion object{
        const val TAG = "DigitekRepository"
        private var mInstance: DigitekRepository? = null

        /**
         * Returns the shared instance, creating it on first use.
         */
        fun newInstance(): DigitekRepository? {
            if (mInstance == null) {
                mInstance = DigitekRepository()
            }
            return mInstance
        }
    }

    /**
     * Dependencies are injected at construction. If there is no app component, the problem is
     * logged and the app is restarted instead.
     */
    init {
        if (AppCrueApplication.getAppInstance().appComponent != null){
            val appComponent: AppComponent? = AppCrueApplication.getAppInstance().appComponent
            appComponent?.injectDeps(this)
        }else{
            AppLog.e(
                TAG, "Error AppInstance Component is null? : "
                        + (AppCrueApplication.getAppInstance().appComponent == null)
            )
            AppCrueApplication.getAppInstance().restartApp()
        }
    }
}
