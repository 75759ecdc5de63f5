/*
 * Declares the Retrofit endpoints for listing surveys, fetching one survey's questions, submitting
 * answers and reporting a wrong professor. Every call returns LiveData wrapping ApiResponse, so
 * the Retrofit instance needs a call adapter that produces that type. Form-encoded calls send each
 * @Field as text, and JSONObject arguments go out as their JSON string.
 */
package org.dratalia.mobile.survey.data.api

import androidx.lifecycle.LiveData
import com.altevel.core.data.api.ApiResponse
import org.json.JSONObject
import org.dratalia.mobile.survey.data.model.ErrorResponse
import org.dratalia.mobile.survey.data.model.SurveyDetailResponse
import org.dratalia.mobile.survey.data.model.SurveyResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SurveyServiceApi {
    @POST("academic-rest/resources-ext/obtenerListaEncuestasEnwes")
    fun getSurveys(): LiveData<ApiResponse<SurveyResponse>>

    @FormUrlEncoded
    @POST("academic-rest/resources-ext/obtenerEncuestaCompletaEnwes")
    fun getSurveyDetail(@Field("ccCuestionario") cc: Long, @Field("idEncuesta") id: JSONObject) : LiveData<ApiResponse<SurveyDetailResponse>>

    @FormUrlEncoded
    @POST("academic-rest/resources-ext/responderEncuestaEnwes")
    fun sendSurvey(@Field("encuesta") survey: String, @Field("finalizado") finalizado: Boolean): LiveData<ApiResponse<ErrorResponse>>

    @FormUrlEncoded
    @POST("academic-rest/resources-ext/grabarProfesorIncorrectoEnwes")
    fun wrongProfessorSurvey(@Field("encuesta") encuesta: JSONObject): LiveData<ApiResponse<ErrorResponse>>
}
