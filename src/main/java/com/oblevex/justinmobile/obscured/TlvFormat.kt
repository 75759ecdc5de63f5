package com.oblevex.justinmobile.obscured

/**
 * Joins the payloads of a result report.
 */
internal object TlvFormat {
    fun transform(first: ByteArray, second: ByteArray): ByteArray = first + second
}
