/*
 * Opens a lock through ISdkIseo and publishes each result on a shared flow. abrirCerradura first
 * launches a scan stop, which emits true on stopScanObservable, and then requests the opening. The
 * SDK callback turns success or failure into a ResultadoApertura that is emitted in
 * coroutineScope.
 */
package es.seldatro.android.iseolock.domain.usecase

import es.seldatro.android.iseolock.domain.ISdkIseo
import es.seldatro.android.iseolock.domain.model.LockIseo
import it.evverel.modules.jagosdk.callback.JagoCallback
import it.evverel.modules.jagosdk.exception.JagoException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AbrirCerraduraUseCase(private val sdk: ISdkIseo, private val coroutineScope: CoroutineScope) {
    /**
     * Uses the default settings, with no replay, so a result emitted while nobody is collecting is
     * dropped.
     */
    private val aperturaObservable = MutableSharedFlow<ResultadoApertura>()
    var stopScanObservable = MutableSharedFlow<Boolean>()

    val callbackResultadoApertura =
        object : JagoCallback<Void> {
            override fun onResponse(response: Void?) {
                val apertura = ResultadoApertura(true, null)
                notificarApertura(apertura)
            }

            override fun onFailure(exception: JagoException?) {
                val apertura = ResultadoApertura(false, exception)
                notificarApertura(apertura)
            }
        }

    fun abrirCerradura(lockIseo: LockIseo) {
        // stopScan only launches a coroutine, so the SDK stop may run after the open request below
        // has started.
        stopScan()
        sdk.abrirCerradura(lockIseo, callbackResultadoApertura)
    }

    fun getAperturaObservable() = aperturaObservable

    private fun notificarApertura(value: ResultadoApertura) {
        coroutineScope.launch {
            aperturaObservable.emit(value)
        }
    }

    private fun stopScan() {
        coroutineScope.launch {
            sdk.stopScan()
            stopScanObservable.emit(true)
        }
    }
}
