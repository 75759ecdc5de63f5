package es.seldatro.android.asistencia.modelo

/**
 * Datos del dispositivo que se dan de alta en el backend de asistencia.
 */
data class Device(
    val attendanceVersion: String,
    val appVersion: String,
    val osid: String,
    val osversion: String,
    val trademark: String,
    val model: String,
    val sdkVersion: String
)
