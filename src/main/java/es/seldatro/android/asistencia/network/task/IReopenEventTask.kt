package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.network.objects.EventNetwork
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse

/**
 * Inteface para la implementación de la tarea de reapertura de un evento
 */
interface IReopenEventTask {
    /**
     * Listener que deben implementar las clases que respondan a los eventos de reapertura de un evento
     */
    interface Listener {
        /**
         * Receives the reopened event as returned by the backend. It may be null even on success.
         */
        fun onReopenEventCompleted(result: EventNetwork?)
        /**
         * Receives the failure of the reopening request. The error is declared non-null, unlike in
         * the login and topic listeners.
         */
        fun onReopenEventError(error: ErrorResponse)
    }

    /**
     * Reabre el evento con el id indicado en el parámetro
     * @param eventId el id del evento en el backend.
     */
    @Throws(NetworkTaskException::class)
    fun reopenEvent(eventId: String)

    /**
     * Cancela la tarea actual.
     */
    fun cancel()
}
