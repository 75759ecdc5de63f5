package es.seldatro.android.asistencia.network.task

import es.seldatro.android.asistencia.network.objects.GetPrivacyResponse
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse

/**
 * Interface para la tarea de consulta de la política de privacidad
 */
interface IGetPrivacyTask {

    /**
     * Interfaz que deben implementar las objetos que quieran escuchar los resultados del servicio
     */
    interface Listener {
        /**
         * Responde al evento de consulta correcto
         */
        fun onGetPrivacyCompleted(result: GetPrivacyResponse?)

        /**
         * Responde a un error en la consulta
         */
        fun onGetPrivacyError(error: ErrorResponse?)
    }

    /**
     * Consulta la política de privacidad en el backend.
     */
    @Throws(NetworkTaskException::class)
    fun getPrivacy()

    /**
     * Cancela la tarea actual.
     */
    fun cancel()
}
