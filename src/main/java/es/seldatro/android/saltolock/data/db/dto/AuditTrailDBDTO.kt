/*
 * Room entity for one pending audit trail record. Its key is generated by Room and kept outside
 * the constructor, so it plays no part in equals or copy.
 */
package es.seldatro.android.saltolock.data.db.dto

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import es.seldatro.android.saltolock.data.db.converter.DateConverter
import java.util.Date

@Entity(tableName = "auditTrails")
@TypeConverters(DateConverter::class)
data class AuditTrailDBDTO(

    val auditData: String?,
    val date: Date,
    val result: Int,
    val code: Int

) {
    /**
     * At 0, Room treats the key as unset and assigns the next value on insert. So each new record
     * adds a row instead of replacing one.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
