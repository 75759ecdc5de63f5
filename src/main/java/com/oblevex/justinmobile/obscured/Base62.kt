package com.oblevex.justinmobile.obscured

import java.math.BigInteger

/**
 * Base-62 text (digits, upper then lower case letters) of bytes read as one unsigned number;
 * each leading zero byte gives a leading '0'.
 */
object Base62 {
    private const val ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
    private val BASE = BigInteger.valueOf(62)

    fun encode(data: ByteArray): String {
        val out = StringBuilder()
        var n = BigInteger(1, data)
        while (n.signum() > 0) {
            val qr = n.divideAndRemainder(BASE)
            out.append(ALPHABET[qr[1].toInt()])
            n = qr[0]
        }
        data.takeWhile { it.toInt() == 0 }.forEach { _ -> out.append('0') }
        return out.reverse().toString()
    }
}
