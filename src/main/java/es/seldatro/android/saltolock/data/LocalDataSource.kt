package es.seldatro.android.saltolock.data

import android.content.Context

import androidx.room.Room

import es.seldatro.android.saltolock.data.db.AuditTrailDAO
import es.seldatro.android.saltolock.data.db.LlaveDAO
import es.seldatro.android.saltolock.data.db.SaltoDB
import es.seldatro.android.saltolock.data.db.dto.AuditTrailDBDTO
import es.seldatro.android.saltolock.data.db.dto.LlaveDBDTO

/**
 * Clase a través de la que se accede a los datos locales. En este caso,
 * son los datos de la llave de acceso y los Audit Trails.
 */
class LocalDataSource(context: Context) {
    /**
     * Every LocalDataSource builds its own Room handle on "salto_db". With the destructive
     * fallback, a schema version change without a migration wipes the stored key and any unsent
     * audit trails.
     */
    private val db: SaltoDB = Room
        .databaseBuilder(context, SaltoDB::class.java, "salto_db")
        .fallbackToDestructiveMigration()
        .build() as SaltoDB
    private val llaveDAO: LlaveDAO = db.getLlaveDao()
    private val auditTrailDAO: AuditTrailDAO = db.getAuditTrailDao()

    /**
     * Obtener los datos de la llave del almacenamiento local
     *
     * @return Datos de la llave de acceso
     */
    suspend fun leerLlave() : LlaveDBDTO {
        return llaveDAO.leerLlave()
    }

    /**
     * Guardar los datos de la llave en el almacenamiento local
     *
     * @param llave Datos de la llave de acceso
     * @return Id del registro de la base de datos local
     */
    suspend fun guardarLlave(llave : LlaveDBDTO): Long {
        return llaveDAO.insertOrUpdateLlave(llave)
    }

    /**
     * Borrar los datos de la llave del almacenamiento local
     */
    suspend fun borrarLlave() {
        llaveDAO.deleteLlave()
    }

    /**
     * Obtener los datos de una lista Audit Trails pendientes de ser enviados al servidor.
     *
     * @return Datos de los Audit Trails de acceso
     */
    suspend fun leerAuditTrailsPendientes() : List<AuditTrailDBDTO> {
        return auditTrailDAO.leerAuditTrailsPendientes()
    }

    /**
     * Guardar los datos de un Audit Trail pendiente de ser enviado al servidor.
     *
     * @param auditTrail Datos del Audit Trail de acceso
     */
    suspend fun guardarAuditTrailPendiente(auditTrail : AuditTrailDBDTO) {
        auditTrailDAO.guardarAuditTrailPendiente(auditTrail)
    }

    /**
     * Borrar los datos de los Audit Trails pendientes de ser enviados al servidor del almacenamiento local
     */
    suspend fun borrarAuditTrailsPendientes() {
        // The call takes no list, so it removes every pending record, including ones saved after
        // the last leerAuditTrailsPendientes.
        auditTrailDAO.borrarAuditTrailsPendientes()
    }
}
