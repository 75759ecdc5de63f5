// Stand-in for the JustIN mobile-key SDK's BLE entry point (outside code no registry serves; the
// SDK's own BLE stack in com/oblevex/justinmobile/obscured is not built yet). It runs one opening at
// a time against the stand-in lock (StandInSaltoLock): the lock is "found", reads the key the app
// hands over and answers with its operation result and audit trail, or the opening fails with the
// SDK's error codes (401 busy, 402 bad key, 404 no key).
package com.oblevex.justinmobile.sdk.ble

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.oblevex.justinmobile.sdk.common.DigitalKeyRetrieveParams
import com.oblevex.justinmobile.sdk.common.UnlockingParams
import com.oblevex.justinmobile.sdk.exceptions.JustinException

class JustinBle private constructor(context: Context) {

    private val handler = Handler(context.mainLooper ?: Looper.getMainLooper())

    @Volatile
    private var running = false

    @Throws(JustinException::class)
    fun startUnlocking(
        keyRetriever: IJustinBleDigitalKeyRetriever,
        callbacks: IJustinBleResultBaseCallbacks,
        unlockingParams: UnlockingParams
    ) {
        if (running) throw JustinException(401)
        running = true
        handler.post {
            try {
                (callbacks as? IJustinBleResultAndDiscoverCallbacks)?.onDeviceFound()
                val key = keyRetriever.retrieve(DigitalKeyRetrieveParams(StandInSaltoLock.INSTALLATION_ID))
                    ?: throw JustinException(404)
                val result = StandInSaltoLock.open(key, unlockingParams.unlockingMode)
                running = false
                (callbacks as? IJustinBleResultCallbacks)?.onSuccess(result)
            } catch (e: JustinException) {
                running = false
                callbacks.onFailure(e)
            }
        }
    }

    companion object {
        @Volatile
        private var instance: JustinBle? = null

        @JvmStatic
        fun getInstance(context: Context): JustinBle =
            instance ?: synchronized(this) { instance ?: JustinBle(context.applicationContext ?: context).also { instance = it } }
    }
}
