/*
 * Exposes key and lock-opening state to the UI through three LiveData streams. Key requests first
 * set Loading, then run a use case inside viewModelScope and post either Success with the expiry
 * date and expired flag or Error; authentication failures fire a one-shot event instead. Opening
 * requests hand an HCE or BLE lock to AbrirCerraduraUseCase, and their outcomes come back later
 * through the use case's event flow, which init collects for the lifetime of the view model.
 */
package es.seldatro.android.saltolock.ui

import android.content.Context
import android.nfc.NfcManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import es.seldatro.android.commons.network.interfaces.exception.ErrorAutenticacionException
import es.seldatro.android.commons.utils.livedata.Evento
import es.seldatro.android.commons.utils.livedata.Resource
import es.seldatro.android.commons.utils.livedata.ResourceEx
import es.seldatro.android.saltolock.data.SaltoRepository
import es.seldatro.android.saltolock.domain.CerraduraSaltoBLE
import es.seldatro.android.saltolock.domain.CerraduraSaltoHCE
import es.seldatro.android.saltolock.domain.model.SaltoBinaryData
import es.seldatro.android.saltolock.domain.usecase.AbrirCerraduraUseCase
import es.seldatro.android.saltolock.domain.usecase.ConsultarClaveUseCase
import es.seldatro.android.saltolock.domain.usecase.ResultadoApertura
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class SaltoViewModel(repository: SaltoRepository, context: Context) : ViewModel() {

    companion object {
        private const val TAG = "SaltoViewModel"
    }

    val saltoClaveObservable = MutableLiveData<ResourceEx<ClaveSaltoVista>>()
    val aperturaObservable = MutableLiveData<Resource<ResultadoApertura>>()
    val errorAutenticacionObservable = MutableLiveData<Evento<Boolean>>()

    private val consultarClaveUseCase = ConsultarClaveUseCase(repository)
    private val aperturaCerraduraUseCase = AbrirCerraduraUseCase(repository)
    /**
     * Holds the HCE lock built by the most recent activarAperturaCerraduraHCE call and stays null
     * until that runs.
     */
    internal var cerraduraLocal: CerraduraSaltoHCE? = null

    init {
        viewModelScope.launch {
            aperturaCerraduraUseCase.getEventoAperturaObservable().collect { result ->
                when (result.data) {
                    // Only these five outcomes reach aperturaObservable; any other value, null
                    // included, leaves it unchanged, so a BLE request can stay in Loading.
                    ResultadoApertura.ACCESO_OK,
                    ResultadoApertura.ACCESO_REJECTED,
                    ResultadoApertura.ACCESO_FAILURE,
                    ResultadoApertura.ACCESO_OFFICE_OK,
                    ResultadoApertura.ACCESO_OFFICE_CLOSE -> {
                        aperturaObservable.value =
                            Resource.success(result.data)
                    }
                    else -> {
                    }
                }
                // Runs for every collected result, whether or not aperturaObservable was updated,
                // using the context given to the constructor.
                SaltoNotificationManager(
                    context
                ).crearNotificacionPorResultadoApertura(result.data)
            }
        }
    }

    /**
     * Obtiene la llave mediante la función indicada y publica el resultado,
     * o el error correspondiente si la consulta falla.
     */
    private suspend fun consultaClaveSalto(
        funLlaveSalto: suspend () -> SaltoBinaryData
    ) {
        try {
            val llaveSalto: SaltoBinaryData = funLlaveSalto()
            notificarConsultaLlave(llaveSalto)
        } catch (errorAutenticacionException: ErrorAutenticacionException) {
            // Authentication failures never reach saltoClaveObservable, so it keeps the Loading
            // value set by the caller.
            errorAutenticacionObservable.value = Evento(true)
        } catch (e: Exception) {
            // Also catches the NullPointerException thrown by the callers' !! or by a missing
            // endDate, turning it into an Error resource.
            saltoClaveObservable.postValue(ResourceEx.Error(e))
        }
    }

    private fun notificarConsultaLlave(llaveSalto: SaltoBinaryData) {
        // The !! on endDate throws inside the try in consultaClaveSalto, so a key with no end date
        // is published as an error.
        val claveVista = ClaveSaltoVista(
            fechaCaducidad = llaveSalto.endDate!!,
            estaCaducada = esLlaveCaducada(llaveSalto.endDate)
        )

        saltoClaveObservable.postValue(ResourceEx.Success(claveVista))
    }

    fun activarAperturaCerraduraHCE(context: Context) {
        viewModelScope.launch {
            val cerraduraHCE = CerraduraSaltoHCE(context)
            cerraduraLocal = cerraduraHCE
            aperturaCerraduraUseCase.abrirCerradura(cerraduraHCE, viewModelScope)
        }
    }

    /**
     * Strictly before now: a key that ended one second ago counts as expired, while one ending
     * exactly now does not.
     */
    fun esLlaveCaducada(claveDate: Date) = claveDate.before(Calendar.getInstance().time)

    fun esNFCActivado(context: Context): Boolean {
        val adapter = (context.getSystemService(Context.NFC_SERVICE) as NfcManager).defaultAdapter
        // Returns false both when the device has no NFC adapter and when the adapter is switched
        // off.
        return adapter != null && adapter.isEnabled
    }

    fun solicitarAperturaCerraduraBLE(context: Context, esModoOffice: Boolean) {
        // Set synchronously before the launch; the final value arrives later through the collector
        // in init.
        aperturaObservable.value = Resource.loading(null)

        viewModelScope.launch {
            aperturaCerraduraUseCase.abrirCerradura(CerraduraSaltoBLE(context), esModoOffice, viewModelScope)
        }
    }

    fun solicitarClaveYSincronizar() {
        // Shares its flow with solicitarNuevaClaveUsuario; the two differ only in which use case
        // call supplies the key.
        saltoClaveObservable.value = ResourceEx.Loading()
        viewModelScope.launch {
            consultaClaveSalto {
                consultarClaveUseCase.consultarClaveYSincronizar()!!
            }
        }
    }
    fun solicitarNuevaClaveUsuario() {
        saltoClaveObservable.value = ResourceEx.Loading()
        viewModelScope.launch {
            consultaClaveSalto {
                consultarClaveUseCase.solicitarNuevaLlaveSalto()!!
            }
        }
    }
}
