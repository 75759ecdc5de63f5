/*
 * The auth error returned when tipo contains JwtAuthenticationException or LoginException, and
 * respuesta may be null.
 */
package es.seldatro.android.commons.network.interfaces.exception

import es.seldatro.android.commons.network.objects.ErrorResponse

class ErrorTokenNoValido(respuesta: ErrorResponse? = null) :
    ErrorAutenticacionException(respuesta)
