/*
 * Room access to cached survey details keyed by a survey id map, plus a separate SurveyId table of
 * surveys saved locally. Detail rows and saved ids are removed independently, so deleting one
 * leaves the other in place.
 */
package org.dratalia.mobile.survey.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.altevel.core.data.db.BaseDao
import org.dratalia.mobile.survey.data.model.SurveyDetailResponse
import org.dratalia.mobile.survey.data.model.SurveyId

@Dao
interface SurveyDetailDao: BaseDao<SurveyDetailResponse> {
    /**
     * The map parameter passes through SurveyIdConverter to JSON text, so a row matches only when
     * its stored text is identical, including key order.
     */
    @Query("SELECT * FROM SurveyDetailResponse WHERE surveyId = :surveyId")
    fun findById(surveyId: Map<String, Long>): LiveData<SurveyDetailResponse>

    @Query("SELECT * FROM SurveyDetailResponse WHERE surveyId = :surveyId ")
    fun getSurveyDetail(surveyId: Map<String, Long>): SurveyDetailResponse?

    @Query("DELETE FROM SurveyDetailResponse")
    fun removeAll()

    @Query("DELETE FROM SurveyDetailResponse WHERE surveyId = :surveyId")
    fun remove(surveyId: Map<String, Long>)

    /* Saved Surveys */
    @Query("SELECT * FROM SurveyId")
    fun getSurveysSaved(): List<SurveyId>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSavedInLocal(template: SurveyId)

    @Query("DELETE FROM SurveyId")
    fun removeAllSaved()

    @Delete
    fun removeSaved(template: SurveyId)
}
