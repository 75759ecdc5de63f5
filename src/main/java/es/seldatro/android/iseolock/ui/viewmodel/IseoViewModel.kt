/*
 * Connects the lock search and lock opening use cases to LiveData the UI can observe.
 * createJagoSdk starts the collectors, which are launched only once, and then runs the search on
 * the IO dispatcher. Found locks go to cerraduraEncontradaObservable, and search errors go to
 * errorObservable, whether they come from the error flow or are thrown by the search.
 * abrirCerradura starts the opening collector if none is running, posts Loading, and then asks the
 * use case to open the lock. Both use cases report scan ends into one shared
 * scanStoppedObservable.
 */
package es.seldatro.android.iseolock.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import es.seldatro.android.commons.utils.livedata.Evento
import es.seldatro.android.commons.utils.livedata.ResourceEx
import es.seldatro.android.iseolock.data.IseoRepository
import es.seldatro.android.iseolock.domain.ISdkIseo
import es.seldatro.android.iseolock.domain.model.toLockIseoUI
import es.seldatro.android.iseolock.domain.usecase.AbrirCerraduraUseCase
import es.seldatro.android.iseolock.domain.usecase.BuscarCerradurasUseCase
import es.seldatro.android.iseolock.domain.usecase.ResultadoApertura
import es.seldatro.android.iseolock.ui.objects.LockIseoUI
import es.seldatro.android.iseolock.ui.objects.toLockIseo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class IseoViewModel(repository: IseoRepository, sdkIseo: ISdkIseo) : ViewModel() {
    /**
     * Both use cases get viewModelScope, so they share the ViewModel's coroutine lifetime.
     */
    private val buscarCerradurasUseCase: BuscarCerradurasUseCase =
        BuscarCerradurasUseCase(repository, sdkIseo, viewModelScope)
    private val aperturaCerraduraUseCase = AbrirCerraduraUseCase(sdkIseo, viewModelScope)

    /** Observables de búsqueda de cerradura  **/
    private val cerraduraObservable = buscarCerradurasUseCase.cerraduraObservable
    /**
     * Receives the found lock after it is converted to its UI form.
     */
    private val cerraduraEncontradaObservable = MutableLiveData<LockIseoUI>()

    /** Observables de apertura de cerradura  **/
    private val aperturaCerraduraObservable = aperturaCerraduraUseCase.getAperturaObservable()
    /**
     * Holds Loading, Success or Error for the latest opening attempt.
     */
    private val aperturaObservable = MutableLiveData<ResourceEx<ResultadoApertura>>()

    /** Observables de error **/
    private val errorFlowObservable = buscarCerradurasUseCase.errorObservable
    /**
     * Errors are wrapped in Evento.
     */
    private val errorObservable = MutableLiveData<Evento<Exception>>()

    /** Observables de fin de búsqueda o de apertura de cerradura  **/
    private val stopScanObservableBusqueda = buscarCerradurasUseCase.stopScanObservable
    private val stopScanObservableApertura = aperturaCerraduraUseCase.stopScanObservable
    /**
     * Fed by both the search and the opening stop flows, so it holds whichever emitted last.
     */
    private val scanStoppedObservable = MutableLiveData<Boolean>()

    var lockClickable = true

    /**
     * Lets observeApertura tell whether an opening collector is already running.
     */
    private var aperturaJob: Job? = null

    /**
     * Ensures the four collectors in createJagoSdk start once, even if the search is run many
     * times; otherwise every call would add duplicate collectors.
     */
    private var busquedaObservada = false

    /**
     * Catches any exception thrown by the search and turns it into an error event instead of
     * letting it escape the coroutine.
     */
    private suspend fun consultaCerraduras(func: suspend () -> Unit) {
        try {
            func()
        } catch (e: Exception) {
            // Uses postValue because this runs on the IO dispatcher, where setting value directly
            // is not allowed.
            errorObservable.postValue(Evento(e))
        }
    }


    /****************************************************************************************/
    /********************************** OBSERVACION DE ERROR ************************************/
    /****************************************************************************************/

    private fun observarError() {
        // viewModelScope runs on the main dispatcher, so the collector may assign value directly.
        viewModelScope.launch {
            errorFlowObservable.collect { inputText ->
                errorObservable.value = Evento(inputText)
            }
        }
    }

    /************************************************************************************/
    /********************************** OBSERVACION DE SCAN STOPPED **************************/
    /***********************************************************************************/

    private fun observarStopScanApertura() {
        viewModelScope.launch {
            stopScanObservableApertura.collect { inputText ->
                scanStoppedObservable.value = inputText
            }
        }
    }

    private fun observarStopScanBusqueda() {
        viewModelScope.launch {
            stopScanObservableBusqueda.collect { inputText ->
                scanStoppedObservable.value = inputText
            }
        }
    }
    /************************************************************************************/
    /********************************** OBSERVACION DE APERTURA **************************/
    /***********************************************************************************/

    /// Observing livedata when an cerradura has been opened
    private fun observeApertura() {
        // Returns early while an earlier collector is still active, so repeated opens share one
        // collector.
        if (aperturaJob?.isActive == true) return
        aperturaJob = viewModelScope.launch {
            aperturaCerraduraObservable.collect { apertura ->

                if (apertura.aperturaCorrecta) {
                    aperturaObservable.value = ResourceEx.Success(apertura)
                } else {
                    // A failed opening is reported through the cause of its exception, or through
                    // a bare Throwable when there is no cause.
                    if (apertura.exception!!.cause != null) {
                        aperturaObservable.value = ResourceEx.Error(apertura.exception.cause!!)
                    } else {
                        aperturaObservable.value = ResourceEx.Error(Throwable())
                    }
                }
            }
        }
    }

    /************************************************************************************/
    /********************************** OBSERVACION DE cerradura **************************/
    /***********************************************************************************/

    // Observing livedata when an cerradura has been found
    private fun observeCerraduras() {

        viewModelScope.launch {
            cerraduraObservable.collect {
                // Each lock the search emits is converted with toLockIseoUI before the UI sees it.
                cerraduraEncontradaObservable.value = it.toLockIseoUI()
            }
        }
    }

    fun abrirCerradura(lock : LockIseoUI){

        observeApertura()
        // Set before the opening is launched, so observers see Loading right away.
        aperturaObservable.value = ResourceEx.Loading()
        // The open call runs on the IO dispatcher, and its result comes back through the collector
        // started above.
        viewModelScope.launch(Dispatchers.IO) {
            aperturaCerraduraUseCase.abrirCerradura(lock.toLockIseo())
        }
    }

    fun createJagoSdk() {
        if (!busquedaObservada) {
            busquedaObservada = true
            observeCerraduras()
            observarError()
            observarStopScanBusqueda()
            observarStopScanApertura()
        }
        // Resets the shared flag so the UI treats the scan as running until a stop flow emits.
        scanStoppedObservable.value = false

        viewModelScope.launch (Dispatchers.IO){
            consultaCerraduras(
                func = {
                    buscarCerradurasUseCase.buscarCerraduras()
                }
            )
        }
    }

    /**
     * The getters return the mutable LiveData itself, so callers can also write to it.
     */
    fun getAperturaObservable(): MutableLiveData<ResourceEx<ResultadoApertura>> = aperturaObservable

    fun getCerraduraEncontradaObservable(): MutableLiveData<LockIseoUI> = cerraduraEncontradaObservable

    fun getErrorObservable(): MutableLiveData<Evento<Exception>> = errorObservable

    fun getScanStoppedObservable(): MutableLiveData<Boolean> = scanStoppedObservable

}
