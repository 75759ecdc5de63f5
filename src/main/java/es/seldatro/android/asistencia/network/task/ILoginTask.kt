package es.seldatro.android.asistencia.network.task

import es.seldatro.android.commons.network.objects.ErrorResponse

/**
 * Interfaz de la tarea de inicio de sesión a través del servicio de asistencia
 */
interface ILoginTask {
    /**
     * Listener que deben implementar las clases que respondan a los eventos de inicio de sesión
     */
    interface Listener {
        /**
         * Success carries no data. Whether the refresh token or a full authentication is used is
         * chosen beforehand with utilizarTokenRefresco.
         */
        fun onLoginCompleted()
        /**
         * The error may be null, so handlers cannot assume an ErrorResponse is present.
         */
        fun onLoginError(error: ErrorResponse?)
    }

    /**
     * Inicia el proceso de inicio de sesión.
     */
    fun execute()

    /**
     * Cancela la tarea actual.
     */
    fun cancel()

    /**
     * Especifica el listener al que notificar los eventos de la tarea
     * @param listener el listener al que notificar los eventos
     */
    fun setListener(listener: Listener?)

    /**
     * Forza o no la utilización del token de refresco para su renovación
     * @param usarTokenRefresco si es true se utilizará el token de refresco. De otro modo se realizará una autenticación completa
     */
    fun utilizarTokenRefresco(usarTokenRefresco: Boolean)
}
