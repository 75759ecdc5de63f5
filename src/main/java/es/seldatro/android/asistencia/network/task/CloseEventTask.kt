/*
 * Closes an event on the backend and reports the result to an ICloseEventTask.Listener. closeEvent
 * gives authTask two lambdas: one builds and enqueues the request, and the other forwards an
 * ErrorResponse to the listener. The enqueued call is kept in mCall so that cancel can stop it.
 * Transport failures and non-200 replies go back to authTask with R.string.error_close_event.
 */
package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.network.ApiAsistenciaClient
import es.seldatro.android.asistencia.network.objects.EventNetwork
import es.seldatro.android.commons.network.auth.IAuthAsyncTask
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CloseEventTask(authTask: IAuthAsyncTask,
                     apiAsistencia: ApiAsistenciaClient,
                     private val mListener: ICloseEventTask.Listener) : BaseAsistenciaTask(authTask, apiAsistencia),
        ICloseEventTask {
    /**
     * Only the latest request is kept here. A second closeEvent overwrites it, and before any
     * request it is null, so cancel then does nothing.
     */
    private var mCall: Call<EventNetwork>? = null

    override fun cancel() {
        if (mCall != null) {
            mCall!!.cancel()
        }
    }

    @Throws(NetworkTaskException::class)
    override fun closeEvent(eventId: String) {
        authTask.execute(
            { doCloseEvent(eventId) },
            { errorResponse -> onError(errorResponse) })
    }

    private fun doCloseEvent(eventId: String) {
        mCall = apiAsistencia.client.doCloseEvent(eventId)
        if (mCall != null) {
            mCall!!.enqueue(object : Callback<EventNetwork> {
                override fun onFailure(call: Call<EventNetwork>, t: Throwable) {
                    authTask.notificarErrorEnPeticion(call, t, R.string.error_close_event)
                }

                override fun onResponse(call: Call<EventNetwork>, response: Response<EventNetwork>) {
                    procesarRespuestaOK(response)
                }
            })
        }
    }

    private fun onError(errorResponse: ErrorResponse) {
        mListener.onCloseEventError(errorResponse)
    }

    private fun procesarRespuestaOK(response: Response<EventNetwork>) {
        // Only status 200 counts as success, so a 204, for example, goes to procesarErrorRecibido.
        // The body, which Retrofit may give as null, is passed on unchanged.
        if (response.code() == 200) {
            mListener.onCloseEventCompleted(response.body())
        } else {
            authTask.procesarErrorRecibido(response, R.string.error_close_event)
        }
    }

    companion object {
        private const val TAG = "CloseEventTask"
    }
}
