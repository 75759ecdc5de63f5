package com.oblevex.justinmobile.obscured

/**
 * Extract lower nibble [0-15]
 */
internal fun Byte.lowerNibble() = (this.toUByte() and 0x0fu).toByte()

/**
 * Extract upper nibble [0-15]
 */
internal fun Byte.upperNibble() = ((this.toInt() shr 4) and 0x0f).toByte()

/**
 * Extract lower nibble [0-15]
 */
internal fun Byte.lowerNibbleUByte(): UByte = ((this.toUByte() and 0xffu) and 0x0fu)

/**
 * Extract upper nibble [0-15]
 */
internal fun Byte.upperNibbleUByte(): UByte = ((this.toInt() and 0xff) shr 4 and 0x0f).toUByte()


/**
 * A convenience function for those components requiring byte processing.
 */
internal fun Byte.transform(data: ByteArray): ByteArray {
    // The receiver byte is passed as the first argument and data as the second; the result is what
    // ByteUtils.transform returns.
    return ByteUtils.transform(this, data)
}
