package es.seldatro.android.saltolock.data

import es.seldatro.android.commons.network.auth.IAuthTask
import es.seldatro.android.saltolock.data.network.ApiClientSalto
import es.seldatro.android.saltolock.data.network.objects.AuditTrailDTO
import es.seldatro.android.saltolock.data.network.objects.SaltoBinaryDataDTO
import es.seldatro.android.saltolock.data.network.task.AuditTrailTask
import es.seldatro.android.saltolock.data.network.task.BinaryDataTask

/**
 * Clase a través de la que se accede a los datos del servidor. En este caso,
 * son los datos de la llave de acceso y los Audit Trails.
 */
class SaltoBackendDataSource(private val apiClientSalto : ApiClientSalto, private val loginTask : IAuthTask) {

    /**
     * Obtener el usuario que ha iniciado sesión
     * @return Usuario
     */
    fun obtenerUsuarioEnSesion() : String {
        // Read from the session helper on each call, so it reflects whoever is logged in at that
        // moment.
        return apiClientSalto.sessionHelper.userInSession
    }

    /**
     * Solicitar los datos de la llave de acceso al servidor.
     *
     * @return Datos de la llave de acceso
     */
    suspend fun getBinaryData() : SaltoBinaryDataDTO {
        // A new BinaryDataTask is created per request, so no task state is shared between calls.
        return BinaryDataTask(apiClientSalto, loginTask).solicitarClave()
    }

    /**
     * Descargar los datos de la llave de acceso del servidor.
     *
     * @return Datos de la llave de acceso
     */
    suspend fun forceDownloadBinaryData(): SaltoBinaryDataDTO {
        // Uses the same kind of task as getBinaryData, but calls descargarClave instead of
        // solicitarClave.
        return BinaryDataTask(apiClientSalto, loginTask).descargarClave()
    }

    /**
     * Enviar los Audit Trails proporcionados al servidor.
     *
     * @param auditTrails Lista de Audit Trails a enviar
     */
    suspend fun sendGroupAuditTrails(auditTrails : List<AuditTrailDTO>) {
        // The whole list goes in one enviarAuditTrail call on a fresh AuditTrailTask.
        AuditTrailTask(apiClientSalto, loginTask).enviarAuditTrail(auditTrails)
    }
}
