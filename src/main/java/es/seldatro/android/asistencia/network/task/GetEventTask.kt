/*
 * Loads a single event by eventIdOrCode and delivers it to an optional IGetEventTask.Listener.
 * getEvent runs doGetEvent inside a lambda given to authTask, along with a second lambda that
 * sends an ErrorResponse to the listener. The enqueued request is kept in mCall for cancel.
 * Failures use R.string.error_conexion_asistencia, and non-200 replies use
 * R.string.error_backend_inesperado.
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

class GetEventTask(authTask: IAuthAsyncTask,
                   apiAsistencia: ApiAsistenciaClient,
                   private val mListener: IGetEventTask.Listener?) : BaseAsistenciaTask(authTask, apiAsistencia),
        IGetEventTask {
    /**
     * This is null until the first request and is overwritten by each later one, so cancel affects
     * only the newest request.
     */
    private var mCall: Call<EventNetwork>? = null

    override fun cancel() {
        if (mCall != null) {
            mCall!!.cancel()
        }
    }

    @Throws(NetworkTaskException::class)
    override fun getEvent(eventIdOrCode: String, isCode: Boolean) {
        authTask.execute(
            { doGetEvent(eventIdOrCode, isCode) },
            { errorResponse -> onError(errorResponse) })
    }

    private fun doGetEvent(eventIdOrCode: String, isCode: Boolean) {
        mCall = apiAsistencia.client.doGetEvent(eventIdOrCode, isCode)
        if (mCall != null) {
            mCall!!.enqueue(object : Callback<EventNetwork> {
                override fun onFailure(call: Call<EventNetwork>, t: Throwable) {
                    authTask.notificarErrorEnPeticion(call, t, R.string.error_conexion_asistencia)
                }

                override fun onResponse(
                    call: Call<EventNetwork>,
                    response: Response<EventNetwork>
                ) {
                    procesarRespuestaOK(response)
                }
            })
        }
    }

    private fun onError(errorResponse: ErrorResponse) {
        // With a null listener, errors go nowhere.
        if (mListener != null) {
            mListener.onGetEventError(errorResponse)
        }
    }

    private fun procesarRespuestaOK(response: Response<EventNetwork>) {
        // Only 200 counts as success, so other 2xx codes such as 204 are treated as errors. A null
        // body is passed on unchanged.
        if (response.code() == 200) {
            mListener!!.onGetEventCompleted(response.body())
        } else {
            authTask.procesarErrorRecibido(response, R.string.error_backend_inesperado)
        }
    }

    companion object {
        private const val TAG = "GetEventTask"
    }
}
