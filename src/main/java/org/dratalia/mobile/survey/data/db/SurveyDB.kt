/*
 * Room database for the survey feature, holding the survey list, each survey's detail, saved
 * survey ids and the objects they nest. Converters registered on the class apply to every entity
 * and DAO in it, so lists, maps and nested objects become JSON text columns. Callers reach the
 * data through the two DAOs.
 */
package org.dratalia.mobile.survey.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import org.dratalia.mobile.survey.data.model.Question
import org.dratalia.mobile.survey.data.model.Response
import org.dratalia.mobile.survey.data.model.Responses
import org.dratalia.mobile.survey.data.model.Survey
import org.dratalia.mobile.survey.data.model.SurveyDetail
import org.dratalia.mobile.survey.data.model.SurveyDetailResponse
import org.dratalia.mobile.survey.data.model.SurveyId
import org.dratalia.mobile.survey.data.model.SurveyResponse
import org.dratalia.mobile.survey.data.model.User

/**
 * Any change to these entities' columns needs the version raised above 7, with a migration or a
 * destructive fallback.
 */
@Database(entities = [SurveyResponse::class, Survey::class, User::class, SurveyId::class, SurveyDetailResponse::class,
                      SurveyDetail::class, Responses::class, Response::class, Question::class], version = 7, exportSchema = false)
@TypeConverters(SurveyConverter::class, UserConverter::class, SurveyIdConverter::class, SurveyConverter::class,
                SurveyDetailConverter::class, ScaleMapConverter::class, ResponsesConverter::class, ResponseConverter::class,
                QuestionConverter::class, ResponsesConditionalConverter::class)
abstract class SurveyDB: RoomDatabase() {
    abstract fun surveyDao() : SurveyDao
    abstract fun surveyDetailDao() : SurveyDetailDao
}
