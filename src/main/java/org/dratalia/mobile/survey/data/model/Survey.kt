/*
 * Holds one survey's header as both a Gson-mapped JSON object and a Room table row, with Spanish
 * JSON keys mapped onto English properties and a default for every property, so an instance can be
 * built with no arguments.
 */
package org.dratalia.mobile.survey.data.model

import androidx.room.Entity
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import org.dratalia.mobile.survey.data.db.SurveyIdConverter

/**
 * Rows are keyed by the pair of questionaryCc and title, so two surveys sharing both values cannot
 * be separate rows; the surveyId map goes through SurveyIdConverter to fit one column.
 */
@Entity(primaryKeys = ["questionaryCc", "title"])
data class Survey (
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
    var questionaryCc: Long = 0,

    @SerializedName("cuestionarioId")
    var questionaryId: Int = 0,

    var startedLocal: Boolean = false
) {
    /**
     * True only for an empty string, so a subtitle of spaces counts as present.
     */
    val isSubtitle1Empty: Boolean
        get() {
            return subtitle1.isEmpty()
        }


    val isSubtitle2Empty: Boolean
        get() {
            return subtitle2.isEmpty()
        }

}
