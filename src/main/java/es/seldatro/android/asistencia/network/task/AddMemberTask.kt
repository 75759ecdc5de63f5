/*
 * Adds a member through the assistance API and hands the server's AddMemberResponse to a listener.
 * addMember passes authTask the request step doAddMember together with onError, which relays an
 * ErrorResponse to onAddMemberError. The enqueued call's callback splits results three ways:
 * connection failures go to authTask.notificarErrorEnPeticion, 2xx responses go to
 * onAddMemberCompleted, and other codes go to authTask.procesarErrorRecibido.
 */
package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.network.ApiAsistenciaClient
import es.seldatro.android.asistencia.network.objects.AddMemberRequest
import es.seldatro.android.asistencia.network.objects.AddMemberResponse
import es.seldatro.android.commons.network.auth.IAuthAsyncTask
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddMemberTask(
        authTask: IAuthAsyncTask,
        apiAsistencia: ApiAsistenciaClient,
        private val mListener: IAddMemberTask.Listener
) : BaseAsistenciaTask(authTask, apiAsistencia), IAddMemberTask {
    /**
     * Replaced on every doAddMember, so cancel stops only the latest call. Calling cancel before
     * the first request does nothing because the field is still null.
     */
    private var mCall: Call<AddMemberResponse>? = null

    override fun cancel() {
        if (mCall != null) {
            mCall!!.cancel()
        }
    }

    @Throws(NetworkTaskException::class)
    override fun addMember(request: AddMemberRequest) {
        authTask.execute(
                { doAddMember(request) },
                { errorResponse: ErrorResponse -> onError(errorResponse) }
        )
    }

    private fun doAddMember(request: AddMemberRequest) {
        mCall = apiAsistencia.client.doAddMember(request)
        // The null check guards the enqueue. If the client returns null, nothing is sent and
        // neither listener method is reached from here.
        if (mCall != null) {
            mCall!!.enqueue(object : Callback<AddMemberResponse> {
                override fun onFailure(call: Call<AddMemberResponse>, t: Throwable) {
                    authTask.notificarErrorEnPeticion(call, t, R.string.error_conexion_asistencia)
                }

                override fun onResponse(call: Call<AddMemberResponse>, response: Response<AddMemberResponse>) {
                    procesarRespuestaOK(response)
                }
            })
        }
    }

    private fun onError(errorResponse: ErrorResponse) {
        mListener.onAddMemberError(errorResponse)
    }

    private fun procesarRespuestaOK(response: Response<AddMemberResponse>) {
        if (response.isSuccessful) {
            // body() can be null even on success, for example on an empty 2xx reply, and the
            // listener receives it as is.
            mListener.onAddMemberCompleted(response.body())
        } else {
            authTask.procesarErrorRecibido(response, R.string.error_backend_inesperado)
        }
    }

    companion object {
        private const val TAG = "AddMemberTask"
    }
}
