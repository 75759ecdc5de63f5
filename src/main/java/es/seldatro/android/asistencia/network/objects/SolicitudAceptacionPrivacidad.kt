package es.seldatro.android.asistencia.network.objects

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * Genera la petición para añadir la aceptación de la privacidad.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SolicitudAceptacionPrivacidad(
        @SerializedName("moment")
        @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ssZ", shape = JsonFormat.Shape.STRING)
        @JsonProperty("moment")
        val instanteAceptacion: Date
) : Serializable
