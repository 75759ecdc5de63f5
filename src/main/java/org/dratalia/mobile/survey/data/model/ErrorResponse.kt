/*
 * Carries a numeric error code and an optional message read by Gson.
 */
package org.dratalia.mobile.survey.data.model

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("error")
    var error: Int,
    @SerializedName("msgError")
    var msgError: String?
)
