package com.oblevex.justinmobile.obscured

/** The transport layer an HCE service hands the reader's command APDUs to. */
interface IsoLayer {
    /** Answers one command APDU. */
    fun processApdu(input: ByteArray): ByteArray

    /** Releases the stack below once the reader is gone. */
    fun cleanUp()

    /** Tells the stack the exchange is over, so it reports its result. */
    fun reset()

    /** Tells the stack why the exchange ended early. */
    fun onError(errorCode: Int)
}
