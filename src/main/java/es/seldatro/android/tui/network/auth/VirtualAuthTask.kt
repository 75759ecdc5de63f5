package es.seldatro.android.tui.network.auth

import android.content.Context
import android.util.Log
import es.seldatro.android.commons.network.auth.IAuthTask
import es.seldatro.android.commons.network.helpers.ISessionHelper
import es.seldatro.android.commons.network.interfaces.exception.ErrorAutenticacionException
import es.seldatro.android.commons.network.interfaces.exception.ErrorResponseBackendException
import es.seldatro.android.commons.network.interfaces.exception.ErrorTokenCaducado
import es.seldatro.android.commons.network.interfaces.exception.ErrorTokenNoValido
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.tui.network.ApiSeldatro
import kotlin.coroutines.cancellation.CancellationException

/**
 * Tarea de ejecución que realiza la autorización que reconoce el login
 */
class VirtualAuthTask private constructor(
    private val context: Context?,
    private val sessionHelper: ISessionHelper?,
    private val apiSeldatroNoAuth: ApiSeldatro?
) : IAuthTask {

    companion object {
        private const val TAG = "VirtualAuthTask"
    }

    /**
     * Builder para la tarea de de login y ejecución
     */
    data class Builder(
        private var context: Context? = null,
        private var apiSeldatro: ApiSeldatro? = null,
        private var sessionHelper: ISessionHelper? = null) {

        /**
         * Establece el contexto
         *
         * @param context Contexto de la app
         * @return El builder para encadenar las llamadas
         */
        fun context(context: Context?) = apply { this.context = context }

        /**
         * Establece la api sin autorización.
         *
         * @param apiSeldatro La api sin realizar la autorización previamente.
         * @return El builder
         */
        fun apiSeldatro(apiSeldatro: ApiSeldatro?) = apply { this.apiSeldatro = apiSeldatro }

        /**
         * Establece la API de gestión de los datos de la sesión de la app.
         *
         * @param sessionHelper Proveedor de datos de sesión.
         * @return El builder para encadenar las llamadas
         */
        fun sessionHelper(sessionHelper: ISessionHelper?) =
            apply { this.sessionHelper = sessionHelper }

        /**
         * Construye la tarea para el login y obtener la ejecución
         *
         * @return La tarea de login y ejecución
         */
        fun build() = VirtualAuthTask(context, sessionHelper, apiSeldatro)
    }

    /**
     * Construye la tarea de login.
     *
     * @return La tarea de login lista para realizar el login o el refresco de la sesión.
     */
    private fun crearLoginTask(): LoginSyncTask {
        return LoginSyncTask.Builder()
            .context(context)
            .apiSeldatro(apiSeldatroNoAuth)  // La API de red
            .sessionHelper(sessionHelper) // El manejador de datos de sesión
            .build()
    }

    /**
     * Ejecuta el login y la función a realizar necesaria para obtener el resultado.
     *
     * @return El resultado de la función a realizar después del login
     */
    private suspend fun <T> doLoginAndTask(func: suspend () -> T): T {
        // Only RuntimeException, other than cancellation, is wrapped in NetworkTaskException. Other exceptions from the
        // login or from func pass through unchanged.
        return try {
            crearLoginTask().doLogin()
            func()
        } catch (e: CancellationException) {
            throw e
        } catch (e: RuntimeException) {
            e.printStackTrace()
            throw NetworkTaskException(e)
        }
    }

    /**
     * Intenta restablecer la sesión. Si es posible devolver la ejecución, lo realiza, de otra forma realiza
     * el login y la función.
     *
     * @param func La función a realizar
     * @return El resultado de la función
     */
    @Throws(NetworkTaskException::class)
    private suspend fun <T> doRefreshAndTask(func: suspend () -> T): T {
        // The same task instance does the refresh and, if that fails, the login below.
        val task = crearLoginTask()
        // An ErrorAutenticacionException, whether from the refresh or from func itself, falls
        // through to a fresh login and a second call of func. Any other exception is wrapped in
        // NetworkTaskException.
        try {
            task.doRefresh()
            // Quizás se ha recuperado el token con el refresco
            return func()
        } catch (valido: ErrorAutenticacionException) {
            // Se continua, hay que hacer el login ... a continuación
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            throw NetworkTaskException(e)
        }
        // Refresco fallido o error de autenticación, se hace login desde cero
        task.doLogin()
        // This is outside the try, so errors from this login or this retry propagate unwrapped.
        return func()
    }

    /**
     * Ejecuta la función dada.
     *
     * @param func La función a realizar.
     */
    private suspend fun <T> executeInternalTask(func: suspend () -> T): T {
        // The func may run twice: once here and again after a login or refresh. It must tolerate
        // being repeated. An invalid token forces a full login, while an expired one tries a
        // refresh first.
        return try {
            // Realizar la función
            func()
        } catch (valido: ErrorTokenNoValido) {
            // Hace login y vuelve a realizar la función
            doLoginAndTask(func)
        } catch (caducado: ErrorTokenCaducado) {
            // Intenta refrescar y realiza la función o lo hace desde cero
            doRefreshAndTask(func)
        } catch (ebe: ErrorResponseBackendException) {
            // A backend error response is passed up as it is, with no login or retry.
            throw ebe
        }
    }

    /**
     * Comprueba si la sesión está correcta.
     *
     * @return TRUE si lo está, FALSE en caso contrario.
     */
    private fun isSessionOk(): Boolean {
        return try {
            // A null sessionHelper throws here and is reported as no session. An empty token also
            // counts as no session.
            sessionHelper!!.serviceToken != null && sessionHelper.serviceToken.length > 0
        } catch (e: Exception) {
            Log.w(TAG, "No hay token de sesión o no es válido", e)
            false
        }
    }

    /**
     * Realiza la ejecución de la tarea y cualquier login necesario.
     *
     * @param func Función a realizar
     * @return El resultado de la función a realizar
     */
    override suspend fun <T> execute(func: suspend () -> T) : T {
        // Without a token, the login runs before func's first attempt, which avoids a call that
        // would certainly fail.
        return if (isSessionOk()) {
            executeInternalTask(func)
        } else {
            doLoginAndTask(func)
        }
    }

}
