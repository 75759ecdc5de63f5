package es.seldatro.android.elatecble.network.task

import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.elatecble.network.objects.ConfigElatecBLENetwork

interface IGetConfigTask {

    /**
     * Callbacks for the outcome of a config request; both arguments may be null.
     */
    interface Listener {
        /**
         * Método de respuesta cuando la petición falla.
         */
        fun onLoadError(errorEnPeticion: ErrorResponse?)

        /**
         * Método de respuesta al obtener la nueva configuración.
         */
        fun onConfigCompleted(responseConfig: ConfigElatecBLENetwork?)
    }

    /**
     * Cancelación de llamada a la API.
     */
    fun cancel()

    /**
     * Realiza la petición.
     */
    fun doGetConfig()
}
