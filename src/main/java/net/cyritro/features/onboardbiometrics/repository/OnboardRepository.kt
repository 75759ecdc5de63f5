/*
 * Sends five onboarding requests to the backend and reports each outcome to one caller-supplied
 * listener. Each public method builds a request or takes one from the caller, enqueues it
 * asynchronously on the client returned by getAPICrueNetwork(), and forwards the result through
 * OnboardInterface. An HTTP 200 goes to the onSuccess overload for that response type. Any other
 * status goes to onError with that code and an ApiError parsed from the error body, while
 * transport failures and exceptions thrown while starting the call go to onError with -1. The
 * companion hands out a single shared instance.
 */
package net.cyritro.features.onboardbiometrics.repository

import com.google.gson.Gson

import net.cyritro.base.repository.BaseRepository
import net.cyritro.global.models.ApiError
import net.cyritro.network.requests.OnboardFinishRequest
import net.cyritro.network.requests.OnboardGatherRequest
import net.cyritro.network.requests.OnboardInfoRequest
import net.cyritro.network.requests.OnboardPhotoRequest
import net.cyritro.network.requests.OnboardStartRequest
import net.cyritro.network.responses.OnboardFinishResponse
import net.cyritro.network.responses.OnboardGatherResponse
import net.cyritro.network.responses.OnboardInfoResponse
import net.cyritro.network.responses.OnboardPhotoResponse
import net.cyritro.network.responses.OnboardStartResponse
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OnboardRepository: BaseRepository() {

    /**
     * Every onSuccess overload has an empty default body, so a listener overrides only the ones
     * for calls it makes, and Kotlin overload resolution on the response type picks which one
     * runs. onError has no default, so every listener must implement it.
     */
    interface OnboardInterface {
        fun onSuccess(oir: OnboardInfoResponse?){}
        fun onSuccess(osr: OnboardStartResponse?){}
        fun onSuccess(opr: OnboardPhotoResponse?){}
        fun onSuccess(ogr: OnboardGatherResponse?){}
        fun onSuccess(ofr: OnboardFinishResponse?){}
        fun onError(errorCode: Int, error: ApiError?)
    }

    /**
     * Returns null when there is no error body or when reading or parsing it throws; the exception
     * message is logged. ResponseBody.string() consumes the stream, so the body can be read only
     * once.
     */
    private fun getApiError(errorBody: ResponseBody?): ApiError? {

        errorBody?.let {
            try {
                return Gson().fromJson(it.string(), ApiError::class.java)

            } catch(e: Exception) {
                AppLog.e(TAG, e.message)
            }

        }

        return null
    }

    /**
     * Only exactly 200 counts as success. For example, a 201 or 204 reaches onError with that
     * code. The body passed to onSuccess can still be null, so listeners must handle a null
     * response.
     */
    fun getOnboardFinish(listener: OnboardInterface,
                         request: OnboardFinishRequest) {

        try {
            getAPICrueNetwork().postOnboardFinish(request).enqueue(object: Callback<OnboardFinishResponse> {
                override fun onFailure(call: Call<OnboardFinishResponse>, t: Throwable) {
                    // -1 marks the case with no HTTP status, which keeps it apart from real server
                    // codes such as 400 or 500.
                    listener.onError(-1, ApiError(t.message))
                }

                override fun onResponse(call: Call<OnboardFinishResponse>, response: Response<OnboardFinishResponse>) {
                    if (response.code() == 200) {
                        listener.onSuccess(response.body())
                    } else {
                        listener.onError(response.code(), getApiError(response.errorBody()))
                    }
                }
            })

        } catch (e: java.lang.Exception) {
            // This catch only covers exceptions thrown synchronously while building or enqueueing
            // the call. In that case the listener is called on the caller's thread before this
            // method returns.
            AppLog.e(TAG, e.message)
            listener.onError(-1, ApiError(e.message))
        }

    }

    /**
     * A null request is passed straight to postOnboardGather without any check here.
     */
    fun getOnboardGather(listener: OnboardInterface,
                         request: OnboardGatherRequest?) {

        try {
            getAPICrueNetwork().postOnboardGather(request).enqueue(object: Callback<OnboardGatherResponse> {
                override fun onFailure(call: Call<OnboardGatherResponse>, t: Throwable) {
                    listener.onError(-1, ApiError(t.message))
                }

                override fun onResponse(call: Call<OnboardGatherResponse>, response: Response<OnboardGatherResponse>) {
                    if (response.code() == 200) {
                        listener.onSuccess(response.body())
                    } else {
                        listener.onError(response.code(), getApiError(response.errorBody()))
                    }
                }
            })

        } catch (e: java.lang.Exception) {
            AppLog.e(TAG, e.message)
            listener.onError(-1, ApiError(e.message))
        }

    }

    fun getOnboardInfo(listener: OnboardInterface) {
        try {
            val request = OnboardInfoRequest()
            // The token is read from AppCrueCryptedPrefs on every call, so a token stored after an
            // earlier call is picked up by the next one.
            request.accessToken = AppCrueCryptedPrefs.getInstance().lastStoredToken
            getAPICrueNetwork().postOnboardInfo(request).enqueue(object: Callback<OnboardInfoResponse> {
                override fun onFailure(call: Call<OnboardInfoResponse>, t: Throwable) {
                    listener.onError(-1, ApiError(t.message))
                }

                override fun onResponse(call: Call<OnboardInfoResponse>, response: Response<OnboardInfoResponse>) {
                    if (response.code() == 200) {
                        listener.onSuccess(response.body())
                    } else {
                        listener.onError(response.code(), getApiError(response.errorBody()))
                    }
                }
            })

        } catch (e: java.lang.Exception) {
            AppLog.e(TAG, e.message)
            listener.onError(-1, ApiError(e.message))
        }
    }

    fun getOnboardStart(listener: OnboardInterface) {
        try {
            // The start request carries the same stored token, passed through the constructor
            // instead of a property.
            getAPICrueNetwork().postOnboardStart(
                OnboardStartRequest(AppCrueCryptedPrefs.getInstance().lastStoredToken)).enqueue(object: Callback<OnboardStartResponse> {
                override fun onFailure(call: Call<OnboardStartResponse>, t: Throwable) {
                    listener.onError(-1, ApiError(t.message))
                }

                override fun onResponse(call: Call<OnboardStartResponse>, response: Response<OnboardStartResponse>) {
                    if (response.code() == 200) {
                        listener.onSuccess(response.body())
                    } else {
                        listener.onError(response.code(), getApiError(response.errorBody()))
                    }
                }
            })

        } catch (e: java.lang.Exception) {
            AppLog.e(TAG, e.message)
            listener.onError(-1, ApiError(e.message))
        }
    }

    fun postOnboardPhoto(listener: OnboardInterface,
                         request: OnboardPhotoRequest?) {

        try {
            // The caller's request is forwarded unchanged, and a 200 reply reaches the
            // OnboardPhotoResponse overload of onSuccess.
            getAPICrueNetwork().postOnboardTuiPhoto(request).enqueue(object: Callback<OnboardPhotoResponse> {
                override fun onFailure(call: Call<OnboardPhotoResponse>, t: Throwable) {
                    listener.onError(-1, ApiError(t.message))
                }

                override fun onResponse(call: Call<OnboardPhotoResponse>, response: Response<OnboardPhotoResponse>) {
                    if (response.code() == 200) {
                        listener.onSuccess(response.body())
                    } else {
                        listener.onError(response.code(), getApiError(response.errorBody()))
                    }
                }
            })

        } catch (e: java.lang.Exception) {
            AppLog.e(TAG, e.message)
            listener.onError(-1, ApiError(e.message))
        }

    }

    companion object {
        /**
         * Tag for every AppLog entry written by this repository.
         */
        const val TAG = "OnboardingRepository"

        private var mInstance: OnboardRepository? = null

        /**
         * The lock on the class object makes the null check and the creation one step, so
         * concurrent first callers share the same instance rather than each creating their own.
         */
        fun newInstance(): OnboardRepository? {
            synchronized(OnboardRepository::class.java) {
                if (mInstance == null) {
                    mInstance = OnboardRepository()
                }
            }
            return mInstance
        }
    }
}
