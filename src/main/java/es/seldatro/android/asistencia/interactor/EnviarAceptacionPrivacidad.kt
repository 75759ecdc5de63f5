/*
 * Sends a privacy acceptance for the given date to the backend and reports the outcome as LiveData
 * of Resource<Boolean>. execute publishes loading, installs a new listener on the client and fires
 * the asynchronous request, then returns null at once. Later the listener sets success(true), or
 * an error built from the full error message with no data.
 */
package es.seldatro.android.asistencia.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.seldatro.android.asistencia.network.ClienteBackendAsistencia
import es.seldatro.android.asistencia.network.task.IAddAcceptanceTask
import es.seldatro.android.asistencia.repositorio.Repositorio
import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.commons.utils.livedata.Resource
import java.util.Date

class EnviarAceptacionPrivacidad(repositorio: Repositorio) : UseCase<Void, Date>(repositorio) {

    /**
     * Nullable. If it is null, execute still publishes loading, but no request is sent and no
     * callback follows, so observers stay in the loading state.
     */
    var mClienteBackend : ClienteBackendAsistencia? = repositorio.clienteBackend
    var mAceptacionEnviada = MutableLiveData<Resource<Boolean>>()

    override fun execute(param: Date): Void? {
        mAceptacionEnviada.value = Resource.loading(null)
        solicitarEnvioAceptacionAlBackend(param)
        return null
    }

    private fun crearAddAcceptanceTaskListener() = object : IAddAcceptanceTask.Listener {

        override fun onAddAcceptanceCompleted() {
            // Assigned with value, so this callback must run on the main thread.
            mAceptacionEnviada.value = Resource.success(true)
        }

        override fun onAddAcceptanceError(error: ErrorResponse) {
            mAceptacionEnviada.value = Resource.error(error.mensajeCompleto, null)
        }
    }

    private fun solicitarEnvioAceptacionAlBackend(fechaConsultaTrasSincro: Date){

        mClienteBackend?.setAddAcceptanceTaskListener(crearAddAcceptanceTaskListener())
        mClienteBackend?.doAddAcceptanceAsync(fechaConsultaTrasSincro)
    }

    fun getAceptacionEnviadaObservable() : LiveData<Resource<Boolean>>{
        return mAceptacionEnviada
    }

}
