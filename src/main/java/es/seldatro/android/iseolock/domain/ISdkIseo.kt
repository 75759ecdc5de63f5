/*
 * Declares the lock SDK operations the app uses: start with a token, scan, refresh and store
 * credentials, open a lock, stop scanning. AbrirCerraduraUseCase depends only on this interface.
 */
package es.seldatro.android.iseolock.domain

import es.seldatro.android.iseolock.domain.model.LockIseo
import it.evverel.modules.jagosdk.callback.DeviceFoundCallback
import it.evverel.modules.jagosdk.callback.JagoCallback
import it.evverel.modules.jagosdk.service.rest.dto.CredentialResponseDTO

interface ISdkIseo {
    fun iniciarSdk(token: String, callback: DeviceFoundCallback)
    fun iniciarScanCerraduras(callback: JagoCallback<Void>)
    fun solicitarRefrescoCredenciales(callback: JagoCallback<List<CredentialResponseDTO>>)
    fun abrirCerradura(smartLockIseo: LockIseo, callbackResultadoApertura: JagoCallback<Void>)
    fun setDeCredenciales(credentials: List<CredentialResponseDTO>?)
    fun stopScan()
}
