// The JustIN mobile-key SDK's BLE entry point (its package holds none of the app's sources and
// no registry serves it; written from its callers). One instance per process hands each opening
// to the SDK's own unlocking session (com/oblevex/justinmobile/obscured/BleUnlockingSession):
// scan, connect, key exchange, result and audit trail.
package com.oblevex.justinmobile.sdk.ble

import android.content.Context
import com.oblevex.justinmobile.obscured.BleUnlockingSession
import com.oblevex.justinmobile.sdk.common.UnlockingParams
import com.oblevex.justinmobile.sdk.exceptions.JustinException

class JustinBle private constructor(private val context: Context) {

    private var session: BleUnlockingSession? = null

    @Throws(JustinException::class)
    fun startUnlocking(
        keyRetriever: IJustinBleDigitalKeyRetriever,
        callbacks: IJustinBleResultBaseCallbacks,
        unlockingParams: UnlockingParams
    ) {
        val current = session ?: BleUnlockingSession(context).also { session = it }
        current.handleStartUnlocking(keyRetriever, callbacks, unlockingParams)
    }

    companion object {
        @Volatile
        private var instance: JustinBle? = null

        @JvmStatic
        fun getInstance(context: Context): JustinBle =
            instance ?: synchronized(this) { instance ?: JustinBle(context.applicationContext ?: context).also { instance = it } }
    }
}
