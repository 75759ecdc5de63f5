/*
 * Sends a privacy-acceptance record for a given instant and reports the outcome to a listener.
 * addAcceptance hands authTask two lambdas: doAddAcceptance, which builds and enqueues the
 * request, and onError, which forwards an ErrorResponse to the listener. Once the call is
 * enqueued, a connection failure goes to authTask.notificarErrorEnPeticion, a non-2xx response
 * goes to authTask.procesarErrorRecibido, and a successful one calls onAddAcceptanceCompleted.
 */
package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.network.ApiAsistenciaClient
import es.seldatro.android.asistencia.network.objects.SolicitudAceptacionPrivacidad
import es.seldatro.android.commons.network.auth.IAuthAsyncTask
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

class AddAcceptanceTask(
    authTask: IAuthAsyncTask,
    apiAsistencia: ApiAsistenciaClient,
    private val mListener: IAddAcceptanceTask.Listener) : BaseAsistenciaTask(authTask, apiAsistencia),
        IAddAcceptanceTask{

    /**
     * Holds the most recently enqueued call. Each doAddAcceptance overwrites it, so cancel reaches
     * only the latest request, and cancel does nothing before any request has been made.
     */
    private var mCall: Call<Void>? = null

    override fun cancel() {
        mCall?.cancel()
    }

    @Throws(NetworkTaskException::class)
    override fun addAcceptance(instante: Date) {
        super.authTask.execute(
                { this.doAddAcceptance(instante) },
                { errorResponse: ErrorResponse -> this.onError(errorResponse) }
        )
    }

    private fun doAddAcceptance(instante: Date) {
        // The Date is wrapped in SolicitudAceptacionPrivacidad, the request body that the client's
        // doAddAcceptance takes.
        mCall = super.apiAsistencia.client.doAddAcceptance(SolicitudAceptacionPrivacidad(instante))
        mCall?.enqueue(
                object : Callback<Void?> {

                    override fun onFailure(call: Call<Void?>, t: Throwable) {
                        authTask.notificarErrorEnPeticion(call, t, R.string.error_desconocido_conexion_asistencia)
                    }

                    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
                        procesarRespuestaOK(response)
                    }
                })
    }

    private fun onError(errorResponse: ErrorResponse) {
        mListener.onAddAcceptanceError(errorResponse)
    }

    private fun procesarRespuestaOK(response: Response<Void?>) {
        // isSuccessful covers any 2xx code, so an empty 204 reply still counts as completed; the
        // Void body is never read.
        if (response.isSuccessful) {
            mListener.onAddAcceptanceCompleted()
        } else {
            authTask.procesarErrorRecibido(response, R.string.error_backend_inesperado)
        }
    }

    companion object {
        private const val TAG = "AddAcceptanceTask"
    }

}
