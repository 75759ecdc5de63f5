package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.network.objects.AttendanceEvent
import es.seldatro.android.asistencia.network.objects.MarcajeNetwork
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse

/**
 * Inteface para implementar la tarea de registro de la asistencia a un evento
 */
interface ISignUpTask {
    /**
     * Listener que deben implementar las objetos que se quieran apuntar a un evento
     */
    interface Listener {
        /**
         * Receives the event once the attendance is registered. The result is nullable and must be
         * checked before use.
         */
        fun onSignUpCompleted(result: AttendanceEvent?)
        /**
         * Receives the failure of the registration. The error is declared non-null.
         */
        fun onSignUpError(error: ErrorResponse)
    }

    /**
     * Registra la asistencia al evento indicado por el parámetro eventId
     * @param eventId El id del evento en el backend
     * @param request El JSON con la información que debe incluirse en la petición
     */
    @Throws(NetworkTaskException::class)
    fun signUp(eventId: String, request: MarcajeNetwork)

    /**
     * Cancela la tarea actual.
     */
    fun cancel()
}
