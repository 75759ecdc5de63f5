/*
 * Room data access for the llave table. An insert replaces any row with the same id and returns
 * the new row id.
 */
package es.seldatro.android.saltolock.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import es.seldatro.android.saltolock.data.db.dto.LlaveDBDTO

@Dao
interface LlaveDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateLlave(llave : LlaveDBDTO) : Long

    /**
     * Selects only the row with id 0, so a row saved under another id is never read back here.
     */
    @Query("SELECT * FROM llave where id = 0")
    fun leerLlave() : LlaveDBDTO

    /**
     * Removes every row, not just the one with id 0.
     */
    @Query("DELETE FROM llave")
    fun deleteLlave()
}
