/*
 * Room access to the cached survey list, held as SurveyResponse rows, on top of whatever BaseDao
 * supplies.
 */
package org.dratalia.mobile.survey.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.altevel.core.data.db.BaseDao
import org.dratalia.mobile.survey.data.model.SurveyResponse

@Dao
interface SurveyDao: BaseDao<SurveyResponse> {
    /**
     * Both reads return one object, so Room gives the first row; findAll notifies observers on
     * change, and getSurveyResponse reads once.
     */
    @Query("SELECT * FROM SurveyResponse")
    fun findAll(): LiveData<SurveyResponse>

    @Query("SELECT * FROM SurveyResponse")
    fun getSurveyResponse(): SurveyResponse

    @Query("DELETE FROM SurveyResponse")
    fun removeAll()
}
