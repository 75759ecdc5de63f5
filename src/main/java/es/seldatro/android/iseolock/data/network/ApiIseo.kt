/*
 * Retrofit service with one suspending GET of v1/userSecurityData that returns the raw Response.
 */
package es.seldatro.android.iseolock.data.network

import es.seldatro.android.iseolock.data.network.objects.IseoDataDTO
import retrofit2.Response
import retrofit2.http.GET

interface ApiIseo {
    @GET("v1/userSecurityData")
    suspend fun doGetUserSecurityData(): Response<IseoDataDTO>
}
