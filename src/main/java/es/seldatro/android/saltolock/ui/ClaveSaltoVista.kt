/*
 * Holds a key's expiry date and whether it has already expired.
 */
package es.seldatro.android.saltolock.ui

import java.util.Date

data class ClaveSaltoVista(
    val fechaCaducidad: Date,
    val estaCaducada: Boolean
)
