/*
 * An abstract base for auth errors, whose message is the response's mensajeCompleto, or null when
 * no response is given.
 */
package es.seldatro.android.commons.network.interfaces.exception

import es.seldatro.android.commons.network.objects.ErrorResponse

abstract class ErrorAutenticacionException(val respuesta: ErrorResponse? = null): RuntimeException(respuesta?.mensajeCompleto)
