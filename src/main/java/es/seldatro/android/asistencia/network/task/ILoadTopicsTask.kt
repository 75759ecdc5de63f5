package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.network.objects.MemberTopic
import es.seldatro.android.commons.network.objects.ErrorResponse

/**
 * Interfaz que deben implementar las clases que quieran cargar los temas
 */
interface ILoadTopicsTask {
    /**
     * Listener que deben implementar las clases que respondan a los eventos de carga de temas
     */
    interface Listener {
        /**
         * Responder al evento de carga de temas
         */
        fun onLoadCompleted(result: List<MemberTopic>?)

        /**
         * Error en la carga de los temas
         */
        fun onLoadError(error: ErrorResponse?)
    }

    /**
     * Carga los temas de la API
     */
    fun loadTopics()

    /**
     * Cancela la tarea actual.
     */
    fun cancel()
}
