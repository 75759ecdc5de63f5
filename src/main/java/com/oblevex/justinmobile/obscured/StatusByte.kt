/*
 * Decodes one status byte into a range mode, an RF3 state, a message mode and a pending flag by
 * reading single bits through BitChecker.
 */
package com.oblevex.justinmobile.obscured

class StatusByte(private val data: Byte) {

    // bit 0 _ rangeMode
    enum class RangeMode { NEAR, REMOTE }

    fun getRangeMode(): RangeMode {
        val mode = if (BitChecker.getBit(data, 0)) RangeMode.REMOTE else RangeMode.NEAR
        return mode
    }

    // bits 4, 5 _ rf3State
    enum class Rf3State { RF3_OFF, RF3_INI, RF3_LINK, RF3_LOST }

    fun getRf3State(): Rf3State {
        // Bits 4 and 5 together give four states: both set is RF3_LOST, only bit 4 is RF3_INI,
        // neither is RF3_OFF, and only bit 5 falls through to RF3_LINK.
        return if (BitChecker.getBit(data, 4) && BitChecker.getBit(data, 5)) {
            Rf3State.RF3_LOST
        } else if (BitChecker.getBit(data, 4) && !BitChecker.getBit(data, 5)) {
            Rf3State.RF3_INI
        } else if (!BitChecker.getBit(data, 4) && !BitChecker.getBit(data, 5)) {
            Rf3State.RF3_OFF
        } else {
            Rf3State.RF3_LINK
        }
    }

    // bit 2 _ messageMode
    enum class MessageMode { NO_MESSAGES, WITH_MESSAGES }


    fun getMessageMode(): MessageMode {
        return if (BitChecker.getBit(data, 2)) MessageMode.WITH_MESSAGES
        else MessageMode.NO_MESSAGES
    }

    // bit 1 _ pendingFlag

    fun hasPendingFlag(): Boolean {
        return BitChecker.getBit(data, 1)
    }

}
