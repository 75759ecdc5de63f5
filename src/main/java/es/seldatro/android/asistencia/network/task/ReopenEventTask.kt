/*
 * Reopens an event on the attendance backend by its id and reports the outcome to an
 * IReopenEventTask.Listener. reopenEvent gives authTask.execute one lambda that builds and
 * enqueues the Retrofit call, and a second that forwards any ErrorResponse to the listener. The
 * asynchronous reply then goes through procesarRespuestaOK, where only HTTP 200 reaches
 * onReopenEventCompleted. Transport failures and other status codes are handed back to authTask.
 */
package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.network.ApiAsistenciaClient
import es.seldatro.android.asistencia.network.objects.EventNetwork
import es.seldatro.android.commons.network.auth.IAuthAsyncTask
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse
import retrofit2.Call
import retrofit2.Response

class ReopenEventTask(authAsyncTask: IAuthAsyncTask,
                      apiAsistenciaClient: ApiAsistenciaClient,
                      private val mListener: IReopenEventTask.Listener) : BaseAsistenciaTask(authAsyncTask, apiAsistenciaClient),
        IReopenEventTask {

    /**
     * Holds only the most recent call: each doReopenEvent overwrites it, and it stays null until
     * the first request is built.
     */
    private var mCall: Call<EventNetwork>? = null

    companion object {
        private const val TAG: String = "ReopenEventTask"
    }

    private fun doReopenEvent(eventId: String) {
        mCall = apiAsistencia.client.doReopenEvent(eventId)
        mCall?.enqueue(object : retrofit2.Callback<EventNetwork> {
            override fun onFailure(call: Call<EventNetwork>, t: Throwable) {
                authTask.notificarErrorEnPeticion(call, t, R.string.error_conexion_asistencia)
            }

            override fun onResponse(call: Call<EventNetwork>, response: Response<EventNetwork>) {
                procesarRespuestaOK(response)
            }

        })
    }

    @Throws(NetworkTaskException::class) override fun reopenEvent(eventId: String) {
        authTask.execute({
            doReopenEvent(eventId)
        },
                {
                    onError(it)
                })
    }

    private fun onError(errorResponse: ErrorResponse) {
        mListener.onReopenEventError(errorResponse)
    }

    private fun procesarRespuestaOK(response: Response<EventNetwork>) {
        // Success means exactly 200, so a 201 or 204 still takes the error path. The body is
        // passed on as Retrofit returns it, which may be null.
        if (response.code() == 200) {
            mListener.onReopenEventCompleted(response.body())
        } else {
            authTask.procesarErrorRecibido(response, R.string.error_reopen_event)
        }
    }

    override fun cancel() {
        // Does nothing if no request has been enqueued yet, and only stops the latest call.
        mCall?.cancel()
    }
}
