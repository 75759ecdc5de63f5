/*
 * Room DAO over the QualificationResponse table: an observable read and a delete of all rows, on
 * top of BaseDao's operations.
 */
package org.dratalia.mobile.samov.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.altevel.core.data.db.BaseDao
import org.dratalia.mobile.samov.data.models.QualificationResponse

@Dao
interface SamovDao : BaseDao<QualificationResponse> {

    /**
     * Returns a single object, so Room emits only the first row, or null when the table is empty.
     */
    @Query(value = "SELECT * FROM QualificationResponse")
    fun findAll(): LiveData<QualificationResponse>

    @Query(value = "DELETE FROM QualificationResponse")
    fun removeAll()
}
