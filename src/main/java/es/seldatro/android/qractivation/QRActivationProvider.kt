package es.seldatro.android.qractivation

import android.content.Context
import android.content.Intent

import es.seldatro.android.commons.core.interfaces.IModuleProvider

/**
 * Provider para activación compartida por QR.
 * Función principal que inicia el proceso de activación de un dispositivo.
 */
class QRActivationProvider : IModuleProvider {

    /**
     * Provider del módulo. El parametro serviceUrl debe estar en params cuando se inicializa el provider.
     * @param context Contexto desde el que se inicia el módulo. Necesario para iniciar la activity desde este contexto.
     * @param params Parametros de inicialización del módulo.
     * */
    override fun show(context: Context, params: Map<String, String>) {

        //mirar el serviceUrl de los parametros
        if(params.containsKey(START_MODULE_QRACTIVATION_PARAM_URL_KEY))
            // Only overwritten when the key is present, so a launch without serviceUrl reuses the
            // URL left by an earlier launch.
            QRActivationCommons.externalServerUrl=params[START_MODULE_QRACTIVATION_PARAM_URL_KEY]

        //lanzar el QRActivationActivity
        context.startActivity(Intent(context, QRActivationActivity::class.java))
    }

    companion object {
        /**
         * SaltoProvider reads its URL under this same key name.
         */
        const val START_MODULE_QRACTIVATION_PARAM_URL_KEY = "serviceUrl"
    }

}
