/*
 * Turns a failed Retrofit response into an exception by parsing its error body as ErrorResponse
 * JSON with Jackson and matching substrings of tipo to pick a token error. If no token error
 * matches, 401 or 403 gives ErrorTokenCaducado and any other status gives
 * ErrorResponseBackendException, and notificarErrorBackend throws whichever exception results.
 */
package es.seldatro.android.commons.network.interfaces.exception

import com.fasterxml.jackson.databind.ObjectMapper
import es.seldatro.android.commons.network.objects.ErrorResponse
import retrofit2.Response

fun analizarErrorBackend(response: Response<*>): RuntimeException {
    var respuesta: ErrorResponse? = null
    try {
        val objectMapper = ObjectMapper()
        val errorBody = response.errorBody()
        respuesta = objectMapper.readValue<ErrorResponse>(errorBody!!.string(), ErrorResponse::class.java)

        if (respuesta != null && respuesta.tipo != null && respuesta.tipo.isNotEmpty()) {
            // The substring checks run in order, so a tipo containing both LoginException and
            // ExpiredJwtException yields ErrorTokenNoValido.
            if (respuesta.tipo.contains("JwtAuthenticationException") ||
                respuesta.tipo.contains("LoginException")
            ) {
                return ErrorTokenNoValido(respuesta)
            } else if (respuesta.tipo.contains("JwtExpirationException") ||
                respuesta.tipo.contains("ExpiredJwtException")
            ) {
                return ErrorTokenCaducado(respuesta)
            }
        }
    } catch (e: Exception) {/* NO HACER NADA.*/
    }
    // For example, a 401 with an unparseable body returns ErrorTokenCaducado(null).
    if (response.code() == 403 || response.code() == 401) {
        return ErrorTokenCaducado(respuesta)
    }
    return ErrorResponseBackendException(respuesta)
}

fun notificarErrorBackend(respuesta: Response<*>){
    throw analizarErrorBackend(respuesta)
}
