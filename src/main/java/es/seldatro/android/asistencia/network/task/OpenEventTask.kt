/*
 * Opens an event on the attendance backend by sending an OpenEventRequestNetwork through Retrofit
 * once the shared auth task has completed its own step. openEvent passes doOpenEvent, with the
 * request captured in the lambda, as the auth task's success action. It passes onError as the
 * failure action, which forwards to the listener's error callback. doOpenEvent enqueues the call
 * and stores it in mCall so cancel can abort it. Only an HTTP 200 reply goes to the listener as
 * the opened AttendanceEvent; failures and other codes are handed back to the auth task.
 */
package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.network.ApiAsistenciaClient
import es.seldatro.android.asistencia.network.objects.AttendanceEvent
import es.seldatro.android.asistencia.network.objects.OpenEventRequestNetwork
import es.seldatro.android.commons.network.auth.IAuthAsyncTask
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Clase encargada de realizar la apertura de un evento remoto
 */
class OpenEventTask(authTask: IAuthAsyncTask, apiAsistencia: ApiAsistenciaClient, private val mListener: IOpenEventTask.Listener) : BaseAsistenciaTask(authTask, apiAsistencia), IOpenEventTask {

    /**
     * Stays null until the auth step calls doOpenEvent, so a cancel made earlier does not stop the
     * request that follows.
     */
    private var mCall: Call<AttendanceEvent>? = null

    companion object {
        private const val TAG = "OpenEventTask"
    }

    @Throws(NetworkTaskException::class)
    override fun openEvent(request: OpenEventRequestNetwork) {
        authTask.execute({ doOpenEvent(request) }, { errorResponse -> onError(errorResponse) })
    }

    private fun onError(errorResponse: ErrorResponse) {
        mListener.onOpenEventError(errorResponse)
    }

    override fun cancel() {
        mCall?.cancel()
    }

    private fun doOpenEvent(request: OpenEventRequestNetwork) {
        mCall = apiAsistencia.client.doOpenEvent(request)
        mCall?.enqueue(object: Callback<AttendanceEvent> {
            override fun onFailure(call: Call<AttendanceEvent>, t: Throwable) {
                authTask.notificarErrorEnPeticion(call, t, R.string.error_conexion_asistencia)
            }

            override fun onResponse(call: Call<AttendanceEvent>, response: Response<AttendanceEvent>) {
                procesarRespuestaOK(response)
            }
        })
    }

    /**
     * Procesa el evento recibido desde el backend
     *
     * @param response el evento que habrá devuelto el backend
     */
    private fun procesarRespuestaOK(response: Response<AttendanceEvent>) {
        // A 201 reply, for example, is treated like any other non-200 code and routed to the auth
        // task rather than to onOpenEventCompleted.
        if (response.code() == HttpURLConnection.HTTP_OK) {
            mListener.onOpenEventCompleted(response.body())
        } else {
            authTask.procesarErrorRecibido(response, R.string.error_backend_inesperado)
        }
    }

}
