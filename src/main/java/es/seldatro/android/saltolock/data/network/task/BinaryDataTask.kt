package es.seldatro.android.saltolock.data.network.task

import es.seldatro.android.commons.network.auth.IAuthTask
import es.seldatro.android.commons.network.interfaces.exception.notificarErrorBackend
import es.seldatro.android.saltolock.data.network.ApiClientSalto
import es.seldatro.android.saltolock.data.network.objects.SaltoBinaryDataDTO
import retrofit2.Response

/**
 * Contiene todas las tareas relacionadas con el backend de SaltoServer relativas a la clave virtual.
 *
 * @property apiClient Servicios de SaltoServer.
 * @property authTask Antes de ejecutar la petición, se comprueban permisos.
 */
class BinaryDataTask constructor(
    private val apiClient: ApiClientSalto,
    private val authTask: IAuthTask
) {
    companion object {
        private const val TAG: String = "BinaryDataTask"
    }

    /**
     * Fuerza la descarga de la clave virtual de un usuario.
     *
     * @return Llave virtual del usuario.
     */
    private suspend fun forzarDescargaClaveBackend(): SaltoBinaryDataDTO =
        solicitarClaveInterna(apiClient.client.doReloadBinaryData())

    /**
     * Solicita al backend la clave virtual.
     *
     * @return Llave virtual del usuario.
     */
    private suspend fun solicitarClaveBackend(): SaltoBinaryDataDTO =
        solicitarClaveInterna(apiClient.client.doGetBinaryData())

    /**
     * Comprueba la respuesta del backend y devuelve la clave virtual.
     *
     * @return Llave virtual del usuario.
     */
    private fun solicitarClaveInterna(respuesta: Response<SaltoBinaryDataDTO>): SaltoBinaryDataDTO {
        // Both doGetBinaryData and doReloadBinaryData responses come through here, so the normal
        // and the forced download handle errors the same way.
        if (!respuesta.isSuccessful) {
            respuesta.code()
            notificarErrorBackend(respuesta)
        }
        // body() is null for a non-2xx response and for a successful response with no body. The !!
        // then throws NullPointerException, so a null key is never returned.
        return respuesta.body()!!
    }

    // ================================================= //
    //                    IMPLEMENTACIÓN                 //
    // ================================================= //

    /**
     * Fuerza la descarga de la clave virtual de un usuario.
     *
     * @return Llave virtual del usuario.
     */
    suspend fun descargarClave(): SaltoBinaryDataDTO = authTask.execute(
        func = { forzarDescargaClaveBackend() }
    )!!

    /**
     * Solicita al backend la clave virtual de un usuario.
     *
     * @return Llave virtual del usuario.
     */
    suspend fun solicitarClave(): SaltoBinaryDataDTO = authTask.execute(
        func = { solicitarClaveBackend() }
    )!!
}
