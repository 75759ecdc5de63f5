package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.network.objects.MemberTopic
import es.seldatro.android.asistencia.network.objects.SetTopicsRequest
import es.seldatro.android.commons.network.objects.ErrorResponse

/**
 * Interfaz que deben implementar las clases que quieran enviar los temas
 */
interface ISendTopicsTask {
    /**
     * Listener que deben implementar las clases que respondan a los eventos de envío de temas
     */
    interface Listener {
        /**
         * Responder al evento de envío de temas completado
         */
        fun onSentCompleted(result: List<MemberTopic>?)

        /**
         * Error en el envío de los temas
         */
        fun onSentError(error: ErrorResponse)
    }

    /**
     * Envía los temas editados pasados como parámetro
     */
    fun sendTopics(topicsEditados: List<SetTopicsRequest>)

    /**
     * Cancela la tarea actual.
     */
    fun cancel()
}
