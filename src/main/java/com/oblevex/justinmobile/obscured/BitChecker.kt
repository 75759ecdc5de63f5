/*
 * Reads one bit, counted from the least significant bit: getBit(4, 2) is true.
 */
package com.oblevex.justinmobile.obscured

object BitChecker {
    fun getBit(data: Byte, position: Int): Boolean {
        return 1 == (0x1 and (data.toInt() shr position))
    }
}
