/*
 * Supplies the app's view models from one process-wide factory. getInstance builds it once, and
 * its init creates a Repositorio over RepositorioDB and VisorTopics plus a Device from
 * DeviceFactory. create then hands that same repository, and the device where needed, to each view
 * model it builds.
 */
package es.seldatro.android.asistencia.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import es.seldatro.android.asistencia.modelo.Device
import es.seldatro.android.asistencia.modelo.DeviceFactory
import es.seldatro.android.asistencia.repositorio.Repositorio
import es.seldatro.android.asistencia.repositorio.RepositorioDB
import es.seldatro.android.asistencia.visor.VisorTopics
import kotlin.jvm.JvmStatic

class ViewModelFactory private constructor(context: Application) : ViewModelProvider.Factory {
    private lateinit var mRepositorio: Repositorio
    private val mDevice: Device

    private fun initRepositorio(context: Context) {
        val repositoryDB = RepositorioDB(context)
        val visor = VisorTopics()
        mRepositorio = Repositorio(repositoryDB, visor)
    }

    /**
     * Matches the requested class against each known view model in order and builds a new instance
     * on every call; unchecked casts are valid because each branch returns the matched type, and
     * unknown classes throw.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(AsistenciaAutoViewModel::class.java) -> AsistenciaAutoViewModel(mRepositorio, mDevice) as T
            modelClass.isAssignableFrom(HistoryViewModel::class.java) -> HistoryViewModel(mRepositorio) as T
            modelClass.isAssignableFrom(TimetableViewModel::class.java) -> TimetableViewModel(mRepositorio) as T
            modelClass.isAssignableFrom(AsistenciaManualViewModel::class.java) -> AsistenciaManualViewModel(mRepositorio) as T
            modelClass.isAssignableFrom(BLEEmisorBeaconViewModel::class.java) -> BLEEmisorBeaconViewModel() as T
            modelClass.isAssignableFrom(BLEReceptorBeaconViewModel::class.java) -> BLEReceptorBeaconViewModel(mRepositorio) as T
            modelClass.isAssignableFrom(TerminosCondicionesViewModel::class.java) -> TerminosCondicionesViewModel(mRepositorio) as T
            else -> throw IllegalArgumentException("ViewModel class desconocida")
        }
    }

    /**
     * Returns the same repository instance injected into every view model this factory creates.
     */
    fun obtenerRepositorioAsistencia(): Repositorio = mRepositorio

    companion object {

        private var mInstance: ViewModelFactory? = null

        @JvmStatic
        fun getInstance(application: Application): ViewModelFactory {
            // Only the first Application passed is used; later calls return the existing instance
            // and ignore their argument.
            if (mInstance == null) {
                mInstance = ViewModelFactory(application)
            }

            return mInstance!!
        }
    }

    /**
     * mRepositorio must be set here before create runs, because accessing the lateinit property
     * earlier would throw UninitializedPropertyAccessException.
     */
    init {
        initRepositorio(context)
        mDevice = DeviceFactory(context).crearDevice()
    }
}
