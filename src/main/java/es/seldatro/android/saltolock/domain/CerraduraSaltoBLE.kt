package es.seldatro.android.saltolock.domain

import android.content.Context

import es.seldatro.android.saltolock.domain.lock.ILockSaltoResultCallback
import es.seldatro.android.saltolock.domain.lock.ble.LockBLESalto

/**
 * Clase que implementa la conexión con la cerradura por BLE.
 *
 *  El interfaz ILockSalto es la invocación al cliente de una cerradura concreta bien BLE o HCE.
 *
 * @param context el contexto en el que se encuentra.
 */
class CerraduraSaltoBLE(context: Context) : CerraduraSalto(context) {
    /**
     * Función de conectar con la cerradura.
     *
     * @param cbResultado el callback que recibe el resultado.
     *
     * @param esModoOffice si es modo office.
     */
    override fun abrirCerradura(cbResultado: ILockSaltoResultCallback, esModoOffice: Boolean) {
        // A new client is built on every call. Passing this as key provider lets it see later
        // updateKey calls. The cast holds because the property was just assigned.
        cerradura = LockBLESalto(this, cbResultado, esModoOffice)
        (cerradura as LockBLESalto).init(context)
    }
}
