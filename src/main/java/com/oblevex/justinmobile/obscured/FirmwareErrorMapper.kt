/*
 * Maps firmware error 0x05 to exception code 402, 0x01 to 414, and any other value, null included,
 * to 400.
 */
package com.oblevex.justinmobile.obscured

import com.oblevex.justinmobile.sdk.exceptions.JustinException

object FirmwareErrorMapper {
    fun mapFirmwareError(firmwareError: Int?): JustinException {
        val exceptionCode: Int = when (firmwareError) {
            0x05 -> 402
            0x01 -> 414
            else -> 400
        }
        return JustinException(exceptionCode)
    }
}
