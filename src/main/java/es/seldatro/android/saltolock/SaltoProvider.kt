package es.seldatro.android.saltolock

import android.content.Context
import android.content.Intent

import es.seldatro.android.commons.core.interfaces.IModuleProvider
import es.seldatro.android.saltolock.ui.SaltoActivity

/**
 * Provider del módulo de Salto Lock
 */
class SaltoProvider : IModuleProvider{

    /**
     * Provider del módulo. El parametro serviceUrl debe estar en params cuando se inicializa el provider.
     * @param context Contexto desde el que se inicia el módulo. Necesario para iniciar la activity desde este contexto.
     * @param params Parametros de inicialización del módulo.
     * */
    override fun show(context: Context, params: Map<String, String>) {

        // Assigned even when the key is missing, so a launch without serviceUrl clears any earlier
        // URL to null.
        SaltoCommons.externalServerUrl = params[START_MODULE_SALTO_PARAM_URL_KEY]

        val saltoIntent = Intent (context, SaltoActivity::class.java)

        // Only the exact value "AccesoExternoWidget" sets the flag; any other origin leaves the
        // extra unset.
        if (params.containsKey(START_MODULE_SALTO_PARM_ORIGEN_ACCESO_KEY)&&params[START_MODULE_SALTO_PARM_ORIGEN_ACCESO_KEY]=="AccesoExternoWidget"){
            saltoIntent.putExtra("AccesoExternoWidget", true)
        }

        if (params.containsKey(START_MODULE_SALTO_MODULE_NAME)){
            // Forwarded under the extra name "DIntro", not under the param key.
            saltoIntent.putExtra("DIntro", params[START_MODULE_SALTO_MODULE_NAME])
        }

        if (params.containsKey(START_MODULE_SALTO_ENTRY_SCREEN)) {

            params.toString()

            // Only the presence of the key matters; its value is never forwarded to the activity.
            saltoIntent.putExtra("entryScreen", true)
        }

        context.startActivity(saltoIntent)

    }

    companion object {
        const val START_MODULE_SALTO_PARAM_URL_KEY = "serviceUrl"
        const val START_MODULE_SALTO_PARM_ORIGEN_ACCESO_KEY = "origen_acceso"
        const val START_MODULE_SALTO_MODULE_NAME = "moduleName"
        const val START_MODULE_SALTO_ENTRY_SCREEN = "entryScreen"
    }
}
