/*
 * Converts hex text to bytes two digits at a time and rejects odd lengths or non-hex characters
 * with IllegalArgumentException; String.hexToBytes forwards to decode.
 */
package com.oblevex.justinmobile.obscured

/**
 * Hex text to bytes and back.
 */
object HexConverter {

    fun isHex(text: String): Boolean = text.isNotEmpty() && text.all { Character.digit(it, 16) >= 0 }

    @Throws(IllegalArgumentException::class)
    fun decode(text: String): ByteArray {
        // Empty text passes as zero bytes because isHex alone rejects an empty string.
        require(text.length % 2 == 0 && (text.isEmpty() || isHex(text))) { "Invalid hex data" }
        return ByteArray(text.length / 2) { i -> parseByte(text.substring(2 * i, 2 * i + 2)) }
    }

    @Throws(IllegalArgumentException::class)
    fun parseByte(text: String): Byte {
        require(text.length in 1..2 && isHex(text)) { "Invalid hex byte: $text" }
        return text.toInt(16).toByte()
    }
}

fun String.hexToBytes(): ByteArray = HexConverter.decode(this)
