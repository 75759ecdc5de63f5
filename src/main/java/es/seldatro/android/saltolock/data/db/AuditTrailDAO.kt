/*
 * Room data access for audit trail rows kept as pending: an insert replaces any row with the same
 * id, the read returns every row, and the delete empties the table.
 */
package es.seldatro.android.saltolock.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import es.seldatro.android.saltolock.data.db.dto.AuditTrailDBDTO

@Dao
interface AuditTrailDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun guardarAuditTrailPendiente(auditTrail: AuditTrailDBDTO)

    @Query("SELECT * FROM auditTrails")
    fun leerAuditTrailsPendientes(): List<AuditTrailDBDTO>

    @Query("DELETE FROM auditTrails")
    fun borrarAuditTrailsPendientes()
}
