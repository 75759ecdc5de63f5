/*
 * Fetches the attendance list of one event and hands it to an IGetAttendancesTask.Listener.
 * getAttendances passes authTask one lambda that builds and enqueues the request and another that
 * routes an ErrorResponse to the listener. The live request is held in mCall so that cancel can
 * stop it. Network failures are reported to authTask with R.string.error_conexion_asistencia, and
 * replies other than 200 with R.string.error_get_attendances, so the two cases produce different
 * messages.
 */
package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.R
import es.seldatro.android.asistencia.network.ApiAsistenciaClient
import es.seldatro.android.asistencia.network.objects.AttendanceNetwork
import es.seldatro.android.commons.network.auth.IAuthAsyncTask
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetAttendancesTask(authTask: IAuthAsyncTask, apiAsistencia: ApiAsistenciaClient, listener: IGetAttendancesTask.Listener) : BaseAsistenciaTask(authTask, apiAsistencia), IGetAttendancesTask {
    private var mCall: Call<ArrayList<AttendanceNetwork>>? = null
    /**
     * This listener is nullable, and onError checks it before use, so an error is dropped when it
     * is null.
     */
    private val mListener: IGetAttendancesTask.Listener? = listener

    override fun cancel() {
        if (mCall != null) {
            mCall!!.cancel()
        }
    }

    @Throws(NetworkTaskException::class)
    override fun getAttendances(eventId: String) {
        authTask.execute(
            { doGetAttendances(eventId) },
            { errorResponse -> onError(errorResponse) })
    }

    private fun doGetAttendances(eventId: String) {
        // mCall is replaced on every request, so cancel only reaches the most recent one.
        mCall = apiAsistencia.client.doGetAttendances(eventId)
        if (mCall != null) {
            mCall!!.enqueue(object : Callback<ArrayList<AttendanceNetwork>> {
                override fun onFailure(call: Call<ArrayList<AttendanceNetwork>>, t: Throwable) {
                    authTask.notificarErrorEnPeticion(call, t, R.string.error_conexion_asistencia)
                }

                override fun onResponse(
                    call: Call<ArrayList<AttendanceNetwork>>,
                    response: Response<ArrayList<AttendanceNetwork>>
                ) {
                    procesarRespuestaOK(response)
                }
            })
        }
    }

    private fun onError(errorResponse: ErrorResponse) {
        if (mListener != null) {
            mListener.onGetAttendancesError(errorResponse)
        }
    }

    private fun procesarRespuestaOK(response: Response<ArrayList<AttendanceNetwork>>) {
        // The status must be exactly 200, so a 201 or 204 falls to the error path. The list from
        // body() is passed on as it is and may be null.
        if (response.code() == 200) {
            mListener!!.onGetAttendancesCompleted(response.body())
        } else {
            authTask.procesarErrorRecibido(response, R.string.error_get_attendances)
        }
    }

    companion object {
        private const val TAG = "GetAttendancesTask"
    }
}
