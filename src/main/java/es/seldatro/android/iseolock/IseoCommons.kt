package es.seldatro.android.iseolock

/**
 * Implementación Iseo
 *
 * Se recoge la URL del servicio Iseo que se pasa a través de los parametros de configuración
 *
 */
object IseoCommons {
    /**
     * Shared mutable state that holds whatever the last show() call passed.
     */
    var externalServerUrl: String? = null
}
