/*
 * Pairs a non-null access token with its refresh token.
 */
package es.seldatro.android.saltolock.domain.model

data class UserTokens (
    val accesToken:String,
    val refreshToken:String
)
