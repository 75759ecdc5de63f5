package es.seldatro.android.saltolock.domain.lock

import com.oblevex.justinmobile.sdk.model.DigitalKey

/**
 * Supplies the current key to lock clients and lets callers replace it.
 */
interface ILockSaltoKeyProvider {
    val key: DigitalKey?

    /**
     * Función que actualiza el llavero.
     * @param key el llavero nuevo.
     */
    fun updateKey(key: DigitalKey)
}
