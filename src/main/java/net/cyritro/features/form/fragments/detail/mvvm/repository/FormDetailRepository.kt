/*
 * Sends a filled form to the API and reports the result through a listener callback. The
 * repository keeps the latest request so the caller can cancel it. When it is built, it asks the
 * application's component to inject its dependencies, including the apiCrueNetwork client. If that
 * component is missing, it logs and restarts the app instead.
 */
package net.cyritro.features.form.fragments.detail.mvvm.repository

import net.cyritro.AppCrueApplication
import net.cyritro.base.repository.BaseRepository
import net.cyritro.network.requests.PostFormRequest
import net.cyritro.network.responses.PostFormResponse
import net.cyritro.utils.logs.AppLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FormDetailRepository : BaseRepository() {
    interface FormDetailListener {
        fun onFormSentSuccess(data: String?)
        fun onFormSentError(errorMsg: String?)
    }

    /**
     * Holds only the most recent request. A new postFormItem replaces it without cancelling the
     * old one, so an earlier call can still reach its listener.
     */
    private var mCall: Call<PostFormResponse>? = null

    fun cancelFormDetailCall() {
        if (mCall != null) {
            // With Retrofit, cancelling an enqueued call normally delivers onFailure, so the
            // listener may still get onFormSentError.
            mCall!!.cancel()
            mCall = null
        }
    }

    fun postFormItem(formId: Int, request: PostFormRequest?, listener: FormDetailListener) {
        mCall = apiCrueNetwork.postFormItem(formId, request)
        mCall?.enqueue(object : Callback<PostFormResponse> {
            override fun onResponse(
                call: Call<PostFormResponse>,
                response: Response<PostFormResponse>
            ) {
                val body = response.body()
                // Success needs both a 2xx status and a non-null body. A 2xx reply with an empty
                // body is reported as an error carrying the HTTP status message.
                if (body != null && response.isSuccessful) {
                    listener.onFormSentSuccess(body.toString())
                } else {
                    listener.onFormSentError(response.message())
                }
            }

            override fun onFailure(call: Call<PostFormResponse>, t: Throwable) {
                // The throwable's message may be null, and the listener receives it as is.
                listener.onFormSentError(t.message)
            }
        })
    }

    companion object {
        fun newInstance(): FormDetailRepository {
            return FormDetailRepository()
        }
    }

    init {
        val appInstance = AppCrueApplication.appInstance
        if (appInstance.appComponent != null) {
            val component = AppCrueApplication.appInstance.appComponent
            component?.injectDeps(this)
        } else {
            AppLog.e(
                "DisclaimersViewModel",
                "Error Appinstance Component is null? : " + (AppCrueApplication.appInstance.appComponent == null)
            )
            AppCrueApplication.appInstance.restartApp()
        }
    }
}
