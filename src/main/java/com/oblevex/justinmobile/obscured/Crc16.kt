/*
 * Computes a 16-bit CRC over a byte array. crc16 builds a 256-entry lookup table from the
 * reflected polynomial 0x8408, and computeCrc then feeds every byte of the buffer through that
 * table, shifting right (least significant bit first), and returns two bytes.
 */
package com.oblevex.justinmobile.obscured

import java.nio.ByteBuffer

internal object Crc16 {
    private const val seed = 0
    private const val POLYNOMIAL = 0x8408

    @JvmStatic
    fun crc16(buffer: ByteArray): ByteArray {
        val table = buildTable(POLYNOMIAL)
        return computeCrc(table, seed, buffer, 0, buffer.size)
    }

    private fun buildTable(polynomial: Int): IntArray {
        val table = IntArray(256)
        for (i in 0..255) {
            var value = i
            // Eight shift steps give the CRC of one byte value; the polynomial is xored in
            // whenever the bit shifted out is 1.
            for (j in 0..7) {
                value = if (value and 1 == 1) {
                    (value ushr 1 and 0xffff) xor (polynomial and 0xffff)
                } else {
                    (value and 0xffff) ushr 1
                }
                value = value and 0xffff
            }
            table[i] = value
        }
        return table
    }

    private fun computeCrc(
        table: IntArray,
        seed: Int,
        buffer: ByteArray,
        start: Int,
        size: Int
    ): ByteArray {
        var crc = seed.inv() and 0xffff
        for (i in buffer.indices) {
            crc =
                (crc and 0xffff) ushr 8 and 0xff xor (table[(buffer[i].toInt() xor (crc and 0xff) and 0xff)] and 0xffff)
        }

        val result = ByteBuffer.allocate(2)
        val inverted = crc and 0xffff xor 0xffff
        // Low byte first: an inverted register of 0x1234 is returned as 0x34, 0x12.
        result.put((inverted and 0xff).toByte())
        result.put((inverted ushr 8 and 0xff).toByte())

        return result.array()
    }
}
