/*
 * Wraps one SurveyDetail under the JSON key "encuesta" for Gson.
 */
package org.dratalia.mobile.survey.data.model

import com.google.gson.annotations.SerializedName

data class SendSurveyRequest (
        @SerializedName("encuesta")
        var survey: SurveyDetail

)
