package es.seldatro.android.asistencia.modelo

/**
 * Política de privacidad del módulo: texto principal y texto de aceptación.
 */
data class PoliticaPrivacidad(val textoPrincipal: String, val textoAceptacion: String)
