/*
 * Describes the signed-in person as read from JSON and stored by Room.
 */
package org.dratalia.mobile.survey.data.model

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

/**
 * Rows are keyed by idPersona; every field defaults to zero or an empty string.
 */
@Entity(primaryKeys = ["idPersona"])
data class User(
    @SerializedName("nia")
    var nia: Int = 0,
    @SerializedName("nip")
    var nip: Int = 0,
    @SerializedName("idPersona")
    var idPersona: Int = 0,
    @SerializedName("apellido1")
    var surname1: String = "",
    @SerializedName("apellido2")
    var surname2: String = "",
    @SerializedName("email")
    var email: String = ""
)
