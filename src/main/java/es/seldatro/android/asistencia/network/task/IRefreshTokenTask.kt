package es.seldatro.android.asistencia.network.task

import es.seldatro.android.commons.network.objects.ErrorResponse

/**
 * Interfaz que deben implementar todas las tareas de refresco del token de los servicios remotos
 */
interface IRefreshTokenTask {
    /**
     * Interfaz que deben implementar todas las clases que necesiten ser notificadas sobre el éxito o fracaso del refresco del token
     */
    interface Listener {
        /**
         * Notifica un éxito en el refresco del token
         */
        fun onRefreshTokenCompleted()
        /**
         * Notifica el error ocurrido al intentar refrescar el token
         */
        fun onRefreshTokenError(error: ErrorResponse?)
    }

    /**
     * Inicia el proceso de refresco del token.
     */
    fun execute()

    /**
     * Cancela la tarea actual.
     */
    fun cancel()

    /**
     * Especifica el listener al que notificar los eventos de la tarea
     * @param listener el listener al que notificar los eventos
     */
    fun setListener(listener: Listener?)
}
