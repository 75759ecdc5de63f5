package es.seldatro.android.saltolock.domain.usecase

/**
 * Excepcion arrojada cuando se produce un error, distinto de un fallo de conexion, al intentar obtener la llave de Salto.
 *
 * @constructor Crea un nuevo objeto [ConsultaLlaveSaltoException].
 *
 * @param ex Causa que ha producido la excepcion.
 */
class ConsultaLlaveSaltoException(ex: Exception) : RuntimeException(ex)
