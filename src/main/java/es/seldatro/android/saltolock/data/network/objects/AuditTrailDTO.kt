/*
 * Body element for the audit POST. Each field carries matching Jackson and Gson names, so either
 * serializer writes the same JSON keys.
 */
package es.seldatro.android.saltolock.data.network.objects

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Objeto para enviar auditoria al backend
 */
class AuditTrailDTO : Serializable {
    /*
    Información del AuditTrail
     */
    @JsonProperty(value = "auditData")
    @SerializedName(value = "auditData")
    var auditData: String? = null

    /**
     * convertToBackendDTO leaves this null because it sets only auditData and extraFields.
     */
    @JsonProperty(value = "showDoor")
    @SerializedName(value = "showDoor")
    var showDoor: Int? = null

    @JsonProperty(value = "showUser")
    @SerializedName(value = "showUser")
    var showUser: Int? = null

    @JsonProperty(value = "extraFields")
    @SerializedName(value = "extraFields")
    var extraFields: ExtraFieldsAuditDTO? = null
}
