/*
 * Suspending Room access to EtUserDataEntity rows: inserting a row whose id already exists
 * replaces that row, and getAllUsers returns every row in no set order.
 */
package net.cyritro.libuniversiaet.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EtUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateUser(user: EtUserDataEntity)

    @Query("SELECT * FROM EtUserDataEntity")
    suspend fun getAllUsers(): List<EtUserDataEntity>
}
