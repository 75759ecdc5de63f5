/*
 * Models one survey question with its options, stored by Room and mapped from JSON by Gson. Its
 * predicates classify the question by its determine and isConditional flags and its text, and tell
 * whether it is answered.
 */
package org.dratalia.mobile.survey.data.model

import androidx.room.Entity
import androidx.room.TypeConverters

import com.google.gson.annotations.SerializedName

import org.dratalia.mobile.survey.data.db.ResponseConverter

/**
 * Only questionId is the key, so two questions with the same id share one row.
 */
@Entity(primaryKeys = ["questionId"])
data class Responses (

    @TypeConverters(ResponseConverter::class)
    @SerializedName("respuestas")
    var responses: List<Response>? = null,

    @SerializedName("respuesta")
    var response: String? = null,

    @SerializedName("permiteMultiselect")
    var multiselect: Boolean? = false,

    @SerializedName("id_pregunta")
    var questionId: Long = 0,

    @SerializedName("id_dimension")
    var dimensionId: Long = 0,

    @SerializedName("orden")
    var order: Int = 0,

    @SerializedName("enunciado")
    var enunciate: String = "",

    @SerializedName("obligatoria")
    var obligatory: Boolean = false,

    @SerializedName("dim_orden")
    var orderDim: Int = 0,

    var isConditional: Boolean = false,

    var determine: Boolean = false,

    var orderConditional: Int = 0,

    var showed: Boolean = false
){
    fun isFreeQuestion(): Boolean {
        return response != null && (!determine && !isConditional)
    }

    /**
     * Null text with both flags false marks an option question; an empty string still counts as
     * free, not test.
     */
    fun isTestQuestion(): Boolean {
        return response == null && (!determine && !isConditional)
    }

    fun isDeterminateQuestion(): Boolean {
        return determine && !isConditional
    }

    fun isConditionalQuestion(): Boolean {
        return !determine && isConditional
    }

    /**
     * A selected option answers it; otherwise it needs non-empty text, which is also the check
     * when responses is null.
     */
    fun isResponded(): Boolean {
        val responded= responses?.any{ it.selected }
        if (responded == true){
            return responded
        }
        return !response.isNullOrEmpty()
    }

}
