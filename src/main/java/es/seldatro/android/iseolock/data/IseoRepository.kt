/*
 * Reduces the backend security data to an IseoToken holding only its access token. A null
 * accessToken throws NullPointerException.
 */
package es.seldatro.android.iseolock.data

import es.seldatro.android.iseolock.domain.model.IseoToken

class IseoRepository(private val backendDataSource: BackendDataSource) {
    suspend fun solicitarTokenABackend(): IseoToken {
        val iseoTokenDTO = backendDataSource.getIseoToken()
        return IseoToken(iseoTokenDTO.accessToken!!)
    }
}
