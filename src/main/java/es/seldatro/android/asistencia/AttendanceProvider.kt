package es.seldatro.android.asistencia

import android.content.Context
import android.content.Intent
import es.seldatro.android.asistencia.ui.main.MainActivity
import es.seldatro.android.commons.core.interfaces.IModuleProvider

/**
 * Proveedor del módulo de asistencia, cargado por nombre desde AttendanceProviderHelper.
 */
class AttendanceProvider : IModuleProvider {

    companion object {
        // Claves para consultar los parámetros en el mapa
        const val START_MODULE_ASISTENCIA_PARAM_URL_KEY = "serviceUrl"
    }

    override fun show(context: Context, params: Map<String, String>) {
        // Inicializando parámetros de la librería
        if (params.containsKey(START_MODULE_ASISTENCIA_PARAM_URL_KEY)) {
            AttendanceCommons.setExtenalServerUrl(params[START_MODULE_ASISTENCIA_PARAM_URL_KEY])
        }
        // Llamada al lanzador
        context.startActivity(Intent(context, MainActivity::class.java))
    }

}
