/*
 * Room database at schema version 1 with one EtUserDataEntity table, EtEncryptedConverter
 * registered for column conversion, and userDao for queries.
 */
package net.cyritro.libuniversiaet.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import net.cyritro.libuniversiaet.secure.EtEncryptedConverter

@Database(entities = [EtUserDataEntity::class], version = 1)
@TypeConverters(value = [EtEncryptedConverter::class])
abstract class EtDatabase : RoomDatabase() {

    abstract fun userDao(): EtUserDao
}
