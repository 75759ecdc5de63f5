/*
 * Turns a hex installation id into Base62 text: hex is decoded to exactly eight bytes, combined
 * with their CRC16 via transform, then encoded.
 */
package com.oblevex.justinmobile.sdk.model.helpers

import com.oblevex.justinmobile.obscured.Base62
import com.oblevex.justinmobile.obscured.Crc16
import com.oblevex.justinmobile.obscured.hexToBytes
import com.oblevex.justinmobile.obscured.isHex
import com.oblevex.justinmobile.obscured.transform

object InstallationIdUtils {

    private fun applyCrcWithHex(data: ByteArray): String {
        // Input already passed the hex check, so a wrong length is the remaining failure.
        if (data.size != 8) {
            throw IllegalArgumentException("invalid InstallationId size, got ${data.size} and expected 8")
        }
        val crc = Crc16.crc16(data)
        // A null from transform becomes an exception, so no unencoded id is returned.
        val bytes = data.transform(crc) ?: throw IllegalArgumentException()
        return Base62.encode(bytes)
    }

    fun hexToBase62(data: String): String {
        if (!data.isHex()) {
            throw IllegalArgumentException("Invalid InstallationId input, hex data expected")
        }
        return applyCrcWithHex(data.hexToBytes())
    }

}
