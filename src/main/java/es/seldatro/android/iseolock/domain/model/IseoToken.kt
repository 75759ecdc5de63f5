/*
 * Holds a token string in a data class with value-based equality.
 */
package es.seldatro.android.iseolock.domain.model

data class IseoToken(
    val token: String,
)
