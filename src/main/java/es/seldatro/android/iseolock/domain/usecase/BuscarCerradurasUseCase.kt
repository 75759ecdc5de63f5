/*
 * Finds nearby locks: buscarCerradurasUseCase fetches a backend token, starts the SDK with the
 * device-found callback, then asks for a credential refresh. When the credentials arrive they are
 * stored, handed to the SDK, a scan starts and a timer stops it later. Each found device is
 * matched by serial number against those credentials and emitted as a LockIseo on
 * cerraduraObservable. SDK failures go to errorObservable. Devices reported while credentials is
 * still null are dropped.
 */
package es.seldatro.android.iseolock.domain.usecase

import es.seldatro.android.iseolock.data.IseoRepository
import es.seldatro.android.iseolock.domain.ISdkIseo
import es.seldatro.android.iseolock.domain.model.IseoToken
import es.seldatro.android.iseolock.domain.model.LockIseo
import it.evverel.modules.jagosdk.callback.DeviceFoundCallback
import it.evverel.modules.jagosdk.callback.JagoCallback
import it.evverel.modules.jagosdk.dto.SmartLockIseo
import it.evverel.modules.jagosdk.exception.JagoException
import it.evverel.modules.jagosdk.service.rest.dto.CredentialResponseDTO
import it.evverel.modules.jagosdk.service.rest.dto.SmartLockResponseDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class BuscarCerradurasUseCase(
    private val repository: IseoRepository,
    private val sdk: ISdkIseo,
    private val coroutineScope: CoroutineScope
) {

    companion object {
        /**
         * Scan length in milliseconds: 30_000 stops the scan 30 seconds after credentials arrive.
         */
        private const val TIEMPO_MAX_SCAN_MS = 30_000L
    }

    /**
     * Written by the refresh callback and read on every found device to match serial numbers.
     */
    var credentials: List<CredentialResponseDTO>? = null
    /**
     * Keeps the pending stop so a later refresh cancels the old timer instead of stopping twice.
     */
    private var trabajoStopScan: Job? = null
    /**
     * With default settings there is no replay, so locks emitted while nobody collects are lost.
     */
    val cerraduraObservable = MutableSharedFlow<LockIseo>()
    val errorObservable = MutableSharedFlow<JagoException>()
    var stopScanObservable = MutableSharedFlow<Boolean>()

    val callbackBusquedaCerradura = DeviceFoundCallback { iseo -> onSmartLockFound(this, iseo) }

    val callbackRefreshCredentials = object : JagoCallback<List<CredentialResponseDTO>> {
        override fun onResponse(credenciales: List<CredentialResponseDTO>?) {
            credentials = credenciales
            sdk.setDeCredenciales(credenciales)
            sdk.iniciarScanCerraduras(callbackResultadoScan)

            // Restarting the timer here gives each credential refresh a fresh 30-second window.
            waitAndThenStopScan()
        }

        override fun onFailure(exception: JagoException?) {
            // Launched in the scope because this callback cannot suspend but emit does.
            coroutineScope.launch {
                errorObservable.emit(exception!!)
            }
        }
    }

    val callbackResultadoScan = object : JagoCallback<Void> {
        // Nothing to do on success; found devices arrive through callbackBusquedaCerradura
        // instead.
        override fun onResponse(response: Void?) { }

        override fun onFailure(exception: JagoException?) {
            coroutineScope.launch {
                errorObservable.emit(exception!!)
            }
        }
    }

    /**
     * Suspends only for the token request; everything afterwards continues through SDK callbacks.
     */
    suspend fun buscarCerraduras() {
        val token = pedirToken()
        iniciarBusqueda(token.token)
    }

    private fun iniciarBusqueda(token: String) {
        sdk.iniciarSdk(token, callbackBusquedaCerradura)
        sdk.solicitarRefrescoCredenciales(callbackRefreshCredentials)
    }

    // Emits the found lock only if it matches the first credential with the same serial number
    private fun onSmartLockFound(bcuc: BuscarCerradurasUseCase, iseo: SmartLockIseo) {
        var iseoLock: LockIseo? = null
        bcuc.credentials?.let {
            // Only the first credential with a matching serial is used; later duplicates are
            // ignored.
            it.firstOrNull { credentials -> credentials.smartLock.serialNumber == iseo.serialNumber }?.let { credential ->
                iseoLock = bcuc.crearLock(iseo, credential.smartLock)
            }
        }

        iseoLock?.let {
            bcuc.emitirValorSmarLockIseo(it)
        }
    }

    private fun crearLock(smartLockIseo: SmartLockIseo, smartLock: SmartLockResponseDTO): LockIseo {
        // Name, id and serial come from the backend credential, while MAC address and vendor come
        // from the scanned device.
        return LockIseo(
            name = smartLock.name,
            id = smartLock.id.toLong(),
            serialNumber = smartLock.serialNumber,
            macAddress = smartLockIseo.macAddress,
            deviceVendor = smartLockIseo.deviceVendor
        )
    }

    private suspend fun pedirToken() : IseoToken {
        return repository.solicitarTokenABackend()
    }

    private fun emitirValorSmarLockIseo(lockIseo: LockIseo) {
        coroutineScope.launch {
            cerraduraObservable.emit(lockIseo)
        }
    }

    private fun waitAndThenStopScan() {
        trabajoStopScan?.cancel()
        // Runs on Dispatchers.IO, so stopScan and the emit happen off the caller's thread.
        trabajoStopScan = coroutineScope.launch(Dispatchers.IO) {
            delay(TIEMPO_MAX_SCAN_MS)
            sdk.stopScan()
            stopScanObservable.emit(true)
        }
    }

}
