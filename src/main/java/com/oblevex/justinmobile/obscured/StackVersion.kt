/*
 * Stack versions keyed by a four-digit string: getStackCommand gives 90 00 for STACK_0100 and
 * STACK_0200 and 6F 00 for STACK_UNKNOWN.
 */
package com.oblevex.justinmobile.obscured

internal enum class StackVersion(target: String) {
    STACK_UNKNOWN("FFFF"),
    STACK_0100("0100"),
    STACK_0200("0200");

    private val version: String = target

    fun getVersion(): String = this.version

    fun getStackCommand(): ByteArray = when (this) {
        STACK_0100 -> byteArrayOf(0x90.toByte(), 0x00)
        STACK_0200 -> byteArrayOf(0x90.toByte(), 0x00)
        else -> byteArrayOf(0x6F, 0x00)
    }

}
