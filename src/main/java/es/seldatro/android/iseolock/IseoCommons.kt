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

    /**
     * Jago REST domain the SDK talks to; a setting so a run can point it at another server.
     */
    var jagoDomainUrl: String = "https://api.iseo-demo.example/"
}
