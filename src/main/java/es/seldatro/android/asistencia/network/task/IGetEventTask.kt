package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.network.objects.EventNetwork
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse

/**
 * Interface para la tarea de consulta de un evento
 */
interface IGetEventTask {
    /**
     * Interfaz que deben implementar las objetos que quieran escuchar los resultados del servicio
     */
    interface Listener {
        /**
         * Responde al evento de consulta con éxito de un evento
         */
        fun onGetEventCompleted(result: EventNetwork?)

        /**
         * Responde a un error en la consulta de un evento
         */
        fun onGetEventError(error: ErrorResponse)
    }

    /**
     * Consulta un evento de asistencia en el backend.
     *
     * @param eventIdOrCode hash o código de acceso
     * @param isCode indica si el primer parámetro es un código o un hash.
     */
    @Throws(NetworkTaskException::class)
    fun getEvent(eventIdOrCode: String, isCode: Boolean)

    /**
     * Cancela la tarea actual.
     */
    fun cancel()
}
