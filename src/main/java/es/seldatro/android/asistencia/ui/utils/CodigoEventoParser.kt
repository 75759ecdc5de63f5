/*
 * Returns a six-digit attendance code, taken either as the whole input or from an http/https URL
 * with code=NNNNNN; null or any other input throws IllegalArgumentException.
 */
package es.seldatro.android.asistencia.ui.utils

fun extraerCodigoAsistencia(codigoAsistencia: String?): String {
    if (codigoAsistencia == null) {
        throw IllegalArgumentException()
    }
    return if (codigoAsistencia.matches("^[0-9]{6}$".toRegex())) {
        codigoAsistencia
    } else {
        val regex = "^(http|https)(://.*)code=([0-9]{6})(;|$)".toPattern()
        val matcher = regex.matcher(codigoAsistencia)

        if (matcher.find()) {
            matcher.group(CODIGO_EVENTO_INDEX) ?: throw IllegalArgumentException()
        } else {
            throw IllegalArgumentException()
        }
    }
}

private const val CODIGO_EVENTO_INDEX = 3
