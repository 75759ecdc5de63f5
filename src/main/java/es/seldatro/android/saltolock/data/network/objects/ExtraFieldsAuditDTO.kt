/*
 * Holds the result, timestamp and code of an audit entry, nested under extraFields.
 * convertToBackendDTO fills result and code with toString of the domain values.
 */
package es.seldatro.android.saltolock.data.network.objects

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Objetivo de enviar datos complementarios al backend
 */
class ExtraFieldsAuditDTO : Serializable {

    /*
    Resultado de la apertura
     */
    @JsonProperty(value = "result")
    @SerializedName(value = "result")
    var result: String? = null

    /*
    Fecha de realizacion
     */
    @JsonFormat(
        shape = JsonFormat.Shape.STRING,
        pattern = "yyyy-MM-dd'T'HH:mm:ssZ"
    )
    @JsonProperty(value = "date")
    @SerializedName(value = "date")
    var date: Date? = null

    @JsonProperty(value = "code")
    @SerializedName(value = "code")
    var code: String? = null
}
