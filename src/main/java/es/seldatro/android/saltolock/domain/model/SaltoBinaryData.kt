/*
 * Binary data held as a string, with its type, user IDs, installation and end date, all nullable.
 */
package es.seldatro.android.saltolock.domain.model

import java.util.Date

data class SaltoBinaryData(
    val userId:String?,
    val saltoExtUserId:String?,
    val binaryData:String?,
    val dataType:String?,
    val installationID:String?,
    val endDate: Date?
)
