/*
 * Pairs a dimension order with string-keyed descriptions, mapped from JSON by Gson.
 */
package org.dratalia.mobile.survey.data.model

import com.google.gson.annotations.SerializedName

data class ScaleMap (
    @SerializedName("dim_orden")
    var orderDimen: Long,

    @SerializedName("descripciones")
    var descriptions: Map<String, String>
)
