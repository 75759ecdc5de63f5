/*
 * Room stores this response as one row and Gson reads it from JSON keys such as "encuesta" and
 * "mapEscalas". Type converters persist the nested survey and the scale map, and the error code
 * and message travel with the row.
 */
package org.dratalia.mobile.survey.data.model

import androidx.room.Entity
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import org.dratalia.mobile.survey.data.db.ScaleMapConverter
import org.dratalia.mobile.survey.data.db.SurveyDetailConverter

/**
 * The key surveyId defaults to survey.surveyId at construction only, so reassigning survey later
 * leaves the stored key unchanged.
 */
@Entity(primaryKeys = ["surveyId"])
data class SurveyDetailResponse(
    @SerializedName("encuesta")
    @TypeConverters(SurveyDetailConverter::class)
    var survey: SurveyDetail,
    @SerializedName("mapEscalas")
    @TypeConverters(ScaleMapConverter::class)
    var mapEscalas: Map<String, ScaleMap>,
    @SerializedName("error")
    var error: Int,
    @SerializedName("msgError")
    val msgError: String?,
    var surveyId:  Map<String, Long> = survey.surveyId
)
