package es.seldatro.android.saltolock.domain

import android.content.Context

import com.oblevex.justinmobile.sdk.model.DigitalKey

import es.seldatro.android.saltolock.domain.lock.ILockSalto
import es.seldatro.android.saltolock.domain.lock.ILockSaltoKeyProvider
import es.seldatro.android.saltolock.domain.lock.ILockSaltoResultCallback

/**
 * Esta clase es la principal para conectarse con las cerraduras.
 *
 * Esta clase implementa el patrón de diseño Strategy.
 * Esta clase actúa como contexto y tiene la estrategia implícita: CerraduraSaltoHCE para cerraduras con HCE y
 * CerraduraSaltoBLE para BLE.
 *
 *  El llavero puede actualizarse en tiempo de ejecución mediante updateKey sin tener que
 *  reconfigurar las propiedades. Este llavero actualizado se utilizará como último llavero cargado.
 *
 *  El interfaz ILockSalto es la invocación al cliente de una cerradura concreta bien BLE o HCE.
 */
abstract class CerraduraSalto(
    val context: Context
) : ILockSaltoKeyProvider {
    /**
     * Holds the client from the latest abrirCerradura call; each call replaces it.
     */
    var cerradura: ILockSalto? = null
    private var binaryData: DigitalKey? = null

    /**
     * Función de conectar con la cerradura.
     *
     * @param cbResultado el callback que recibe el resultado.
     *
     * @param esModoOffice si es modo office.
     */
    abstract fun abrirCerradura(cbResultado: ILockSaltoResultCallback, esModoOffice: Boolean)

    /**
     * Función que proporciona el binaryData, el llavero para el momento.
     *
     * @return el llavero actual.
     */
    override val key: DigitalKey?
        get() = binaryData

    /**
     * Actualiza el nuevo llavero en la clase.
     *
     * @param key el llavero.
     */
    override fun updateKey(key: DigitalKey) {
        // Lock clients read the key through this provider when they need it, so a new key set here
        // is used from then on.
        binaryData = key
    }
}
