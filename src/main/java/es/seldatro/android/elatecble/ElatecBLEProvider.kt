package es.seldatro.android.elatecble

import android.content.Context
import android.content.Intent
import es.seldatro.android.commons.core.interfaces.IModuleProvider
import es.seldatro.android.elatecble.ui.ElatecBLEMainActivity

class ElatecBLEProvider : IModuleProvider {

    companion object {
        // Claves para consultar los parámetros en el mapa
        const val START_MODULE_ELATEC_BLE_PARAM_URL_KEY = "serviceUrl"
    }

    override fun show(context: Context, params: Map<String, String>) {
        // Inicializando parámetros de la librería
        if (params.containsKey(START_MODULE_ELATEC_BLE_PARAM_URL_KEY)) {
            ElatecBLECommons.externalServerUrl =
                params.get(START_MODULE_ELATEC_BLE_PARAM_URL_KEY)
        }
        // Llamada al lanzador
        context.startActivity(Intent(context, ElatecBLEMainActivity::class.java))
    }

}
