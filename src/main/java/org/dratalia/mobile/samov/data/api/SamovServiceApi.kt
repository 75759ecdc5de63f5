/*
 * Declares the Retrofit endpoints: a GET that returns qualifications wrapped in ApiResponse as
 * observable LiveData, and a suspending POST that returns an optional string.
 */
package org.dratalia.mobile.samov.data.api

import androidx.lifecycle.LiveData
import com.altevel.core.data.api.ApiResponse
import org.dratalia.mobile.samov.data.models.QualificationResponse
import retrofit2.http.GET
import retrofit2.http.POST

interface SamovServiceApi {
    @GET("academic-rest/resources-ext/obtenerCalificacionesExt")
    fun getQualifications(): LiveData<ApiResponse<QualificationResponse>>

    @POST("api/test")
    suspend fun get(): String?

}
