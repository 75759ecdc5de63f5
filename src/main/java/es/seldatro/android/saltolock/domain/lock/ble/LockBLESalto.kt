/*
 * Adapts the JustinBle SDK to the ILockSalto contract. init stores the context and builds
 * UnlockingParams in office or standard mode from the constructor flag. It then starts unlocking,
 * with this object as the result callback and a retriever that reads the key provider on demand.
 * The SDK later calls onSuccess or onFailure. These wrap its result or exception in
 * LockSaltoResult or LockSaltoResultException and pass it to resultListener.
 */
package es.seldatro.android.saltolock.domain.lock.ble

import android.content.Context

import com.oblevex.justinmobile.sdk.ble.IJustinBleDigitalKeyRetriever
import com.oblevex.justinmobile.sdk.ble.IJustinBleResultAndDiscoverCallbacks
import com.oblevex.justinmobile.sdk.ble.JustinBle
import com.oblevex.justinmobile.sdk.common.DigitalKeyRetrieveParams
import com.oblevex.justinmobile.sdk.common.UnlockingMode
import com.oblevex.justinmobile.sdk.common.UnlockingParams
import com.oblevex.justinmobile.sdk.exceptions.JustinException
import com.oblevex.justinmobile.sdk.model.DigitalKey
import com.oblevex.justinmobile.sdk.model.JustinResult

import es.seldatro.android.saltolock.domain.lock.ILockSalto
import es.seldatro.android.saltolock.domain.lock.ILockSaltoKeyProvider
import es.seldatro.android.saltolock.domain.lock.ILockSaltoResultCallback
import es.seldatro.android.saltolock.domain.lock.LockSaltoException
import es.seldatro.android.saltolock.domain.lock.LockSaltoResult
import es.seldatro.android.saltolock.domain.lock.LockSaltoResultException

/**
 * Wrapper for Salto JustInMobile SDK.
 *
 * Starts BLE unlocking with the key supplied by the key provider and
 * forwards the result to the result listener.
 */
class LockBLESalto(
    override val keyProvider: ILockSaltoKeyProvider,
    override val resultListener: ILockSaltoResultCallback,
    private val esModoOffice: Boolean
) : ILockSalto, IJustinBleResultAndDiscoverCallbacks {
    private var context: Context? = null

    override fun init(context: Context) {
        this.context = context
        val instance = JustinBle.getInstance(context)
        try {
            val builder = if (esModoOffice) {
                UnlockingParams.Builder()
                    .unlockingMode(UnlockingMode.OFFICE_MODE)
            } else {
                UnlockingParams.Builder()
                    .unlockingMode(UnlockingMode.STANDARD_MODE)
            }
            val unlockingParams = builder.build()

            val resultAndDiscoverCallbacks =
                object : IJustinBleDigitalKeyRetriever {
                    // Returns whatever key the provider holds at the moment the SDK asks, so an
                    // updateKey made after init is still seen; a null key is passed through
                    // unchanged.
                    override fun retrieve(digitalKeyRetrieveParams: DigitalKeyRetrieveParams): DigitalKey? {
                        return keyProvider.key
                    }
                }

            // Registers this instance as the result callback; outcomes arrive later through
            // onSuccess or onFailure.
            instance.startUnlocking(resultAndDiscoverCallbacks, this, unlockingParams)
        } catch (e: JustinException) {
            // Only JustinException thrown while building params or starting is converted; it
            // reaches the caller of init as an unchecked LockSaltoException with the original as
            // cause.
            throw LockSaltoException(
                "Se ha producido un error al iniciar el servicio de apertura de puertas",
                e
            )
        }
    }

    override fun onDeviceFound() {
    }

    override fun onSuccess(justinResult: JustinResult) {
        // opResult becomes the code and auditTrailEvents the extraParams text.
        val result = LockSaltoResult(justinResult.opResult, justinResult.auditTrailEvents)

        resultListener.onSuccess(result)
    }

    override fun onFailure(ex: JustinException) {
        // The SDK error code is copied and the original exception is kept as the cause.
        val error = LockSaltoResultException(ex.errorCode, ex)

        resultListener.onFailure(error)
    }

    companion object {
        private const val TAG = "LockBLESalto"
    }
}
