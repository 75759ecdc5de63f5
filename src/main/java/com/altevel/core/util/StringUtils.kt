/*
 * Hashes a string's UTF-8 bytes with MD5, returning the raw 16-byte digest.
 */
package com.altevel.core.util

import java.security.MessageDigest
import okio.internal.commonAsUtf8ToByteArray

fun String.toMd5(): ByteArray {
    return MessageDigest.getInstance("MD5").digest(commonAsUtf8ToByteArray())
}
