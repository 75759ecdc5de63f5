/*
 * Describes one answer option that Gson reads and Room stores, with the nested preguntaLibre and
 * preguntaTest values converted by ResponsesConditionalConverter.
 */
package org.dratalia.mobile.survey.data.model

import androidx.room.Entity
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import org.dratalia.mobile.survey.data.db.ResponsesConditionalConverter

/**
 * The key pairs position with value, so rows may share a position when their values differ; label
 * has no SerializedName, so Gson uses the key label.
 */
@Entity(primaryKeys = ["position", "value"])
data class Response(
    @SerializedName("posicion")
    var position: Int,
    @SerializedName("valor")
    var value: String,
    @SerializedName("selected")
    var selected: Boolean,
    @SerializedName("preguntaLibre")
    @TypeConverters(ResponsesConditionalConverter::class)
    var preguntaLibre: Responses?,
    @SerializedName("preguntaTest")
    @TypeConverters(ResponsesConditionalConverter::class)
    var preguntaTest: Responses?,
    var label: String?
)
