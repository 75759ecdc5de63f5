package com.altevel.core.util

import java.io.IOException
import okhttp3.RequestBody

/**
 * The body is written to a buffer and URL-decoded; an IOException returns a fixed placeholder
 * string instead of throwing.
 */
fun RequestBody.bodyToString(): String {
    return try {
        val buffer = okio.Buffer()
        writeTo(buffer)
        java.net.URLDecoder.decode(buffer.readUtf8())
    } catch (e: IOException) {
        "did not work"
    }
}
