package com.oblevex.justinmobile.obscured

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID

/**
 * A legacy lock advertises its JustIN GATT service (whose characteristics are B6E60002 and
 * B6E60003) as its complete list of 128-bit service UUIDs (AD type 0x07), least significant byte
 * first.
 */
internal object LegacyDevice {
    val SERVICE: UUID = UUID.fromString("B6E60001-E2E3-BC82-4C72-929D0D29CA17")

    fun bytes(): ByteArray = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
        .putLong(SERVICE.leastSignificantBits).putLong(SERVICE.mostSignificantBits).array()
}
