/*
 * Converts the domain AuditTrail into the backend payload and into its database row, and turns a
 * database row back into an AuditTrail. The result enum is sent to the database as its ordinal and
 * to the backend as its string form.
 */
package es.seldatro.android.saltolock.data.network.mappers

import es.seldatro.android.saltolock.data.db.dto.AuditTrailDBDTO
import es.seldatro.android.saltolock.data.network.objects.AuditTrailDTO
import es.seldatro.android.saltolock.data.network.objects.ExtraFieldsAuditDTO
import es.seldatro.android.saltolock.domain.model.AuditTrail
import es.seldatro.android.saltolock.domain.model.ResultadoAperturaSalto

/**
 * Convierte el AuditTrail a AuditTrailDTO
 */
fun AuditTrail.convertToBackendDTO(): AuditTrailDTO {
    val auditTrailDTO = AuditTrailDTO()
    auditTrailDTO.auditData = this.auditData
    auditTrailDTO.extraFields = this.convertToExtraFieldsDTO()
    return auditTrailDTO
}

/**
 * Convierte el AuditTrail a AuditTrailDBDTO
 */
fun AuditTrail.convertToDBDTO(): AuditTrailDBDTO {
    // Storing the ordinal ties saved rows to the declaration order of ResultadoAperturaSalto, so
    // reordering that enum changes how older rows read back.
    return AuditTrailDBDTO(this.auditData, this.date, this.result.ordinal, this.code)
}

/**
 * Converts AuditTrailDBDTO to AuditTrail
 */
fun AuditTrailDBDTO.convertToData(): AuditTrail {
    // A stored ordinal outside the enum's range, such as 99, falls back to OK instead of throwing.
    val result = ResultadoAperturaSalto.values()
    return AuditTrail(
        this.auditData,
        this.date,
        result.getOrElse(this.result) { ResultadoAperturaSalto.OK },
        this.code
    )
}

/**
 * Crea el extraFieldsAudit del AuditTrail
 */
private fun AuditTrail.convertToExtraFieldsDTO(): ExtraFieldsAuditDTO {
    val extraFieldsAuditDTO = ExtraFieldsAuditDTO()
    extraFieldsAuditDTO.date = this.date
    extraFieldsAuditDTO.result = this.result.toString()
    extraFieldsAuditDTO.code = this.code.toString()
    return extraFieldsAuditDTO
}
