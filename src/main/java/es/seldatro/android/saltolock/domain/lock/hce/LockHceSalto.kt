/*
 * Adapts an HCE door-opening SDK to the app's ILockSalto interface. init registers this one object
 * with the SDK as both the digital-key retriever and the result callback, so init must run before
 * the SDK can ask for a key or report an outcome. When the SDK needs credentials it calls
 * retrieve, which hands back the key held by keyProvider. The SDK reports the outcome through
 * onSuccess or onFailure, which wrap the SDK result or error in the app's own types and pass it to
 * resultListener. An SDK error during init is rethrown as a LockSaltoException.
 */
package es.seldatro.android.saltolock.domain.lock.hce

import android.content.Context

import com.oblevex.justinmobile.sdk.common.DigitalKeyRetrieveParams
import com.oblevex.justinmobile.sdk.exceptions.JustinException
import com.oblevex.justinmobile.sdk.hce.IJustinHceDigitalKeyRetriever
import com.oblevex.justinmobile.sdk.hce.IJustinHceResultCallbacks
import com.oblevex.justinmobile.sdk.hce.JustinHce
import com.oblevex.justinmobile.sdk.model.DigitalKey
import com.oblevex.justinmobile.sdk.model.JustinResult

import es.seldatro.android.saltolock.domain.lock.ILockSalto
import es.seldatro.android.saltolock.domain.lock.ILockSaltoKeyProvider
import es.seldatro.android.saltolock.domain.lock.ILockSaltoResultCallback
import es.seldatro.android.saltolock.domain.lock.LockSaltoException
import es.seldatro.android.saltolock.domain.lock.LockSaltoResult
import es.seldatro.android.saltolock.domain.lock.LockSaltoResultException

import java.util.Objects

class LockHceSalto(
    override val keyProvider: ILockSaltoKeyProvider,
    override val resultListener: ILockSaltoResultCallback,
) : ILockSalto,
    IJustinHceDigitalKeyRetriever,
    IJustinHceResultCallbacks {

    private var context: Context? = null

    override fun init(context: Context) {
        this.context = context
        try {
            // Passing this object twice, as retriever and as callbacks, is what routes the SDK's
            // later calls to retrieve, onSuccess and onFailure.
            JustinHce.initialize(context, this, this, true)
        } catch (e: JustinException) {
            throw LockSaltoException("Se ha producido un error al iniciar el servicio de apertura de puertas", e)
        }
    }

    override fun retrieve(digitalKeyRetrieveParams: DigitalKeyRetrieveParams): DigitalKey {
        try {
            Objects.toString(keyProvider.key)

            // The key is read from the provider on each SDK request, not cached, so the current
            // provider value is used.
            return keyProvider.key!!
        } catch (e: JustinException) {
            throw LockSaltoException(
                "Se ha producido un error al proporcionar las credenciales de acceso a la cerradura",
                e
            )
        }
    }

    override fun onFailure(ex: JustinException) {
        // Keeps the SDK error code next to the original exception, so the listener gets both.
        resultListener.onFailure(LockSaltoResultException(
            ex.errorCode,
            ex))
    }

    override fun onSuccess(justinResult: JustinResult) {
        resultListener.onSuccess(LockSaltoResult(
            justinResult.opResult,
            justinResult.auditTrailEvents
        ))
    }

    companion object {
        private const val TAG = "LockHceSalto"
    }
}
