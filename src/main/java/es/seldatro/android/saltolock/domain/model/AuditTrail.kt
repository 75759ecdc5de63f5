/*
 * One audit entry, with optional data, a date, a result and a numeric code.
 */
package es.seldatro.android.saltolock.domain.model

import java.util.Date

data class AuditTrail (
    val auditData: String?,
    val date: Date,
    val result: ResultadoAperturaSalto,
    val code: Int
)
