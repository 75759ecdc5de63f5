/*
 * Shared constants for the spec package, held in a companion object so they are read as
 * AppCrueSpecGlobals.NAME: an Int reader threshold, a table of byte arrays keyed by integer, a
 * 16-byte array and two UUIDs.
 */
package net.cyritro.spec

import java.util.UUID

class AppCrueSpecGlobals
{
    companion object {
        val READER_MIN_DISTANCE: Int = -50

        /**
         * Fifteen entries keyed 0 through 14; since this is a HashMap behind a val, callers can
         * still add or replace entries at runtime.
         */
        val KEYS_MASTER: HashMap<Int, ByteArray> =
            hashMapOf(
                0 to byteArrayOf(),
                1 to byteArrayOf(),
                2 to byteArrayOf(),
                3 to byteArrayOf(),
                4 to byteArrayOf(),
                5 to byteArrayOf(),
                6 to byteArrayOf(),
                7 to byteArrayOf(),
                8 to byteArrayOf(),
                9 to byteArrayOf(),
                10 to byteArrayOf(),
                11 to byteArrayOf(),
                12 to byteArrayOf(),
                13 to byteArrayOf(),
                14 to byteArrayOf()
            )

        /**
         * Sixteen bytes long; the val fixes the reference only, so the array contents stay
         * writable.
         */
        val IV_SPEC: ByteArray = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)

        val SERVICE_UUID = UUID.fromString("")

        val CHARACT_UUID = UUID.fromString("")
    }
}
