// The JustIN mobile-key SDK's card emulation service (its package holds the SDK's API in the app's
// sources but not this class, and no registry serves it; written from its callers, the manifest
// and res/xml/salto_apduservice.xml). It hands the reader's commands to the SDK's own stack in
// com/oblevex/justinmobile/obscured (StackVersionDetector, Iso7816Layer, HceStackCoordinator).
package com.oblevex.justinmobile.sdk.hce

import android.nfc.cardemulation.HostApduService
import android.os.Bundle
import com.oblevex.justinmobile.obscured.BackendRunningState
import com.oblevex.justinmobile.obscured.Feature
import com.oblevex.justinmobile.obscured.IsoLayer
import com.oblevex.justinmobile.obscured.Iso7816Layer
import com.oblevex.justinmobile.obscured.StackVersion
import com.oblevex.justinmobile.obscured.StackVersionDetector
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory

/**
 * The SDK's card emulation service. A lock reader selects one of its AIDs (res/xml
 * salto_apduservice.xml), whose last two bytes name the protocol stack; the service then builds
 * the ISO 7816 layer for that stack and hands it every following command. When the reader goes,
 * the layer reports the exchange's result to the app's callback (JustinHce) and is released.
 */
open class JustinHceService : HostApduService() {

    private val logger = LoggerFactory.getLogger(JustinHceService::class.java)
    private var isoLayer: IsoLayer? = null

    override fun processCommandApdu(commandApdu: ByteArray, extras: Bundle?): ByteArray {
        if (isSelect(commandApdu)) {
            release()
            val version = StackVersionDetector().detectStackVersion(commandApdu)
            // Nothing answers while HCE is disabled, no key retriever is set or the stack is unknown.
            if (version == StackVersion.STACK_UNKNOWN || !BackendRunningState.isRunning(Feature.HCE) ||
                JustinHceBase.keyRetriever == null
            ) {
                return FILE_NOT_FOUND
            }
            isoLayer = Iso7816Layer(version)
            return version.getStackCommand()
        }
        return isoLayer?.processApdu(commandApdu) ?: FILE_NOT_FOUND
    }

    override fun onDeactivated(reason: Int) {
        logger.debug("HCE deactivated: $reason")
        isoLayer?.reset()
        release()
    }

    private fun release() {
        isoLayer?.cleanUp()
        isoLayer = null
    }

    private fun isSelect(apdu: ByteArray) = apdu.size >= 5 && apdu[0] == 0x00.toByte() && apdu[1] == 0xA4.toByte()

    private companion object {
        val FILE_NOT_FOUND = byteArrayOf(0x6A, 0x82.toByte())
    }
}
