package es.seldatro.android.asistencia.modelo

import android.content.Context
import android.os.Build

/**
 * Construye el [Device] del teléfono: versión del módulo y de la aplicación, sistema y modelo.
 */
class DeviceFactory(private val context: Context) {

    companion object {
        /** Versión del módulo de asistencia que se comunica al backend. */
        const val ATTENDANCE_VERSION = "1.0"
        const val OS_ID = "android"
    }

    fun crearDevice(): Device {
        val appVersion = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        return Device(
            attendanceVersion = ATTENDANCE_VERSION,
            appVersion = appVersion,
            osid = OS_ID,
            osversion = Build.VERSION.RELEASE ?: "",
            trademark = Build.MANUFACTURER ?: "",
            model = Build.MODEL ?: "",
            sdkVersion = Build.VERSION.SDK_INT.toString()
        )
    }
}
