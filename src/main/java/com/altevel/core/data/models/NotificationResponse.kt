/*
 * Gson-mapped response with an error field and an optional error message.
 */
package com.altevel.core.data.models

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("error")
    val error: String,

    @SerializedName("msgError")
    val msgError: String?
)
