package es.seldatro.android.asistencia.network.objects

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Petición para añadir un miembro con los datos del dispositivo
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AddMemberRequest(
    @SerializedName("appPpalVersion") @JsonProperty("appPpalVersion") val appPpalVersion: String,
    @SerializedName("appVersion") @JsonProperty("appVersion") val appVersion: String,
    @SerializedName("osid") @JsonProperty("osid") val osid: String,
    @SerializedName("osversion") @JsonProperty("osversion") val osversion: String,
    @SerializedName("trademark") @JsonProperty("trademark") val trademark: String,
    @SerializedName("model") @JsonProperty("model") val model: String,
    @SerializedName("sdkVersion") @JsonProperty("sdkVersion") val sdkVersion: String
) : Serializable
