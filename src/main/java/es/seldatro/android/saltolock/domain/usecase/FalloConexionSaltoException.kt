package es.seldatro.android.saltolock.domain.usecase

import es.seldatro.android.saltolock.domain.model.SaltoBinaryData

/**
 * Excepcion de dominio arrojada cuando ha habido algun error en la conexion con el servidor al intentar obtener la llave de Salto. Encapsula tanto la excepcion causada
 * como la llave de Salto encontrada (en caso de existir) en el almacenamiento local del dispositivo.
 *
 * @constructor Crea un nuevo objeto [FalloConexionSaltoException].
 *
 * @param ex Causa que ha producido esta excepcion.
 * @param llaveSalto Llave de Salto obtenida del almacenamiento local (en caso de existir).
 */
class FalloConexionSaltoException(
    ex: Exception,
    llaveSalto: SaltoBinaryData?
) : RuntimeException(ex) {
    /**
     * The private setter leaves the fallback key read-only for callers that catch this exception.
     */
    var llaveSalto: SaltoBinaryData? = llaveSalto
        private set
}
