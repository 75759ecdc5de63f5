/*
 * Room entity and Gson model for one study plan: SerializedName maps the JSON keys to the fields,
 * and the qualifications are stored as JSON text.
 */
package org.dratalia.mobile.samov.data.models

import androidx.room.Entity
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import org.dratalia.mobile.samov.data.db.QualificationConverter

/**
 * planDescription is the primary key, so two degrees with the same plan description cannot be kept
 * as separate rows.
 */
@Entity(primaryKeys = ["planDescription"])
data class Degree(
    @SerializedName("planDescripcion")
    var planDescription: String,
    @SerializedName("centroDescripcion")
    var centerDescription: String,
    @SerializedName("estudioDescripcion")
    var studyDescription: String,
    @SerializedName("creditosSuperados")
    var exceededCredits: Float,
    @SerializedName("creditosTotalesPlan")
    var totalCredits: Float,
    @SerializedName("calificaciones")
    @TypeConverters(QualificationConverter::class)
    var qualifications: List<Qualification>
)
