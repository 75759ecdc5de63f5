/*
 * Fetches a GetPrivacyResponse from the backend and passes it to an IGetPrivacyTask.Listener.
 * getPrivacy runs doGetPrivacy through authTask, with a second lambda that sends an ErrorResponse
 * to the listener. doGetPrivacy enqueues the request and stores it in mCall for cancel. Unlike the
 * sibling tasks, success here is judged by Retrofit's isSuccessful rather than by an exact 200.
 */
package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.network.ApiAsistenciaClient
import es.seldatro.android.asistencia.network.objects.GetPrivacyResponse
import es.seldatro.android.commons.network.auth.IAuthAsyncTask
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetPrivacyTask(authTask: IAuthAsyncTask, apiAsistencia: ApiAsistenciaClient, private val mListener: IGetPrivacyTask.Listener) : BaseAsistenciaTask(authTask, apiAsistencia), IGetPrivacyTask {
    /**
     * This is null until getPrivacy has issued a request, and cancel does nothing in that case.
     * Each new request replaces it.
     */
    private var mCall: Call<GetPrivacyResponse>? = null

    override fun cancel() {
        if (mCall != null) {
            mCall!!.cancel()
        }
    }

    @Throws(NetworkTaskException::class)
    override fun getPrivacy() {
        authTask.execute(
            { doGetPrivacy() },
            { errorResponse -> onError(errorResponse) })
    }

    private fun doGetPrivacy() {
        mCall = apiAsistencia.client.doGetPrivacy()
        if (mCall != null) {
            mCall!!.enqueue(object : Callback<GetPrivacyResponse> {
                // Both a failed connection and a cancelled call end here, and authTask is left to
                // report them.
                override fun onFailure(call: Call<GetPrivacyResponse>, t: Throwable) {
                    authTask.notificarErrorEnPeticion(call, t, R.string.error_desconocido_conexion_asistencia)
                }

                override fun onResponse(
                    call: Call<GetPrivacyResponse>,
                    response: Response<GetPrivacyResponse>
                ) {
                    procesarRespuestaOK(response)
                }
            })
        }
    }

    private fun onError(errorResponse: ErrorResponse) {
        mListener.onGetPrivacyError(errorResponse)
    }

    private fun procesarRespuestaOK(response: Response<GetPrivacyResponse>) {
        // isSuccessful accepts any status from 200 to 299, so a 204 reaches onGetPrivacyCompleted
        // with a null body, since Retrofit gives no body for 204.
        if (response.isSuccessful) {
            mListener.onGetPrivacyCompleted(response.body())
        } else {
            authTask.procesarErrorRecibido(response, R.string.error_backend_inesperado)
        }
    }

    companion object {
        private const val TAG = "GetPrivacyTask"
    }
}
