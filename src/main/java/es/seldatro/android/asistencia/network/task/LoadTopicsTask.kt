/*
 * Loads the member topics from the attendance backend through Retrofit, but only after the shared
 * auth task has run its own step. loadTopics hands doLoadTopics to that auth task as the success
 * action and onError as the failure action. doLoadTopics enqueues the request and keeps it in
 * mCall so cancel can stop it. A 200 reply reaches the listener directly, while connection
 * failures and other status codes go back to the auth task.
 */
package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.network.ApiAsistenciaClient
import es.seldatro.android.asistencia.network.objects.MemberTopic
import es.seldatro.android.commons.network.auth.IAuthAsyncTask
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Clase para la implementación de la tarea para cargar temas
 */
class LoadTopicsTask(authTask: IAuthAsyncTask, apiAsistencia: ApiAsistenciaClient,
                     listener: ILoadTopicsTask.Listener) : BaseAsistenciaTask(authTask, apiAsistencia), ILoadTopicsTask {

    /**
     * Set only when doLoadTopics runs, so until the auth step has succeeded it is null and cancel
     * has nothing to stop.
     */
    private var mCall: Call<ArrayList<MemberTopic>>? = null

    private val mListener: ILoadTopicsTask.Listener? = listener

    companion object {
        private const val TAG = "LoadTopicsTask"
    }

    @Throws(NetworkTaskException::class)
    override fun loadTopics() {
        // The topics request starts only if the auth task invokes the first lambda; if it invokes
        // the second, the error goes straight to the listener.
        authTask.execute({ doLoadTopics() }, { errorResponse -> onError(errorResponse) })
    }

    private fun onError(errorResponse: ErrorResponse?) {
        mListener?.onLoadError(errorResponse)
    }

    override fun cancel() {
        mCall?.cancel()
    }

    private fun doLoadTopics() {
        mCall = apiAsistencia.client.doGetTopics()
        mCall?.enqueue(object : Callback<ArrayList<MemberTopic>> {
            override fun onFailure(call: Call<ArrayList<MemberTopic>>, t: Throwable) {
                authTask.notificarErrorEnPeticion(call, t, R.string.error_conexion_asistencia)
            }

            override fun onResponse(call: Call<ArrayList<MemberTopic>>, response: Response<ArrayList<MemberTopic>>) {
                procesarRespuestaOK(response)
            }
        })
    }

    /**
     * Procesa la respuesta recibida desde el servidor.
     *
     * @param response el resultado de la petición al servidor remoto.
     */
    private fun procesarRespuestaOK(response: Response<ArrayList<MemberTopic>>) {
        // Only exactly 200 counts as success, so a 204 falls to the else branch; a 200 with an
        // empty body can still hand null to onLoadCompleted.
        if (response.code() == 200) {
            mListener!!.onLoadCompleted(response.body())
        } else {
            authTask.procesarErrorRecibido(response, R.string.error_backend_inesperado)
        }
    }
}
