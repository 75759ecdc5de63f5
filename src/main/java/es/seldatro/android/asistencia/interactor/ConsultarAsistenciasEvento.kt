/*
 * Fetches the attendances of an event from the backend client and exposes the outcome as LiveData
 * of a Resource. Calling consultarAsistencias publishes a loading state, registers a new listener
 * on the client taken from the repository and starts the asynchronous request. The listener then
 * maps the network result and publishes either success with the list or an error message with no
 * data.
 */
package es.seldatro.android.asistencia.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.seldatro.android.asistencia.modelo.AsistenciaInfo
import es.seldatro.android.asistencia.network.ClienteBackendAsistencia
import es.seldatro.android.asistencia.network.mappers.AsistenciaInfoMapper
import es.seldatro.android.asistencia.network.objects.AttendanceNetwork
import es.seldatro.android.asistencia.network.task.IGetAttendancesTask
import es.seldatro.android.asistencia.repositorio.Repositorio
import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.commons.utils.livedata.Resource

class ConsultarAsistenciasEvento(repositorio: Repositorio) {

    private val mClienteBackend: ClienteBackendAsistencia = repositorio.clienteBackend
    private val mAsistencias = MutableLiveData<Resource<List<AsistenciaInfo>>>()

    companion object {
        private const val TAG = "Asistencia"
    }

    private fun consultarAsistenciasEnBackend(eventId: String) {
        // The listener must be set before the request starts so the callback can reach it. Each
        // query replaces whatever listener was on the client before.
        mClienteBackend.setGetAttendancesTaskListener(crearGetAttendancesListener())
        mClienteBackend.doGetAttendancesAsync(eventId)
    }

    private fun crearGetAttendancesListener() = object : IGetAttendancesTask.Listener {
        override fun onGetAttendancesCompleted(result: List<AttendanceNetwork>?) {
            val asistencias = AsistenciaInfoMapper.convertirAsistenciasDeBackend(result)

            // Setting value directly is only allowed on the main thread, so this callback has to
            // arrive there. The error path posts and can run on any thread.
            mAsistencias.value = Resource.success(asistencias)
        }

        override fun onGetAttendancesError(error: ErrorResponse) {
            mAsistencias.postValue(Resource.error(error.mensaje, null))
        }
    }

    fun consultarAsistencias(eventId: String) {
        mAsistencias.value = Resource.loading(null)
        consultarAsistenciasEnBackend(eventId)
    }

    fun obtenerEventoObservable(): LiveData<Resource<List<AsistenciaInfo>>> = mAsistencias

}
