/*
 * A generic backend error carrying the parsed ErrorResponse as respuesta, which may be null.
 */
package es.seldatro.android.commons.network.interfaces.exception

import es.seldatro.android.commons.network.objects.ErrorResponse

class ErrorResponseBackendException(val respuesta: ErrorResponse?) : RuntimeException(respuesta?.mensajeCompleto)
