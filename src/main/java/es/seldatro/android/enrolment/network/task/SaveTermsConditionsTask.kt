/*
 * Submits the accepted terms-and-conditions request and tells a listener when the server confirms
 * it. The Builder's createObject supplies the instance, and termsConditionsAccepted and listener
 * write into it through task. runTask enqueues a call built from the stored request. HTTP 200 with
 * a non-null body triggers onTermsAndConditionsSaved, which carries no data. A null body is turned
 * into a failure through handleFailure, and any other status goes to handleErrorResponse, both
 * with unexpected_error_enrolment. cancelCall aborts the last enqueued call.
 */
package es.seldatro.android.enrolment.network.task

import es.seldatro.android.enrolment.R
import es.seldatro.android.enrolment.network.objects.TermsConditionsRequest
import es.seldatro.android.enrolment.network.objects.TuiEnrolment
import es.seldatro.android.tui.network.task.LoggedTask
import java.net.HttpURLConnection
import java.security.InvalidParameterException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor is private, so instances come only from Builder.createObject.
 */
class SaveTermsConditionsTask private constructor(): EnrolmentLoggedTask() {
    
    private var listener: Listener? = null
    private var call: Call<TuiEnrolment>? = null
    
    private var request: TermsConditionsRequest? = null
    
    /**
     * Returns the object set by Builder.listener, typed as BaseListener for the base class.
     */
    override fun getBaseListener(): BaseListener? {
        return listener
    }
    
    override fun runTask() {
        // If termsConditionsAccepted was never called, null is sent as the request; if
        // apiEnrolment is null, call stays null and nothing is enqueued.
        call = apiEnrolment?.doAcceptTermsAndConditions(request)
        call?.enqueue(object : Callback<TuiEnrolment> {
            override fun onFailure(call: Call<TuiEnrolment>, t: Throwable) {
                handleFailure(call, t, R.string.unexpected_error_enrolment)
            }
            
            override fun onResponse(call: Call<TuiEnrolment>, response: Response<TuiEnrolment>) {
                val code: Int = response.code()
                if (code == HttpURLConnection.HTTP_OK) {
                    procesarRespuestaCorrecta(response, call)
                } else {
                    handleErrorResponse(response, R.string.unexpected_error_enrolment)
                }
            }
        })
    }
    
    internal fun procesarRespuestaCorrecta(response: Response<TuiEnrolment>, call: Call<TuiEnrolment>) {
        val result: TuiEnrolment? = response.body()
        // The body's content is never read; only its presence decides success.
        if (result != null) {
            listener?.onTermsAndConditionsSaved()
            
        } else {
            handleFailure(call, InvalidParameterException("El cuerpo de la respuesta es nulo"), R.string.unexpected_error_enrolment)
        }
    }
    
    override fun cancelCall() {
        call?.cancel()
    }
    
    interface Listener : BaseListener {
        fun onTermsAndConditionsSaved()
    }
    
    class Builder : EnrolmentLoggedTask.Builder<SaveTermsConditionsTask, Builder>() {
        override fun self(): Builder {
            return this
        }
        
        /**
         * Does nothing if task is null, so the builder must already hold its instance; runTask
         * reads the request later.
         */
        fun termsConditionsAccepted(request: TermsConditionsRequest): Builder {
            task?.request = request
            return this
        }
        
        override fun createObject(): LoggedTask {
            return SaveTermsConditionsTask()
        }
        
        fun listener(listener: Listener?): Builder {
            task?.listener = listener
            return this
        }
    }
    
}
