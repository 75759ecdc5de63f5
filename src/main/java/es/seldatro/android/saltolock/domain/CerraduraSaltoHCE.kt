package es.seldatro.android.saltolock.domain

import android.content.Context

import es.seldatro.android.saltolock.domain.lock.ILockSaltoResultCallback
import es.seldatro.android.saltolock.domain.lock.hce.LockHceSalto

/**
 * Clase que implementa la conexión con la cerradura por HCE.
 *
 *  El interfaz ILockSalto es la invocación al cliente de una cerradura concreta bien BLE o HCE.
 *
 * @param context el contexto en el que se encuentra.
 */
class CerraduraSaltoHCE(context: Context) : CerraduraSalto(context) {
    /**
     * Función de conectar con la cerradura.
     *
     * @param cbResultado el callback que recibe el resultado.
     *
     * @param esModoOffice no se usa en HCE.
     */
    override fun abrirCerradura(cbResultado: ILockSaltoResultCallback, esModoOffice: Boolean) {
        // esModoOffice has no effect here. Like BLE, every call builds a new client that reads
        // keys through this object.
        cerradura = LockHceSalto(this, cbResultado)
        (cerradura as LockHceSalto).init(context)
    }
}
