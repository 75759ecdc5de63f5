package es.seldatro.android.saltolock.data.network

import es.seldatro.android.saltolock.data.network.objects.AuditTrailDTO
import es.seldatro.android.saltolock.data.network.objects.SaltoBinaryDataDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Servicios de la API de Salto.
 */
interface ApiSalto {

    /**
     * Solicita la clave virtual de un usuario.
     *
     * @return Clave virtual del usuario.
     */
    @GET("salto/api/v2/getBinaryData/")
    suspend fun doGetBinaryData(): Response<SaltoBinaryDataDTO>

    /**
     * Descarga la clave virtual de manera forzada de un usuario.
     *
     * @return Clave virtual del usuario.
     */
    @GET("salto/api/v2/reloadBinaryData/")
    suspend fun doReloadBinaryData(): Response<SaltoBinaryDataDTO>

    /**
     * Envía una lista de AuditTrail al backend
     *
     * @param data Lista de Audits Trail.
     */
    @POST("salto/api/v2/auditLock/")
    suspend fun doSendAuditTrail(@Body data: List<@JvmSuppressWildcards AuditTrailDTO>): Response<Void>
}
