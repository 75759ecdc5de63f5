/*
 * Serializable holder for the Iseo security data response. Each field carries matching Jackson and
 * Gson names, so either mapper reads the same JSON keys. Every field is nullable and starts as
 * null.
 */
package es.seldatro.android.iseolock.data.network.objects

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class IseoDataDTO: Serializable {
    @JsonProperty(value = "serviceName")
    @SerializedName(value = "serviceName")
    var serviceName: String? = null
    @JsonProperty(value = "domainUrl")
    @SerializedName(value = "domainUrl")
    var domainUrl: String? = null
    @JsonProperty(value = "accessToken")
    @SerializedName(value = "accessToken")
    var accessToken: String? = null
    @JsonProperty(value = "refreshToken")
    @SerializedName(value = "refreshToken")
    var refreshToken: String? = null

}
