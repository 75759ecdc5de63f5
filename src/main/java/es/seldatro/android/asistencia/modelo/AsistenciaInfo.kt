package es.seldatro.android.asistencia.modelo

import java.util.Date

/**
 * Una asistencia a un evento tal como la devuelve el backend: el asistente, su rol, cómo se registró y
 * cuándo.
 */
data class AsistenciaInfo(
    val member: Member?,
    val rol: TipoAsistente?,
    val attendanceType: TipoAsistencia?,
    val note: String?,
    val origin: String?,
    val ip: String?,
    val mode: ModoAsistencia?,
    val ubicacion: Ubicacion?,
    val serverTime: Date,
    val isInTime: Boolean
)
