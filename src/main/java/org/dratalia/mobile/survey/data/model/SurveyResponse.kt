/*
 * Models one server reply, mapped by Gson from Spanish-named JSON keys and stored by Room as one
 * row. It carries three survey lists, the user, legal text, a support mail, an information URL,
 * and an error code with its message. The converters turn the lists and the user into single
 * columns.
 */
package org.dratalia.mobile.survey.data.model

import androidx.room.Entity
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import org.dratalia.mobile.survey.data.db.SurveyConverter
import org.dratalia.mobile.survey.data.db.UserConverter

@Entity(primaryKeys = ["id"])
data class SurveyResponse(
    @TypeConverters(SurveyConverter::class)
    @SerializedName("encuestasProfesor")
    var professorSurveys: List<Survey>,
    @TypeConverters(SurveyConverter::class)
    @SerializedName("encuestasPlan")
    var planSurveys:  List<Survey>,
    @TypeConverters(SurveyConverter::class)
    @SerializedName("encuestasAsignatura")
    var courseSurveys: List<Survey>,
    @TypeConverters(UserConverter::class)
    @SerializedName("usuario")
    var user: User,
    @SerializedName("legal")
    var legal: String?,
    @SerializedName("mailSoporte")
    var mailSupport: String,
    @SerializedName("urlInformacion")
    var informationUrl: String,
    @SerializedName("error")
    var error: Int,
    @SerializedName("msgError")
    val msgError: String?,
    var id: Int = 0
)
