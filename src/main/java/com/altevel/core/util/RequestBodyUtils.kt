/*
 * Writes an OkHttp request body into an okio buffer, reads it as UTF-8 and URL-decodes it, keeping
 * the raw text when decoding rejects it.
 */
package com.altevel.core.util

import java.io.IOException
import okhttp3.RequestBody

fun RequestBody.bodyToString(): String {
    return try {
        val buffer = okio.Buffer()
        writeTo(buffer)
        val text = buffer.readUtf8()
        try {
            java.net.URLDecoder.decode(text)
        } catch (e: IllegalArgumentException) {
            text
        }
    } catch (e: IOException) {
        "did not work"
    }
}
