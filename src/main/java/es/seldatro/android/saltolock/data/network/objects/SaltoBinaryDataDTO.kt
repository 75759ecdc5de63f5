/*
 * Receives the virtual key returned by both the getBinaryData and reloadBinaryData requests. Each
 * field defaults to null, so a key that is absent from the JSON leaves its field null rather than
 * failing deserialization.
 */
package es.seldatro.android.saltolock.data.network.objects

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * Modelo de la respuesta que devuelve el backend al solicitar la clave virtual de un usuario.
 */
class SaltoBinaryDataDTO : Serializable {
    @JsonProperty(value = "extUserId")
    @SerializedName(value = "extUserId")
    var extUserId: String? = null

    @JsonProperty(value = "binaryData")
    @SerializedName(value = "binaryData")
    var binaryData: String? = null

    @JsonProperty(value = "dataType")
    @SerializedName(value = "dataType")
    var dataType: String? = null

    @JsonProperty(value = "installationID")
    @SerializedName(value = "installationID")
    var installationID: String? = null

    @JsonFormat(
        shape = JsonFormat.Shape.STRING,
        pattern = "yyyy-MM-dd'T'HH:mm:ssZ"
    )
    @JsonProperty(value = "endDate")
    @SerializedName(value = "endDate")
    var endDate: Date? = null
}
