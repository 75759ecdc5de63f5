/*
 * Describes a student as read by Gson from the service's JSON keys and stored as its own Room
 * table, keyed by the person identifier; every field defaults to empty or zero.
 */
package org.dratalia.mobile.samov.data.models

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Entity(primaryKeys = ["id"])
data class Student (

    @SerializedName("documento")
    var document: String = "",

    @SerializedName("nip")
    var nip: Int = 0,

    @SerializedName("nia")
    var nia: Int = 0,

    @SerializedName("idPersona")
    var id: Int = 0,

    @SerializedName("nombre")
    var name: String = "",

    @SerializedName("apellido1")
    var surname: String = "",

    @SerializedName("apellido2")
    var surname2: String = ""

)
