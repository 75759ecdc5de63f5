/*
 * Holds one survey's full content, its free, test and conditional question lists plus the same
 * header fields as Survey, for Gson parsing and Room storage; the local responded flag has no
 * serialized name, so Gson uses its property name.
 */
package org.dratalia.mobile.survey.data.model

import androidx.room.Entity
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import org.dratalia.mobile.survey.data.db.QuestionConverter
import org.dratalia.mobile.survey.data.db.ResponsesConverter
import org.dratalia.mobile.survey.data.db.SurveyIdConverter

/**
 * The surveyId map alone is the primary key, so rows differ by its converted form; freeQuestions
 * uses QuestionConverter while the other lists use ResponsesConverter, though all three hold
 * Responses, and questionaryId is a Long here but an Int in Survey.
 */
@Entity(primaryKeys = [ "surveyId" ])
data class SurveyDetail(
    @SerializedName("preguntasLibres")
    @TypeConverters(QuestionConverter::class)
    var freeQuestions: List<Responses> = emptyList(),

    @SerializedName("preguntasTest")
    @TypeConverters(ResponsesConverter::class)
    var testQuestions: List<Responses> = emptyList(),

    @SerializedName("preguntasCondicionales")
    @TypeConverters(ResponsesConverter::class)
    var conditionalQuestions: List<Responses> = emptyList(),

    @SerializedName("idEncuesta")
    @TypeConverters(SurveyIdConverter::class)
    var surveyId: Map<String, Long> = emptyMap(),

    @SerializedName("titulo")
    var title: String = "",

    @SerializedName("subtitulo1")
    var subtitle1: String = "",

    @SerializedName("subtitulo2")
    var subtitle2: String = "",

    @SerializedName("empezadaEnWeb")
    var startedInWeb: Boolean = false,

    @SerializedName("ccCuestionario")
    var ccQuestionary: Long = 0,

    @SerializedName("cuestionarioId")
    var questionaryId: Long = 0,
    var responded: Boolean = false

)
