/*
 * Sends a batch of edited topic requests to the attendance backend and reports the resulting
 * MemberTopic list to an ISendTopicsTask.Listener. sendTopics first rebuilds the requests into a
 * fresh list, then gives authTask.execute a lambda that enqueues the Retrofit call and a second
 * lambda that forwards an ErrorResponse to the listener. Replies go through procesarRespuestaOK,
 * where only HTTP 200 counts as success. Connection failures and other status codes are handed to
 * authTask with a generic backend error string.
 */
package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.network.ApiAsistenciaClient
import es.seldatro.android.asistencia.network.objects.MemberTopic
import es.seldatro.android.asistencia.network.objects.SetTopicsRequest
import es.seldatro.android.commons.network.auth.IAuthAsyncTask
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Response

class SendTopicsTask(authTask: IAuthAsyncTask,
                     apiAsistencia: ApiAsistenciaClient,
                     private val mListener: ISendTopicsTask.Listener) : BaseAsistenciaTask(authTask, apiAsistencia),
        ISendTopicsTask {

    /**
     * Keeps only the latest enqueued call so cancel can stop it; it is null before the first send.
     */
    private var mCall: Call<ArrayList<MemberTopic>>? = null

    companion object {
        private const val TAG: String = "SendTopicsTask"
    }

    private fun doSendTopics(topicsEditados: List<SetTopicsRequest>) {
        mCall = apiAsistencia.client.doSetTopics(topicsEditados)
        mCall?.enqueue(object : retrofit2.Callback<ArrayList<MemberTopic>> {
            override fun onFailure(call: Call<ArrayList<MemberTopic>>, t: Throwable) {
                authTask.notificarErrorEnPeticion(call, t, R.string.error_conexion_asistencia)
            }

            override fun onResponse(call: Call<ArrayList<MemberTopic>>, response: Response<ArrayList<MemberTopic>>) {
                procesarRespuestaOK(response)
            }

        })
    }

    @Throws(NetworkTaskException::class) override fun sendTopics(topicsEditados: List<SetTopicsRequest>) {
        // Each incoming item is rebuilt through the SetTopicsRequest(it) constructor into a new
        // list, and the lambda captures and sends that list rather than the caller's. For example,
        // two edited topics produce a two-element list, and an empty input sends an empty list.
        val list: MutableList<SetTopicsRequest> = mutableListOf()
        topicsEditados.forEach {
            list.add(SetTopicsRequest(it))
        }
        authTask.execute({
            doSendTopics(list)
        },
                {
                    onError(it)
                })
    }

    private fun onError(errorResponse: ErrorResponse) {
        mListener.onSentError(errorResponse)
    }

    private fun procesarRespuestaOK(response: Response<ArrayList<MemberTopic>>) {
        // A 201 or 204 is treated as an error here. On 200 the body goes to the listener as
        // returned, possibly null.
        if (response.code() == 200) {
            mListener.onSentCompleted(response.body())
        } else {
            authTask.procesarErrorRecibido(response, R.string.error_backend_inesperado)
        }
    }

    override fun cancel() {
        // Cancels only the most recent call, and does nothing when none exists.
        mCall?.cancel()
    }

}
