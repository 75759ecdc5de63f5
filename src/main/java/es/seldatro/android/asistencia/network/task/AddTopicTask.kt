/*
 * Creates a topic through the assistance API and passes the resulting MemberTopic to a listener.
 * addTopic gives authTask the request step doAddTopicTask plus onError, which forwards an
 * ErrorResponse to onAddTopicError. After the call is enqueued, connection failures go to
 * authTask.notificarErrorEnPeticion, and procesarRespuestaOK sorts the response into completion or
 * backend error.
 */
package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.network.ApiAsistenciaClient
import es.seldatro.android.asistencia.network.objects.AddTopicRequest
import es.seldatro.android.asistencia.network.objects.MemberTopic
import es.seldatro.android.commons.network.auth.IAuthAsyncTask
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddTopicTask(
    authTask: IAuthAsyncTask,
    private val mListener: IAddTopicTask.Listener,
    apiAsistencia: ApiAsistenciaClient
) : BaseAsistenciaTask(authTask, apiAsistencia), IAddTopicTask {

    /**
     * Only the latest enqueued call is kept, so cancel affects that one. With no request yet the
     * field is null and cancel does nothing.
     */
    private var mCall: Call<MemberTopic>? = null

    override fun cancel() {
        mCall?.cancel()
    }

    @Throws(NetworkTaskException::class)
    override fun addTopic(request: AddTopicRequest) {
        super.authTask.execute(
            { this.doAddTopicTask(request) },
            { errorResponse: ErrorResponse -> this.onError(errorResponse) }
        )
    }

    private fun doAddTopicTask(addTopicRequest: AddTopicRequest) {
        mCall = super.apiAsistencia.client.doAddTopic(addTopicRequest)
        mCall?.enqueue(object : Callback<MemberTopic> {
            override fun onFailure(call: Call<MemberTopic>, t: Throwable) {
                authTask.notificarErrorEnPeticion(
                    call, t, R.string.error_desconocido_conexion_asistencia)
            }

            override fun onResponse(call: Call<MemberTopic>, response: Response<MemberTopic>) {
                procesarRespuestaOK(response)
            }
        })
    }

    private fun onError(errorResponse: ErrorResponse) {
        mListener.onAddTopicError(errorResponse)
    }

    private fun procesarRespuestaOK(response: Response<MemberTopic>) {
        // Success here means exactly 200, so a 201 or 204 reply goes to procesarErrorRecibido.
        // AddMemberTask and AddAcceptanceTask accept any 2xx through isSuccessful.
        if (response.code() == 200) {
            // body() may be null on a 200 reply with no content and is passed on unchanged.
            mListener.onAddTopicCompleted(response.body())
        } else {
            authTask.procesarErrorRecibido(response, R.string.error_backend_inesperado)
        }
    }

    companion object {
        private const val TAG = "AddTopicTask"
    }
}
