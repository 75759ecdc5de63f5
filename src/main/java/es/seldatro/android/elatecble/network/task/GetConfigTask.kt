/*
 * Fetches the Elatec BLE configuration from the server through an authenticated wrapper and
 * reports the outcome to a listener. getConfig passes doGetConfig and onError as callbacks to
 * mAuthAsyncTask.execute. doGetConfig builds the Retrofit call, keeps it in a field so cancel can
 * abort it, and enqueues it. A 200 response sends its body, possibly null, to onConfigCompleted.
 * Any other status code, or a transport failure, goes back to the auth task with the
 * error_get_config string resource. Errors the auth task reports through the second callback reach
 * the listener's onLoadError.
 */
package es.seldatro.android.elatecble.network.task

import es.seldatro.android.commons.network.auth.IAuthAsyncTask
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.elatecble.R
import es.seldatro.android.elatecble.network.ApiClientElatecBLE
import es.seldatro.android.elatecble.network.objects.ConfigElatecBLENetwork
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetConfigTask(
    private val mAuthAsyncTask: IAuthAsyncTask,
    private val mApiClientElatecBLE: ApiClientElatecBLE,
    private val mListener: IGetConfigTask.Listener
) : IGetConfigTask {

    companion object {
        private const val TAG = "GetConfigTask"
    }

    // Call
    private var call: Call<ConfigElatecBLENetwork?>? = null

    /**
     * Does not contact the server itself: the request runs only when the auth task invokes the
     * first lambda, and the listener hears of errors only when it invokes the second.
     */
    @Throws(NetworkTaskException::class)
    fun getConfig() {
        mAuthAsyncTask.execute(
            { doGetConfig() },
            { errorEnPeticion: ErrorResponse? ->
                onError(errorEnPeticion)
            })
    }

    /**
     * Recibe un error.
     */
    private fun onError(errorEnPeticion: ErrorResponse?) {
        mListener.onLoadError(errorEnPeticion)
    }

    /**
     * Cancels only the most recently built call; before doGetConfig has run, call is null and this
     * does nothing.
     */
    override fun cancel() {
        if (call != null) {
            call!!.cancel()
        }
    }


    /**
     * Realiza la petición al servidor.
     */
    override fun doGetConfig() {
        // Replaces any earlier call reference, so a later cancel reaches only this request.
        call = mApiClientElatecBLE.client.getElatecBLEConfig()
        // Encolar llamada.
        if (call != null) {
            call!!.enqueue(object : Callback<ConfigElatecBLENetwork?> {
                override fun onResponse(
                    call: Call<ConfigElatecBLENetwork?>,
                    response: Response<ConfigElatecBLENetwork?>
                ) {
                    procesarRespuestaOk(response)
                }

                // Retrofit calls this when no HTTP response arrived at all. Those failures go to
                // the auth task rather than straight to the listener.
                override fun onFailure(call: Call<ConfigElatecBLENetwork?>, t: Throwable) {
                    // Error en peticion.
                    mAuthAsyncTask.notificarErrorEnPeticion(
                        call,
                        t,
                        R.string.error_get_config
                    )
                }
            })
        }
    }


    /**
     * Procesa la respuesta recibida del servidor al obtener la configuración.
     */
    private fun procesarRespuestaOk(response: Response<ConfigElatecBLENetwork?>) {
        val codigoHttp = response.code()
        // Only exactly 200 counts as success, so other 2xx codes such as 204 are handled as
        // errors.
        if (codigoHttp == 200) {
            mListener.onConfigCompleted(response.body())
        } else {
            mAuthAsyncTask.procesarErrorRecibido(response, R.string.error_get_config)
        }
    }

}
