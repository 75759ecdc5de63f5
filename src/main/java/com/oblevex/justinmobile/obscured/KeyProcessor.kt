package com.oblevex.justinmobile.obscured

import com.oblevex.justinmobile.sdk.model.DigitalKey

/**
 * Hands the JustIN protocol layer its digital key: retrieveKey gives the key a BLE coordinator
 * already holds, processOpen finds it from the installation data an OPEN command carries (HCE) and
 * tells whether its tags may be read and written.
 */
interface KeyProcessor {
    fun retrieveKey(): DigitalKey?

    fun processOpen(data: ByteArray): Pair<DigitalKey, Boolean>
}
