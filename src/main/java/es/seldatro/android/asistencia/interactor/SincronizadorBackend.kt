/*
 * Synchronises daily activities between the local database and the backend and publishes the
 * resulting list as LiveData of Resource. Unsynchronised local edits are sent first. If there are
 * none, topics are either requested from the backend or simply reloaded from the database. Each
 * backend response is saved to the database on a new thread, reloaded, filtered by the date set
 * through setFechaConsultaTranSincro, and posted. On a backend error the locally read list is
 * posted together with the error message. The async entry points set loading on the calling thread
 * and then make the decision on a worker thread.
 */
package es.seldatro.android.asistencia.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.seldatro.android.asistencia.modelo.suceso.ISucesoDiario
import es.seldatro.android.asistencia.network.ClienteBackendAsistencia
import es.seldatro.android.asistencia.network.mappers.ConversorBackend
import es.seldatro.android.asistencia.network.objects.MemberTopic
import es.seldatro.android.asistencia.network.task.ILoadTopicsTask
import es.seldatro.android.asistencia.network.task.ISendTopicsTask
import es.seldatro.android.asistencia.repositorio.Repositorio
import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.commons.utils.livedata.Resource
import java.util.Date

class SincronizadorBackend(private val mRepositorio: Repositorio) {

    /**
     * Date passed unchanged to DoReadTopics to filter the list read back. It stays null until
     * setFechaConsultaTranSincro is called, so it should be set before syncing.
     */
    private var mFechaConsultaTrasSincro: Date? = null
    private val mClienteBackend: ClienteBackendAsistencia = mRepositorio.clienteBackend
    private val mActividades = MutableLiveData<Resource<List<ISucesoDiario>>>()

    private fun actualizarActividadesDiaAsync(listActividadDiaBackendParam: List<MemberTopic>?) {
        // Saving and reading run on a separate thread. The result leaves through postValue, which
        // is allowed off the main thread.
        Thread {
            // Actualizamos BDD local con la lista obtenida del backend
            DoSaveTopicsToDB(mRepositorio).execute(listActividadDiaBackendParam)

            // Leemos activities de la BDD que filtramos y se las enviamos a la viewmodel
            DoLoadTopicsFromDB(mRepositorio).execute(null)
            val listActividadesLeidas = consultarActividadesDiaInterno(mFechaConsultaTrasSincro)
            mActividades.postValue(Resource.success(listActividadesLeidas))
        }.start()
    }

    private fun actualizarActividadesDiaConErrorAsync(error: ErrorResponse?) {
        Thread {
            //Cargamos activities desde la BD y se las enviamos a la viewmodel
            DoLoadTopicsFromDB(mRepositorio).execute(null)
            val listActividadesLeidas = consultarActividadesDiaInterno(mFechaConsultaTrasSincro)
            // The local list is still attached to the error, so observers get data to show even
            // when the backend call fails.
            mActividades.postValue(Resource.error(error!!.mensaje, listActividadesLeidas))
        }.start()
    }

    private fun consultarActividadesDiaInterno(fechaConsulta: Date?): List<ISucesoDiario> {
        // The result is unwrapped with !!, so DoReadTopics must return a non-null list, even an
        // empty one.
        return DoReadTopics(mRepositorio).execute(fechaConsulta)!!
    }

    private fun crearLoadTopicTaskListener() = object : ILoadTopicsTask.Listener {

        override fun onLoadCompleted(result: List<MemberTopic>?) {
            actualizarActividadesDiaAsync(result)
        }

        override fun onLoadError(error: ErrorResponse?) {
            actualizarActividadesDiaConErrorAsync(error)
        }
    }

    private fun crearSendTopicsTaskListener() = object : ISendTopicsTask.Listener {

        override fun onSentCompleted(listActividadDiaBackend: List<MemberTopic>?) {
            actualizarActividadesDiaAsync(listActividadDiaBackend)
        }

        override fun onSentError(error: ErrorResponse) {
            actualizarActividadesDiaConErrorAsync(error)
        }
    }

    fun sincronizarTopicsConBackend(solicitarTopicsAlBackend: Boolean) {

        val listActividadesEditadas =
            mRepositorio.leerActivicadesNoSyncBD()

        // Pending edits take precedence. While any exist they are sent and the flag is ignored,
        // and the send response then refreshes the database the same way a load response does.
        if (listActividadesEditadas.size > 0){
            val listActividadDiaRequest = ConversorBackend.convertirActividadesEditadasABackend(listActividadesEditadas)
            mClienteBackend.setSendTopicsTaskListener(crearSendTopicsTaskListener())
            mClienteBackend.doSendTopicsAsync(listActividadDiaRequest)
        } else {
            if (solicitarTopicsAlBackend) {
                mClienteBackend.setLoadTopicTaskListener(crearLoadTopicTaskListener())
                mClienteBackend.doLoadTopicsAsync()
            } else {
                // Cargamos activities desde la BDD y se las enviamos a la viewmodel
                DoLoadTopicsFromDB(mRepositorio).execute(null)
                val listActividadesLeidas = consultarActividadesDiaInterno(mFechaConsultaTrasSincro)
                mActividades.postValue(Resource.success(listActividadesLeidas))
            }
        }
    }

    fun obtenerActividadesDia(): LiveData<Resource<List<ISucesoDiario>>> {
        return mActividades
    }

    fun setFechaConsultaTranSincro(fechaConsulta : Date?){
        mFechaConsultaTrasSincro = fechaConsulta
    }

    fun sincronizarTopicsConBackendAsync(){
        // Loading is set with value before the thread starts, so both async methods must be called
        // on the main thread.
        mActividades.value = Resource.loading(null)
        Thread { sincronizarTopicsConBackend(false) }.start()
    }

    fun solicitarTopicsAlBackendAsync(){
        mActividades.value = Resource.loading(null)
        Thread { sincronizarTopicsConBackend(true) }.start()
    }

    companion object {
        private const val TAG = "Asistencia"
    }
}
