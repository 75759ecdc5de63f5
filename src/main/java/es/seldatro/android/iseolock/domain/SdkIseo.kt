/*
 * Wraps JagoIseoSDK. iniciarSdk builds the SDK instance, and every other method forwards to that
 * instance. Stored credentials decide whether abrirCerradura does anything.
 */
package es.seldatro.android.iseolock.domain

import es.seldatro.android.iseolock.IseoCommons

import android.app.Activity
import androidx.lifecycle.LifecycleCoroutineScope
import es.seldatro.android.iseolock.domain.model.LockIseo
import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceVendor
import it.evverel.modules.jagosdk.JagoIseoSDK
import it.evverel.modules.jagosdk.callback.DeviceFoundCallback
import it.evverel.modules.jagosdk.callback.JagoCallback
import it.evverel.modules.jagosdk.service.rest.dto.CredentialResponseDTO

class SdkIseo(private val lifecycleScope: LifecycleCoroutineScope, private val activity: Activity) : ISdkIseo {
    /**
     * Set only by iniciarSdk, so calling any other method first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var jagoIseoSDK: JagoIseoSDK

    /**
     * Each call builds a new instance from the activity, the configured domain URL, the bearer
     * token and the device-found callback, and replaces any earlier instance.
     */
    override fun iniciarSdk(token: String, callback: DeviceFoundCallback) {
        jagoIseoSDK = JagoIseoSDK.Builder().setActivity(activity).setDomainUrl(IseoCommons.jagoDomainUrl).setBearerToken(
            token,
        ).setDeviceFoundCallback(callback).build()
    }

    override fun iniciarScanCerraduras(callback: JagoCallback<Void>) {
        val deviceVendorTypes = arrayListOf(IseoDeviceVendor.ISEO_VEGA, IseoDeviceVendor.ISEO_ARGO)
        jagoIseoSDK.startEnabledLocksScan(deviceVendorTypes, callback)
    }

    override fun stopScan() {
        jagoIseoSDK.stopScan()
    }

    override fun solicitarRefrescoCredenciales(callback: JagoCallback<List<CredentialResponseDTO>>) {
        jagoIseoSDK.refreshCredentials(callback)
    }

    /**
     * Stores the list as given, including null. A null value makes later abrirCerradura calls do
     * nothing.
     */
    override fun setDeCredenciales(credentials: List<CredentialResponseDTO>?) {
        this.credenciales = credentials
    }

    override fun abrirCerradura(smartLockIseo: LockIseo, callbackResultadoApertura: JagoCallback<Void>) {
        // With no stored credentials, nothing is opened and callbackResultadoApertura is never
        // invoked, so callers get no result.
        credenciales?.let {
            val openStrategy =
                jagoIseoSDK.openFactory.createIseoOpen(
                    smartLockIseo.id,
                    smartLockIseo.serialNumber,
                    smartLockIseo.macAddress,
                    smartLockIseo.deviceVendor,
                    "Test",
                    callbackResultadoApertura,
                )
            // The outcome of the opening is reported through callbackResultadoApertura.
            jagoIseoSDK.open(openStrategy)
        }
    }

    private var credenciales: List<CredentialResponseDTO>? = null
}
