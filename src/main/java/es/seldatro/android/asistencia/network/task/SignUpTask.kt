/*
 * Registers an attendance mark (MarcajeNetwork) against an event id on the backend and passes the
 * returned AttendanceEvent to an ISignUpTask.Listener. signUp gives authTask.execute a lambda that
 * builds and enqueues the Retrofit call, and an error lambda that routes an ErrorResponse to
 * onSignUpError. The asynchronous reply is checked in procesarRespuestaOK: only HTTP 200 reaches
 * onSignUpCompleted. Transport failures and every other status go back to authTask.
 */
package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.network.ApiAsistenciaClient
import es.seldatro.android.asistencia.network.objects.AttendanceEvent
import es.seldatro.android.asistencia.network.objects.MarcajeNetwork
import es.seldatro.android.commons.network.auth.IAuthAsyncTask
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse
import retrofit2.Call
import retrofit2.Response

class SignUpTask(authTask: IAuthAsyncTask, apiAsistencia: ApiAsistenciaClient,
                 private val mListener: ISignUpTask.Listener) : BaseAsistenciaTask(authTask, apiAsistencia), ISignUpTask {

    /**
     * Replaced on every doSignUp, so it only tracks the last request; null until the first one.
     */
    private var mCall: Call<AttendanceEvent>? = null

    companion object {
        private const val TAG: String = "SignUpTask"
    }

    private fun doSignUp(eventId: String, request: MarcajeNetwork) {
        // eventId and the request body are passed straight through, unchanged, to the client
        // method.
        mCall = apiAsistencia.client.doSignUp(eventId, request)
        mCall?.enqueue(object : retrofit2.Callback<AttendanceEvent> {
            override fun onFailure(call: Call<AttendanceEvent>, t: Throwable) {
                authTask.notificarErrorEnPeticion(call, t, R.string.error_conexion_asistencia)
            }

            override fun onResponse(call: Call<AttendanceEvent>, response: Response<AttendanceEvent>) {
                procesarRespuestaOK(response)
            }

        })
    }

    @Throws(NetworkTaskException::class) override fun signUp(eventId: String, request: MarcajeNetwork) {
        authTask.execute({
            doSignUp(eventId, request)
        },
                {
                    onError(it)
                })
    }

    private fun onError(errorResponse: ErrorResponse) {
        mListener.onSignUpError(errorResponse)
    }

    private fun procesarRespuestaOK(response: Response<AttendanceEvent>) {
        // Success requires exactly 200, so any other code, even a 2xx, is reported as an
        // unexpected backend error. The body, possibly null, is handed over as Retrofit returns
        // it.
        if (response.code() == 200) {
            mListener.onSignUpCompleted(response.body())
        } else {
            authTask.procesarErrorRecibido(response, R.string.error_backend_inesperado)
        }
    }

    override fun cancel() {
        // Safe to call before any request: with mCall null, nothing happens.
        mCall?.cancel()
    }

}
