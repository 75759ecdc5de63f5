package com.oblevex.justinmobile.sdk.common

/**
 * Unlocking mode.
 */
enum class UnlockingMode(val type: Byte) {
    /**
     * Standard Mode.
     */
    STANDARD_MODE(0x00),

    /**
     * Office Mode.
     */
    OFFICE_MODE(0x01);

    /**
     * fromInt throws NoSuchElementException for any byte other than 0x00 or 0x01.
     */
    companion object {
        /**
         * Parse a byte value to [UnlockingMode].
         *
         * @param value
         * @return [UnlockingMode]
         */
        fun fromInt(value: Byte) = values().first { it.type == value }
    }
}
