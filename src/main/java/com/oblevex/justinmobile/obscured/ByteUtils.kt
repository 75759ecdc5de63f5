package com.oblevex.justinmobile.obscured

/**
 * Single-byte helpers of the protocol layers.
 */
object ByteUtils {

    fun transform(b: Byte, data: ByteArray): ByteArray = byteArrayOf(b) + data

    fun toHexString(data: ByteArray?): String = ByteFormatter.format(data)
}
