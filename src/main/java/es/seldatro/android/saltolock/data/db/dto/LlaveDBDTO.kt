/*
 * Room entity for one llave row. Unlike the audit trail, its primary key is given by the caller,
 * and LlaveDAO reads back only id 0.
 */
package es.seldatro.android.saltolock.data.db.dto

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import es.seldatro.android.saltolock.data.db.converter.DateConverter
import java.util.Date

/**
 * endDate is stored as epoch milliseconds through DateConverter, and a null endDate is stored as
 * NULL.
 */
@Entity(tableName = "llave")
@TypeConverters(DateConverter::class)
data class LlaveDBDTO(

    @PrimaryKey
    val id: Long,
    val userId: String,
    val binaryData: String,
    val saltoExtUserId: String?,
    var dataType: String?,
    var installationID: String?,
    var endDate : Date?
)
