package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.network.objects.AddMemberRequest
import es.seldatro.android.asistencia.network.objects.AddMemberResponse
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse

/**
 * Interface para la tarea de añadir un nuevo miembro
 */
interface IAddMemberTask {

    /**
     * Interfaz que deben implementar las objetos que quieran escuchar los resultados del servicio
     */
    interface Listener {
        /**
         * Responde al evento de añadido completado
         */
        fun onAddMemberCompleted(result: AddMemberResponse?)

        /**
         * Responde a un error al añadir el miembro
         */
        fun onAddMemberError(error: ErrorResponse?)
    }

    /**
     * Añade el miembro al servidor
     */
    @Throws(NetworkTaskException::class)
    fun addMember(request: AddMemberRequest)

    /**
     * Cancela la tarea actual.
     */
    fun cancel()
}
