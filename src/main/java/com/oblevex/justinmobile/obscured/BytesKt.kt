/*
 * Thin extension wrappers that forward byte and byte-array operations to ByteFormatter so callers
 * can write them as member calls. Both hex conversions upper-case their output with Locale.ROOT,
 * so the result does not depend on the device locale.
 */
package com.oblevex.justinmobile.obscured

import java.util.Locale

internal fun Byte.toHexString(): String = ByteFormatter.toHexString(this).uppercase(Locale.ROOT)

internal fun ByteArray.toHexString(): String = ByteFormatter.toHexString(this).uppercase(Locale.ROOT)

internal fun ByteArray.toLong(): Long = ByteFormatter.toLong(this)

internal fun ByteArray.reverse(): ByteArray = ByteFormatter.reverse(this)

internal operator fun ByteArray.plus(b: Byte): ByteArray = ByteFormatter.plus(this, b)

internal fun ByteArray.transform(data: ByteArray) = ByteFormatter.transform(this, data)

internal fun ByteArray.toCrc16(): Long = ByteFormatter.toCrc16(this)
