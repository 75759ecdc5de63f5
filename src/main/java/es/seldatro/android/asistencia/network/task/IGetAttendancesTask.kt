package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.network.objects.AttendanceNetwork
import es.seldatro.android.commons.network.objects.ErrorResponse

/**
 * Interfaz de la tarea de obtención de las asistencias a un evento
 */
interface IGetAttendancesTask {
    /**
     * Listener que deben implementar las clases que respondan a los eventos de obtención de asistencias
     */
    interface Listener {
        /**
         * Receives the attendances for the event. The list itself may be null.
         */
        fun onGetAttendancesCompleted(result: List<AttendanceNetwork>?)
        /**
         * Receives the failure of the attendance query. The error is declared non-null here.
         */
        fun onGetAttendancesError(error: ErrorResponse)
    }

    /**
     * Obtiene la lista de asistencias a un evento
     * @param eventId el id del evento en el backend.
     */
    fun getAttendances(eventId: String)

    /**
     * Cancela la tarea actual.
     */
    fun cancel()
}
