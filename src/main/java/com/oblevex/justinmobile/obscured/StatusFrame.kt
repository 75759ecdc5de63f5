/*
 * Reads fields from a status frame of at least five bytes. The frame holds a fixed two-byte
 * header, a command code at index 2 and a status byte at index 4. The range mode of that status
 * byte decides isInRange.
 */
package com.oblevex.justinmobile.obscured

import com.oblevex.justinmobile.sdk.common.OpenForTesting

@OpenForTesting
internal open class StatusFrame(private val data: ByteArray) {

    init {
        if (data == null) {
            throw IllegalArgumentException("Null argument")
        }
        if (data.size < 5) {
            throw IllegalArgumentException("Invalid data length")
        }
    }

    open fun isHeaderValid(): Boolean {

        return data[0] == 0x99.toByte() && data[1] == 0x01.toByte()
    }

    open fun getCommandCode(): Byte {
        return data[2]
    }

    open fun getStatus(): StatusByte {
        return StatusByte(data[4])
    }

    open fun isInRange(): Boolean {
        return this.getStatus().getRangeMode() == StatusByte.RangeMode.NEAR
    }
}
