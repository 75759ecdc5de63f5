package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.network.objects.EventNetwork
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse

/**
 * Interfaz de la tarea de cierre de un evento
 */
interface ICloseEventTask {
    /**
     * Listener que deben implementar las clases que respondan a los eventos de cierre de un evento
     */
    interface Listener {
        /**
         * Receives the event returned by the backend after closing it. The result may be null even
         * on success.
         */
        fun onCloseEventCompleted(result: EventNetwork?)
        /**
         * Receives the failure of the close request. Unlike the success callback, the error is
         * declared non-null.
         */
        fun onCloseEventError(error: ErrorResponse)
    }

    /**
     * Cierra el evento indicado por el identificador pasado como parámetro
     * @param eventId el id del evento en el backend.
     */
    @Throws(NetworkTaskException::class)
    fun closeEvent(eventId: String)

    /**
     * Cancela la tarea actual.
     */
    fun cancel()
}
