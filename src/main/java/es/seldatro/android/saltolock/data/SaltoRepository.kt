package es.seldatro.android.saltolock.data

import es.seldatro.android.saltolock.data.db.dto.LlaveDBDTO
import es.seldatro.android.saltolock.data.network.mappers.convertToBackendDTO
import es.seldatro.android.saltolock.data.network.mappers.convertToDBDTO
import es.seldatro.android.saltolock.data.network.mappers.convertToData
import es.seldatro.android.saltolock.data.network.mappers.convertirABinaryData
import es.seldatro.android.saltolock.data.network.objects.SaltoBinaryDataDTO
import es.seldatro.android.saltolock.domain.model.AuditTrail
import es.seldatro.android.saltolock.domain.model.SaltoBinaryData

/**
 * Clase que abstrae las comunicaciones con los repositorios backend y local.
 */
class SaltoRepository(
    private val backendDataSource: SaltoBackendDataSource,
    private val localDataSource: LocalDataSource
) {

    /**
     * In-memory copy set by leerLlaveAlmacenada and solicitarLlaveBackend. borrarLlaveAlmacenada
     * does not clear it.
     */
    var saltoBinaryData: SaltoBinaryData? = null

    fun obtenerUsuarioEnSesionBackend(): String {
        return backendDataSource.obtenerUsuarioEnSesion()
    }

    /**
     * Función que se comunica con su homóloga en el origen de datos.
     */
    suspend fun solicitarLlaveSalto(): SaltoBinaryData {
        val binaryData = backendDataSource.getBinaryData()
        return solicitarLlaveBackend(binaryData)
    }

    /**
     * Función que se comunica con su homóloga en el origen de datos.
     */
    suspend fun forzarActualizacionLlaveSalto(): SaltoBinaryData {
        val binaryData = backendDataSource.forceDownloadBinaryData()
        return solicitarLlaveBackend(binaryData)
    }

    /**
     * Información de seguimiento que se debe enviar al backend.
     */
    suspend fun enviarAuditTrailsPendientes(auditTrails: List<AuditTrail>) {
        // The whole list is sent in one call, even when it is empty.
        backendDataSource.sendGroupAuditTrails(auditTrails.map {
            it.convertToBackendDTO()
        })
    }

    /**
     * Borra todos los auditTrails pendientes de envio a los servidores backend
     */
    suspend fun borrarAuditTrailsPendientes() {
        localDataSource.borrarAuditTrailsPendientes()
    }

    /**
     * Función que guarda en la base de datos, previa conversión a objeto DB DTO, la llave proporcionada.
     */
    suspend fun almacenarLlaveSalto(llaveSalto: SaltoBinaryData) {
        // A key is stored only when both userId and binaryData are present. Otherwise the call
        // does nothing, and no error is raised.
        if (llaveSalto.userId != null && llaveSalto.binaryData != null) {
            localDataSource.guardarLlave(
                LlaveDBDTO(
                    0L,
                    userId = llaveSalto.userId,
                    binaryData = llaveSalto.binaryData,
                    saltoExtUserId = llaveSalto.saltoExtUserId,
                    dataType = llaveSalto.dataType,
                    installationID = llaveSalto.installationID,
                    endDate = llaveSalto.endDate
                )
            )
        }
    }

    suspend fun almacenarAudiTrailPendiente(auditTrail: AuditTrail) {
        localDataSource.guardarAuditTrailPendiente(auditTrail.convertToDBDTO())
    }

    /**
     * Función que lee de la base de datos local y devuelve la llave almacenada, si la hubiese.
     */
    suspend fun leerLlaveAlmacenada(): SaltoBinaryData? {
        try {
            val llaveSaltoDB = localDataSource.leerLlave()
            // The cached copy and the returned value are two separate objects built from the same
            // stored fields, so the caller never gets the cached instance itself.
            saltoBinaryData = SaltoBinaryData(
                llaveSaltoDB.userId,
                llaveSaltoDB.saltoExtUserId,
                llaveSaltoDB.binaryData,
                llaveSaltoDB.dataType,
                llaveSaltoDB.installationID,
                llaveSaltoDB.endDate
            )
            return SaltoBinaryData(
                llaveSaltoDB.userId,
                llaveSaltoDB.saltoExtUserId,
                llaveSaltoDB.binaryData,
                llaveSaltoDB.dataType,
                llaveSaltoDB.installationID,
                llaveSaltoDB.endDate
            )
        } catch (e: Exception) {
            // Any failure while reading the key gives null. The earlier cached saltoBinaryData
            // stays as it was, because the assignment above is never reached.
            return null
        }
    }

    suspend fun leerAuditTrailsPendientesEnvio(): List<AuditTrail> {
        return localDataSource.leerAuditTrailsPendientes().map {
            it.convertToData()
        }
    }

    /**
     * Elimina de la base de datos local la llave almacenada.
     */
    suspend fun borrarLlaveAlmacenada() {
        localDataSource.borrarLlave()
    }

    /**
     * Convierte la llave recibida del backend y la guarda en memoria.
     */
    private fun solicitarLlaveBackend(binaryDataDTO: SaltoBinaryDataDTO): SaltoBinaryData {
        // The user id comes from the current backend session when the conversion runs, not from
        // the downloaded data.
        val userId = backendDataSource.obtenerUsuarioEnSesion()
        // The cache is updated before returning. The caller gets a second conversion of the same
        // data, not the cached object.
        saltoBinaryData = convertirABinaryData(userId, binaryDataDTO)
        return convertirABinaryData(userId, binaryDataDTO)
    }

    companion object {

        const val TAG = "SaltoRepository"
    }
}
