/*
 * Sends one QR activation request and reports the result to a listener. qrActivateService passes
 * doQRActiveService and an error callback to the auth task's execute. doQRActiveService builds a
 * Retrofit call from the API client and enqueues it. A 200 response delivers its body to
 * onActivationCompleted; other codes and transport failures go to the auth task's error helpers
 * with the activation error string. The call is kept in a field so cancel can abort it.
 */
package es.seldatro.android.qractivation.network.tasks

import es.seldatro.android.commons.network.auth.IAuthAsyncTask
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.qractivation.R
import es.seldatro.android.qractivation.network.ApiClientQRActivation
import es.seldatro.android.qractivation.network.objects.QRRequestNetwork
import es.seldatro.android.qractivation.network.objects.QRResponseNetwork

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Tarea para la realización de la activación de dispositivos con QR
 */
internal class QRActivateServiceTask(
    private val mAuthAsyncTask: IAuthAsyncTask, private val mApiClientQRActivation: ApiClientQRActivation, private val mListener: IQRActiveServiceTask.Listener, private val request: QRRequestNetwork
) : IQRActiveServiceTask {

    companion object {
        private const val TAG = "QRActivateServiceTask"
    }

    @Throws(NetworkTaskException::class)
    fun qrActivateService() {
        mAuthAsyncTask.execute({ doQRActiveService() }) { errorResponse -> onError(errorResponse) }
    }

    /**
     * Set only by doQRActiveService, so before it runs cancel does nothing.
     */
    private var call: Call<QRResponseNetwork>? = null

    private fun onError(errorResponse: ErrorResponse?) {
        mListener.onError(errorResponse)
    }

    private fun procesarRespuestaOk(response: Response<QRResponseNetwork>) {
        // Only exactly 200 is success, so a 201 or 204 takes the error path; a null body is passed
        // on as is.
        if (response.code() == 200) {
            val qrResponseNetwork = response.body()
            mListener.onActivationCompleted(qrResponseNetwork)
        } else {
            mAuthAsyncTask.procesarErrorRecibido(response, R.string.error_activation_qr_service)
        }
    }

    override fun cancel() {
        if (call != null) {
            call!!.cancel()
        }
    }

    override fun doQRActiveService() {

        call = mApiClientQRActivation.client.doQRActivateService(request)
        if (call != null) {
            call!!.enqueue(object : Callback<QRResponseNetwork> {
                override fun onFailure(call: Call<QRResponseNetwork>, t: Throwable) {
                    mAuthAsyncTask.notificarErrorEnPeticion(call, t, R.string.error_activation_qr_service)
                }

                override fun onResponse(call: Call<QRResponseNetwork>, response: Response<QRResponseNetwork>) {
                    procesarRespuestaOk(response)
                }
            })
        }

    }

}
