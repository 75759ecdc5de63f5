/*
 * Pairs a Boolean success flag with an optional SDK exception.
 */
package es.seldatro.android.iseolock.domain.usecase

import it.evverel.modules.jagosdk.exception.JagoException

class ResultadoApertura(val aperturaCorrecta: Boolean, val exception: JagoException?) {
}
