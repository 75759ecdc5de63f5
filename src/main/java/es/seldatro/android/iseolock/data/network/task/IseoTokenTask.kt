package es.seldatro.android.iseolock.data.network.task

import es.seldatro.android.commons.network.auth.IAuthTask
import es.seldatro.android.commons.network.interfaces.exception.notificarErrorBackend
import es.seldatro.android.iseolock.data.network.ApiClientIseo
import es.seldatro.android.iseolock.data.network.objects.IseoDataDTO
import retrofit2.Response

/**
 * Tarea para obtener el tokenID agregado del backend correspondiente
 */
class IseoTokenTask (private val apiClient: ApiClientIseo, private val authTask: IAuthTask) {
    companion object {
        private const val TAG = "IseoTokenTask"
    }

    /**
     * Método para solicitar el tokenID.
     */
    suspend fun solicitarToken(): IseoDataDTO = authTask.execute {
        // The backend request runs inside authTask.execute instead of being called directly.
        solicitarTokenBackend()
    }!!

    /**
     * Método para solicitar el tokenID del BackEnd.
     */
    suspend fun solicitarTokenBackend(): IseoDataDTO {
        val respuesta: Response<IseoDataDTO> = apiClient.client.doGetUserSecurityData()
        return solicitarTokenInterno(respuesta)
    }

    /**
     * Método interno que procesa la respuesta del backend y notifica sus errores
     */
    private fun solicitarTokenInterno(respuesta: Response<IseoDataDTO>): IseoDataDTO {
        // isSuccessful covers any 2xx code. Other codes are reported before the body is read.
        if (!respuesta.isSuccessful) {
            val code = respuesta.code()
            notificarErrorBackend(respuesta)
        }
        // A null body throws NullPointerException here.
        return respuesta.body()!!
    }

}
