package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.network.objects.AddTopicRequest
import es.seldatro.android.asistencia.network.objects.MemberTopic
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse

/**
 * Interface para la tarea de añadir un nuevo tema
 */
interface IAddTopicTask {

    /**
     * Interfaz que deben implementar las objetos que quieran escuchar los resultados del servicio
     */
    interface Listener {
        /**
         * Responde al evento de añadir completado
         */
        fun onAddTopicCompleted(result: MemberTopic?)

        /**
         * Responde a un error al añadir el tema
         */
        fun onAddTopicError(error: ErrorResponse?)
    }

    /**
     * Añade el tema al servidor
     */
    @Throws(NetworkTaskException::class)
    fun addTopic(request: AddTopicRequest)

    /**
     * Cancela la tarea actual.
     */
    fun cancel()
}
