/*
 * Converts bytes to lowercase hex, two digits per byte, padding values below 0x10 with a zero. For
 * example, bytes 0x0A and 0xFF give "0aff".
 */
@file:JvmName("ByteArrayUtilsKt")

package com.altevel.core.util

import okhttp3.internal.and

@Suppress("KDocUnresolvedReference", "unused")
fun ByteArray.toHexString(): String =
  fold(StringBuilder(size * 2)) { builder, byte ->
    val i = byte and 0xff
    if (i < 0x10) {
      builder.append('0')
    }
    builder.append(Integer.toHexString(i))
  }.toString().lowercase()
