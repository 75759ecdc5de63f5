/*
 * Maps a question between JSON with Spanish keys and a Room table row.
 */
package org.dratalia.mobile.survey.data.model

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

/**
 * questionId alone is the Room primary key, so each stored question needs a distinct id.
 */
@Entity(primaryKeys = ["questionId"])
data class Question(
    @SerializedName("respuesta")
    var response: String,
    @SerializedName("id_pregunta")
    var questionId: Long,
    @SerializedName("id_dimension")
    var dimensionId: Long,
    @SerializedName("orden")
    var order: Int,
    @SerializedName("enunciado")
    var enunciate: String,
    @SerializedName("obligatoria")
    var obligatory: Boolean,
    @SerializedName("dim_orden")
    var orderDim: Int
)
