/*
 * Adds String extensions for hexadecimal text, each delegating to HexConverter, and an
 * empty-string property on the String companion.
 */
package com.oblevex.justinmobile.obscured

internal val String.Companion.emptyString: String
    get() = ""

fun String.isHex(): Boolean {
    return HexConverter.isHex(this)
}

fun String.hexToByte(): Byte {
    return HexConverter.parseByte(this)
}

@Throws(IllegalArgumentException::class)
fun String.decodeHex(): ByteArray {
    return HexConverter.decode(this)
}

/**
 * Calls the same parser as hexToByte; only this version declares IllegalArgumentException for Java
 * callers.
 */
@Throws(IllegalArgumentException::class)
fun String.parseHexByte(): Byte {
    return HexConverter.parseByte(this)
}
