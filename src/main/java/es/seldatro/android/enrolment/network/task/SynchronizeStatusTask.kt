/*
 * Sends the login provider user id and the current application token to the synchronize endpoint.
 * It stores the external token the server returns as the new application token, then reports the
 * returned enrolment to a listener. The token property reads and writes
 * sessionHelper.applicationToken directly, so the new value shows to every other user of that
 * session helper. Builder.createObject makes the instance and listener sets its callback on it.
 * Non-200 responses go to handleErrorResponse, while transport failures and null bodies go to
 * handleFailure, each with unexpected_error_enrolment.
 */
package es.seldatro.android.enrolment.network.task

import es.seldatro.android.enrolment.R
import es.seldatro.android.enrolment.network.objects.SynchronizeStatusResponse
import es.seldatro.android.enrolment.network.objects.TuiEnrolment
import es.seldatro.android.tui.network.objects.requests.LoginRequest
import es.seldatro.android.tui.network.task.LoggedTask
import java.net.HttpURLConnection
import java.security.InvalidParameterException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor is private, so instances come only from Builder.createObject.
 */
class SynchronizeStatusTask private constructor(): EnrolmentLoggedTask() {
    
    private var listener: Listener? = null
    private var call: Call<SynchronizeStatusResponse>? = null
    
    /**
     * Has no field of its own and is backed entirely by sessionHelper; the private setter means
     * only this class writes through it.
     */
    private var token: String
        get() = sessionHelper.applicationToken
        private set(value) {
            sessionHelper.applicationToken = value
        }
    
    private fun getUserId(): String {
        // Reads the session parameter login_provider_user_id, passing null as the default
        // argument; what comes back when it is absent depends on sessionHelper.
        return sessionHelper.getSessionParamByName("login_provider_user_id", null)
    }
    
    override fun getBaseListener(): BaseListener? {
        return listener
    }
    
    override fun runTask() {
        // Builds the request at run time, so it carries whatever token the session holds at that
        // moment, not at construction.
        call = apiEnrolment?.doSynchronizeStatus(LoginRequest(getUserId(), token))
        call?.enqueue(object : Callback<SynchronizeStatusResponse> {
            override fun onFailure(call: Call<SynchronizeStatusResponse>, t: Throwable) {
                handleFailure(call, t, R.string.unexpected_error_enrolment)
            }
            
            override fun onResponse(call: Call<SynchronizeStatusResponse>, response: Response<SynchronizeStatusResponse>) {
                val code: Int = response.code()
                if (code == HttpURLConnection.HTTP_OK) {
                    procesarRespuestaCorrecta(response, call)
                } else {
                    handleErrorResponse(response, R.string.unexpected_error_enrolment)
                }
            }
            
        })
    }
    
    internal fun procesarRespuestaCorrecta(response: Response<SynchronizeStatusResponse>, call: Call<SynchronizeStatusResponse>) {
        val result: SynchronizeStatusResponse? = response.body()
        if (result != null) {
            val externalToken = result.externalToken
            // The token is replaced before the listener runs, so code reacting to
            // onSynchronizeStatusCompleted already finds the new token in the session.
            token = externalToken
            
            // Only the enrolment part of the body is forwarded; externalToken is consumed here and
            // not passed on.
            listener?.onSynchronizeStatusCompleted(result.tuiEnrolment)
            
        } else {
            handleFailure(call, InvalidParameterException("El cuerpo de la respuesta es nulo"), R.string.unexpected_error_enrolment)
        }
    }
    
    /**
     * Aborts only the last call runTask stored; before runTask, call is null and this does
     * nothing.
     */
    override fun cancelCall() {
        call?.cancel()
    }
    
    interface Listener : BaseListener {
        fun onSynchronizeStatusCompleted(result: TuiEnrolment?)
    }
    
    class Builder : EnrolmentLoggedTask.Builder<SynchronizeStatusTask, Builder>() {
        override fun self(): Builder {
            return this
        }
        
        override fun createObject(): LoggedTask {
            return SynchronizeStatusTask()
        }
        
        /**
         * Does nothing if task is null; returns this for chaining.
         */
        fun listener(listener: Listener?): Builder {
            task?.listener = listener
            return this
        }
    }
    
}
