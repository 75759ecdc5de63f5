/*
 * Builds the domain SaltoBinaryData from a backend response, adding the caller-supplied userId and
 * passing extUserId on as saltoExtUserId; the other fields are copied across unchanged.
 */
package es.seldatro.android.saltolock.data.network.mappers

import es.seldatro.android.saltolock.data.network.objects.SaltoBinaryDataDTO
import es.seldatro.android.saltolock.domain.model.SaltoBinaryData

/**
 * Convierte un SaltoBinaryDataDTO en SaltoBinaryData.
 */
fun convertirABinaryData(userId: String, dto: SaltoBinaryDataDTO): SaltoBinaryData {
    return SaltoBinaryData(
        userId = userId,
        saltoExtUserId = dto.extUserId,
        binaryData = dto.binaryData,
        dataType = dto.dataType,
        installationID = dto.installationID,
        endDate = dto.endDate
    )
}
