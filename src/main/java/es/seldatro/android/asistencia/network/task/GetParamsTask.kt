/*
 * Fetches the general parameters from the backend and hands them to an IGetParamsTask.Listener.
 * getParams runs doGetParams through authTask, with a second lambda that passes an ErrorResponse
 * to the listener. doGetParams enqueues the request and keeps it in mCall so that cancel can stop
 * it. Failures use R.string.error_desconocido_conexion_asistencia, and replies other than 200 use
 * R.string.error_backend_inesperado.
 */
package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.network.ApiAsistenciaClient
import es.seldatro.android.asistencia.network.objects.GeneralParamsBackend
import es.seldatro.android.commons.network.auth.IAuthAsyncTask
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Unlike the sibling tasks, the listener comes second here, before apiAsistencia, which matters to
 * callers passing arguments by position.
 */
class GetParamsTask(authTask: IAuthAsyncTask,
                    private val mListener: IGetParamsTask.Listener,
                    apiAsistencia: ApiAsistenciaClient) : BaseAsistenciaTask(authTask, apiAsistencia),
        IGetParamsTask {
    private var mCall: Call<GeneralParamsBackend>? = null

    override fun cancel() {
        if (mCall != null) {
            mCall!!.cancel()
        }
    }

    /**
     * This is declared for Java callers. Nothing here catches it, so a NetworkTaskException from
     * authTask.execute reaches the caller.
     */
    @Throws(NetworkTaskException::class)
    override fun getParams() {
        authTask.execute(
            { doGetParams() },
            { errorResponse -> onError(errorResponse) })
    }

    private fun doGetParams() {
        mCall = apiAsistencia.client.doGetParams()
        if (mCall != null) {
            mCall!!.enqueue(object : Callback<GeneralParamsBackend> {
                override fun onFailure(call: Call<GeneralParamsBackend>, t: Throwable) {
                    authTask.notificarErrorEnPeticion(call, t, R.string.error_desconocido_conexion_asistencia)
                }

                override fun onResponse(
                    call: Call<GeneralParamsBackend>,
                    response: Response<GeneralParamsBackend>
                ) {
                    procesarRespuestaOK(response)
                }
            })
        }
    }

    private fun onError(errorResponse: ErrorResponse) {
        mListener.onGetError(errorResponse)
    }

    private fun procesarRespuestaOK(response: Response<GeneralParamsBackend>) {
        // Only status 200 counts as success, and the body, possibly null, goes to onGetCompleted
        // as it is.
        if (response.code() == 200) {
            mListener.onGetCompleted(response.body())
        } else {
            authTask.procesarErrorRecibido(response, R.string.error_backend_inesperado)
        }
    }

    companion object {
        private const val TAG = "GetParamsTask"
    }
}
