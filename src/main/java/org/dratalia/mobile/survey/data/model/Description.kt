/*
 * Holds the texts Gson reads for a dimension: a required default description and optional texts
 * under the JSON keys NP and 1 through 5.
 */
package org.dratalia.mobile.survey.data.model

import com.google.gson.annotations.SerializedName

data class Description(
    @SerializedName("descripcion_dimension_defecto")
    var dimensionDefaultDescription: String,
    @SerializedName("NP")
    var np: String?,
    @SerializedName("1")
    var one: String?,
    @SerializedName("2")
    var two: String?,
    @SerializedName("3")
    var three: String?,
    @SerializedName("4")
    var four: String?,
    @SerializedName("5")
    var five: String?
)
