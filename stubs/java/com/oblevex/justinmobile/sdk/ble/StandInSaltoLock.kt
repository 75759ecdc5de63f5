// Stand-in for a SALTO door lock (a device, not rebuilt): it reads the digital key's records as
// the SDK's TagCodec decodes them, grants the opening when the key holds them (in office mode it
// toggles the door's office state), and reports the result with an audit trail entry (its
// installation id and the time) in the result-report form the SDK's OpResultReport reads.
package com.oblevex.justinmobile.sdk.ble

import com.oblevex.justinmobile.obscured.OpResultReport
import com.oblevex.justinmobile.obscured.Tlv
import com.oblevex.justinmobile.obscured.TagCodec
import com.oblevex.justinmobile.obscured.toBytes
import com.oblevex.justinmobile.obscured.hexToBytes
import com.oblevex.justinmobile.sdk.common.OpResult
import com.oblevex.justinmobile.sdk.common.UnlockingMode
import com.oblevex.justinmobile.sdk.exceptions.JustinException
import com.oblevex.justinmobile.sdk.model.DigitalKey
import com.oblevex.justinmobile.sdk.model.JustinResult

internal object StandInSaltoLock {
    const val INSTALLATION_ID = "0102030405060708"

    private var officeOpen = false

    @Throws(JustinException::class)
    fun open(key: DigitalKey, mode: UnlockingMode): JustinResult {
        // Parsing checks the key's records (402 when they are missing or malformed).
        TagCodec.parse(key.buildHexData()!!.hexToBytes())
        val code = if (mode == UnlockingMode.OFFICE_MODE) {
            officeOpen = !officeOpen
            if (officeOpen) OpResult.OFFICE_OPENED else OpResult.OFFICE_CLOSED
        } else {
            OpResult.ACCESS_GRANTED
        }
        val audit = listOf(
            Tlv(1L, INSTALLATION_ID.hexToBytes()),
            Tlv(2L, (System.currentTimeMillis() / 1000).toBytes())
        ).toBytes()
        return OpResultReport(byteArrayOf(code.toByte()) + audit).toJustinResult()
    }
}
