/*
 * Links one connection attempt back to its BleUnlockingSession by supplying the digital key,
 * passing a result report to callOnSuccess and deciding on failure whether to reconnect to the
 * same device. A retry is built with the key from the failed attempt, so retrieveKey returns that
 * key instead of asking the caller again. Retries draw on the session's shared retryCount.
 */
package com.oblevex.justinmobile.obscured

import android.content.Context
import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils
import com.oblevex.justinmobile.sdk.common.DigitalKeyRetrieveParams
import com.oblevex.justinmobile.sdk.common.UnlockingParams
import com.oblevex.justinmobile.sdk.exceptions.JustinException
import com.oblevex.justinmobile.sdk.model.DigitalKey

internal class ConnectionRetryCallbacks(
    private val key: DigitalKey?,
    private val session: BleUnlockingSession,
    private val unlockingParams: UnlockingParams,
    private val context: Context,
    private val device: JustinBluetoothDevice
) : DigitalKeyCallback {
    /**
     * Returns the fixed key on retries. Otherwise it asks the session's retriever, treats an
     * exception as no key and applies the unlocking mode to a valid key. A missing or invalid key
     * fails the session with 402 and returns null.
     */
    override fun retrieveKey(digitalKeyRetrieveParams: DigitalKeyRetrieveParams): DigitalKey? {
        if (key != null) {
            DeviceUtils.logDebug(
                "Retrying with digital key: ", key.buildHexData().orEmpty(), session.logger
            )
            return key
        }
        val retrievedKey = try {
            session.keyRetriever?.retrieve(digitalKeyRetrieveParams)
        } catch (throwable: Throwable) {
            null
        }
        if (retrievedKey != null && retrievedKey.isValid()) {
            TagCodec.applyUnlockingMode(retrievedKey, unlockingParams.unlockingMode)
            return retrievedKey
        }
        session.logger.error("Provided key is not valid")
        session.callOnFailure(JustinException(402))
        return null
    }

    override fun reportResult(opResultReportData: OpResultReport) {
        session.logger.debug("Success startUnlocking with numberOfRetries: " + (session.maxNumberConnectionRetriesToDevice - session.retryCount))
        session.callOnSuccess(opResultReportData)
    }

    override fun onFailure(technologyError: JustinException, digitalKey: DigitalKey?) {
        session.logger.debug("Error startUnlocking onFailure numberOfRetries: " + (session.maxNumberConnectionRetriesToDevice - session.retryCount))
        // A null key means no retry, and the failure is passed on as is. With a key, retryCount
        // falls by one: starting from 3, it goes 3 to 2 (retry), 2 to 1 (retry), then 1 to 0
        // (fail).
        if (digitalKey == null) {
            session.callOnFailure(technologyError)
        } else {
            session.apply {
                retryCount -= 1
                deviceScanner = null
                if (retryCount > 0) {
                    logger.warn("Retrying connection with previous device...")
                    executeConnectDevice(context, device, digitalKey, unlockingParams)
                } else {
                    callOnFailure(technologyError)
                }
            }
        }
    }
}
