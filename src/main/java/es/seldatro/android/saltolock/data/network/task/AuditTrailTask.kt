package es.seldatro.android.saltolock.data.network.task

import es.seldatro.android.commons.network.auth.IAuthTask
import es.seldatro.android.commons.network.interfaces.exception.notificarErrorBackend
import es.seldatro.android.saltolock.data.network.ApiClientSalto
import es.seldatro.android.saltolock.data.network.objects.AuditTrailDTO

/**
 * Contiene todas las tareas relacionadas con el backend de SaltoServer relativas al envío del AuditTrail.
 *
 * @property apiClient Servicios de SaltoServer.
 * @property authTask Antes de ejecutar la petición, se comprueban permisos.
 */
class AuditTrailTask constructor(
    private val apiClient: ApiClientSalto,
    private val authTask: IAuthTask
) {
    companion object {
        private const val TAG: String = "ServerSaltoTask"
    }

    /**
     * Envia el AuditTrail al servidor
     *
     * @param auditTrails AuditTrail a enviar al backend.
     */
    private suspend fun enviarAuditTrailInterna(auditTrails: List<AuditTrailDTO>): Void? =
        with(apiClient.client.doSendAuditTrail(auditTrails)) {
            // A non-2xx status is passed to notificarErrorBackend; if that returns without
            // throwing, body() below is still returned.
            if (!this.isSuccessful) {
                this.code()
                notificarErrorBackend(this)
            }
            // For a Response<Void>, body() is null even on success, so callers get null in every
            // case.
            this.body()
        }


    // ================================================= //
    //                    IMPLEMENTACIÓN                 //
    // ================================================= //

    /**
     * Solicita al backend enviar un SaltoAuditTrail
     *
     * @param auditTrails SaltoAudit a enviar al backend.
     */
    suspend fun enviarAuditTrail(auditTrails: List<AuditTrailDTO>): Void? {
        // The send is passed as a lambda, so the request only runs when authTask.execute invokes
        // it.
        return authTask.execute(
            func = { enviarAuditTrailInterna(auditTrails) }
        )
    }
}
