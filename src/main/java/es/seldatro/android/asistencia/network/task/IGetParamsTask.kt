package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.network.objects.GeneralParamsBackend
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse

/**
 * Interfaz que deben implementar todas las tareas que accedan al servicio remoto para la petición de los parámetros del servicio
 */
interface IGetParamsTask {

    /**
     * Interfaz que deben implementar todas las clases que necesiten ser notificadas sobre el éxito o fracaso de la petición de los parámetros remoto
     */
    interface Listener {
        /**
         * Notifica un éxito en la petición a los parámetros del servicio
         * @param result los parámetros generales del servicio.
         */
        fun onGetCompleted(result: GeneralParamsBackend?)

        /**
         * Notifica el error ocurrido al intentar leer los parámetros remotos
         */
        fun onGetError(error: ErrorResponse)
    }

    /**
     * Obtiene los parámetros de la configuración del backend.
     */
    @Throws(NetworkTaskException::class)
    fun getParams()

    /**
     * Cancela la tarea actual.
     */
    fun cancel()
}
