/*
 * A functional interface that maps one byte array to another and can be implemented by a lambda.
 */
package com.oblevex.justinmobile.obscured

internal fun interface BytesTransformer {
    fun transform(input: ByteArray): ByteArray
}
