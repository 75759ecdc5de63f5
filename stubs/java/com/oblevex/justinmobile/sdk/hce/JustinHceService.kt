// Stand-in for the JustIN mobile-key SDK's HCE service (outside code no registry serves; the SDK's
// own ISO 7816 and SSP layers in com/oblevex/justinmobile/obscured are not built yet). When a lock
// reader selects the service's AID (res/xml/salto_apduservice.xml) it takes the key from the app's
// retriever (JustinHceBase.keyRetriever), presents it to the stand-in lock and tells the app's
// result callback the outcome; it answers 9000, or 6A82 when the HCE feature is off or no key is
// set up, 6D00 to any other command.
package com.oblevex.justinmobile.sdk.hce

import android.nfc.cardemulation.HostApduService
import android.os.Bundle
import com.oblevex.justinmobile.obscured.BackendRunningState
import com.oblevex.justinmobile.obscured.Feature
import com.oblevex.justinmobile.sdk.ble.StandInSaltoLock
import com.oblevex.justinmobile.sdk.common.DigitalKeyRetrieveParams
import com.oblevex.justinmobile.sdk.common.UnlockingMode
import com.oblevex.justinmobile.sdk.exceptions.JustinException

open class JustinHceService : HostApduService() {

    override fun processCommandApdu(commandApdu: ByteArray, extras: Bundle?): ByteArray {
        val isSelect = commandApdu.size >= 5 && commandApdu[1] == 0xA4.toByte() && commandApdu[2] == 0x04.toByte()
        if (!isSelect) return byteArrayOf(0x6D, 0x00)
        val retriever = JustinHceBase.keyRetriever
        val callback = JustinHceBase.resultCallback
        if (retriever == null || callback == null || !BackendRunningState.isRunning(Feature.HCE)) {
            return byteArrayOf(0x6A, 0x82.toByte())
        }
        try {
            val key = retriever.retrieve(DigitalKeyRetrieveParams(StandInSaltoLock.INSTALLATION_ID))
            callback.onSuccess(StandInSaltoLock.open(key, UnlockingMode.STANDARD_MODE))
        } catch (e: JustinException) {
            callback.onFailure(e)
        } catch (e: RuntimeException) {
            callback.onFailure(JustinException(404))
        }
        return byteArrayOf(0x90.toByte(), 0x00)
    }

    override fun onDeactivated(reason: Int) {
    }
}
