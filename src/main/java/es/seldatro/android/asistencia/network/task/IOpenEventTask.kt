package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.network.objects.AttendanceEvent
import es.seldatro.android.asistencia.network.objects.OpenEventRequestNetwork
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse

/**
 * Interface de la tarea de apertura de un evento
 */
interface IOpenEventTask {
    /**
     * Listener que deben implementar las clases que respondan a los eventos de apertura de un evento
     */
    interface Listener {
        /**
         * Receives the opened event as AttendanceEvent rather than EventNetwork. The value may be
         * null.
         */
        fun onOpenEventCompleted(result: AttendanceEvent?)
        /**
         * Receives the failure of the opening request. The error is declared non-null.
         */
        fun onOpenEventError(error: ErrorResponse)
    }

    /**
     * Abre el evento pasado como parámetro
     */
    @Throws(NetworkTaskException::class)
    fun openEvent(request: OpenEventRequestNetwork)

    /**
     * Cancela la tarea actual.
     */
    fun cancel()
}
