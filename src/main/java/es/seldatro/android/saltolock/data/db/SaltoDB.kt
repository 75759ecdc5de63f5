/*
 * Room database with the llave and auditTrails tables. DateConverter is registered for the whole
 * database, so Date fields are stored as epoch-millisecond Long values. Room generates the bodies
 * of the two DAO getters.
 */
package es.seldatro.android.saltolock.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import es.seldatro.android.saltolock.data.db.converter.DateConverter
import es.seldatro.android.saltolock.data.db.dto.AuditTrailDBDTO
import es.seldatro.android.saltolock.data.db.dto.LlaveDBDTO

@Database(
    entities = [LlaveDBDTO::class, AuditTrailDBDTO::class],
    version = SaltoDB.VERSION
)
@TypeConverters(DateConverter::class)
abstract class SaltoDB : RoomDatabase() {

    companion object {
        const val DB_NAME = "salto_db"
        /**
         * Room compares this with the version stored on the device, so it must be raised whenever
         * an entity's columns change.
         */
        const val VERSION = 2
    }

    abstract fun getLlaveDao(): LlaveDAO
    abstract fun getAuditTrailDao(): AuditTrailDAO
}
