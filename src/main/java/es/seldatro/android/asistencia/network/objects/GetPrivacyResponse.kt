/*
 * Holds the privacy texts returned by getPrivacy; each field stays null when its JSON key is
 * missing.
 */
package es.seldatro.android.asistencia.network.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Jackson skips unknown JSON keys instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class GetPrivacyResponse : Serializable {

    @SerializedName("checkbox")
    @JsonProperty("checkbox")
    var textoAceptacion: String? = null

    @SerializedName("text")
    @JsonProperty("text")
    var textoPrincipal: String? = null
}
