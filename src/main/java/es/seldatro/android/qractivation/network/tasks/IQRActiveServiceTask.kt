package es.seldatro.android.qractivation.network.tasks

import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.qractivation.network.objects.QRResponseNetwork

/**
 * Interfaz para tareas que se ejecutan en segundo plano
 */
interface IQRActiveServiceTask {


    /**
     * Starts the request; the outcome is reported through the Listener callbacks, not through a
     * return value.
     */
    fun doQRActiveService()

    /**
     * Método para cancelar la tarea en ejecución
     */
    fun cancel()


    /**
     * Interfaz que deben de implementar todos los listener
     */
    interface Listener {
        /**
         * Método que se debe de ejecutar cuando se haya completado una interacción con el servicio
         * @param qrRequestNetwork Objeto con la información de la petición del servicio
         */
        fun onActivationCompleted(qrRequestNetwork: QRResponseNetwork?)

        /**
         * Método que se debe de ejecutar cuando ocurra un error al interactuar con un servicio
         * @param errorResponse Petición del servicio que se ha ejecutado con error
         */
        fun onError(errorResponse: ErrorResponse?)
    }
}
