/*
 * The auth error returned for expiration tipo values and for any 401 or 403 status.
 */
package es.seldatro.android.commons.network.interfaces.exception

import es.seldatro.android.commons.network.objects.ErrorResponse

class ErrorTokenCaducado(respuesta: ErrorResponse? = null) : ErrorAutenticacionException(respuesta)
