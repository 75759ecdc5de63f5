/*
 * Runs a caller-supplied operation only once a session token is available. execute stores the
 * operation and its error listener, then runs the operation at once if the session helper holds a
 * non-empty service token. Otherwise it starts a LoginTask whose listener runs the operation after
 * login. When the operation's request fails, procesarErrorRecibido turns a JWT error, or HTTP 403,
 * into one login or refresh followed by one more run of the operation. The reintentado flag limits
 * this to one retry per execute, and every other failure goes to the stored error listener.
 */
package es.seldatro.android.tui.network.auth

import android.content.Context
import android.util.Log

import com.fasterxml.jackson.databind.ObjectMapper

import es.seldatro.android.commons.network.ApiClientBase
import es.seldatro.android.commons.network.auth.IAuthAsyncTask
import es.seldatro.android.commons.network.helpers.ISessionHelper
import es.seldatro.android.commons.network.interfaces.exception.JwtException
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException
import es.seldatro.android.commons.network.objects.ErrorResponse
import es.seldatro.android.tui.R
import es.seldatro.android.tui.network.ApiClient
import es.seldatro.android.tui.network.ApiSeldatro
import es.seldatro.android.tui.network.helpers.SessionHelper
import es.seldatro.android.tui.network.task.LoginTask
import es.seldatro.android.tui.preferences.TuiSettings

import java.io.IOException

import retrofit2.Call
import retrofit2.Response

/**
 * Tarea asincrona para validar la sesión de usuario antes de consultar, modificar
 * eliminar o culquier otra operación dependiente de veificación token.
 */

class VirtualAuthAsyncTask private constructor(private val context: Context?, private var sessionHelper: ISessionHelper?, private var settings: TuiSettings?, private var apiSeldatroNoAuth: ApiSeldatro?, private var allowUntrustedServer: Boolean) : IAuthAsyncTask {
    /**
     * Latest login or refresh started by this instance; kept only so cancel can stop it.
     */
    private var loginTask: LoginTask? = null
    /**
     * Listener para la tarea a ejecutar
     * una vez realizado el login
     */
    private var loggedTask: () -> Unit = {}
    /**
     * Listener para notificar error en la tarea asincrona
     */
    private var taskErrorListener: (ErrorResponse) -> Unit = {}
    /**
     * Indica si ya se ha repetido la tarea tras un login o refresco
     */
    private var reintentado = false

    /**
     * Builder para la tarea asincrona
     */
    data class Builder(private var context: Context? = null, private var apiSeldatroNoAuth: ApiSeldatro? = null, private var sessionHelper: ISessionHelper? = null, private var settings: TuiSettings? = null, private var allowUntrustedServer: Boolean = false) {
        fun context(context: Context?) = apply { this.context = context }
        fun apiSeldatro(apiSeldatroNoAuth: ApiSeldatro?) = apply { this.apiSeldatroNoAuth = apiSeldatroNoAuth }
        fun sessionHelper(sessionHelper: ISessionHelper?) = apply { this.sessionHelper = sessionHelper }
        fun settings(settings: TuiSettings?) = apply { this.settings = settings }
        fun allowUntrustedServer(allowUntrustedServer: Boolean) = apply { this.allowUntrustedServer = allowUntrustedServer }
        /**
         * Null collaborators are allowed here, because the getters below build defaults on first
         * use.
         */
        fun build() = VirtualAuthAsyncTask(context, sessionHelper, settings, apiSeldatroNoAuth, allowUntrustedServer)
    }


    /**
     * Only used to obtain the unauthenticated API when none was passed to the Builder.
     */
    private fun createDefaultApiClient(): ApiClientBase<*>? {
        val apiClient: ApiClientBase<*>?
        apiClient = ApiClient.Builder().sessionHelper(getSessionHelper()).loggingLevel(ApiClientBase.LoggingLevel.BASIC)
                .allowUntrustedServer(allowUntrustedServer)
                .build()
        return apiClient
    }

    @Throws(NetworkTaskException::class)
    private fun doLoginAndTask() {
        doLoginOrRefreshAndTask(true)
    }

    @Throws(NetworkTaskException::class)
    private fun doLoginOrRefreshAndTask(forceLogin: Boolean) {
        try {
            // The listener built here links the login back to this instance: success calls the
            // current loggedTask and failure calls the current taskErrorListener. Neither call
            // happens if the login never completes.
            loginTask = LoginTask.Builder().context(context).apiSeldatro(getApiSeldatroNoAuth()).sessionHelper(getSessionHelper()!!).forceLogin(forceLogin).listener(newLoginTaskListener())
                    .allowUntrustedServer(allowUntrustedServer)
                    .build()
                    .apply { execute() }
        } catch (e: RuntimeException) {
            e.printStackTrace()
            // Runtime failures while building or starting the login reach the caller as the
            // checked NetworkTaskException.
            throw NetworkTaskException(e)
        }

    }

    @Throws(NetworkTaskException::class)
    private fun doRefreshAndTask() {
        doLoginOrRefreshAndTask(false)
    }


    private fun getApiSeldatroNoAuth(): ApiSeldatro? {
        if (apiSeldatroNoAuth == null) {
            val apiClient = createDefaultApiClient()
            // Cached after the first call, so the default client is built at most once per
            // instance. It stays null if the client cannot be created.
            apiSeldatroNoAuth = apiClient?.noAuthClient as ApiSeldatro?
        }
        return apiSeldatroNoAuth
    }

    @Throws(JwtException::class, IOException::class)
    private fun getErrorResponse(response: Response<*>?): ErrorResponse? {
        var errorResponse: ErrorResponse? = null
        // The error body can be read only once, so it is read here and nowhere else. An empty body
        // leaves errorResponse null.
        if (response?.errorBody() != null) {
            val bodyString = response.errorBody()!!.string()
            if (bodyString.isNotEmpty()) {
                errorResponse = ObjectMapper().readValue(bodyString, ErrorResponse::class.java)
                if (errorResponse != null) {
                    // A body whose tipo names a JWT error is thrown here, before the 403 check
                    // below.
                    JwtException.throwIfJwtException(errorResponse.tipo)
                }
            }
        }
        // A 403 is always treated as an expired token, even when the body parsed to a non-JWT
        // error. That error is never returned in this case.
        if (response != null && response.code() == 403) {
            val mensaje = "Error no permitido"
            throw JwtException(mensaje, "JwtExpirationException")
        }
        return errorResponse
    }

    private fun getSessionHelper(): ISessionHelper? {
        if (sessionHelper == null) {
            sessionHelper = SessionHelper.Builder().settings(getSettings()).build()
        }
        return sessionHelper
    }

    private fun getSettings(): TuiSettings? {
        if (settings == null) {
            settings = TuiSettings(context)
        }
        return settings
    }

    private fun isSessionOk(): Boolean {
        var sessionOk = false
        try {
            // Any exception, such as a missing helper, is logged and treated as no session, which
            // leads execute to log in.
            sessionOk = getSessionHelper()!!.serviceToken != null && getSessionHelper()!!.serviceToken.isNotEmpty()
        } catch (e: Exception) {
            Log.w(TAG, "No hay token de sesión o no es válido", e)
        }

        return sessionOk
    }

    /**
     * The listener reads loggedTask and taskErrorListener when it fires, so it uses the values set
     * by the latest execute.
     */
    private fun newLoginTaskListener(): LoginTask.Listener {
        return object : LoginTask.Listener {
            override fun onLoginCompleted() {
                loggedTask()
            }

            override fun onLoginError(error: ErrorResponse) {
                taskErrorListener(error)
            }
        }
    }


    fun cancel() {
        // Has no effect before the first login is started.
        if (loginTask != null) (loginTask as LoginTask).cancel()
    }

    @Throws(NetworkTaskException::class)
    override fun execute(func: () -> Unit, listener: (ErrorResponse) -> Unit) {
        this.loggedTask = func
        this.taskErrorListener = listener
        // The retry budget is reset on every execute, so each operation gets at most one login or
        // refresh retry.
        this.reintentado = false
        if (isSessionOk()) {
            loggedTask()
        } else {
            doLoginAndTask()
        }
    }

    override fun notificarErrorEnPeticion(call: Call<*>, t: Throwable?, idError: Int) {
        // Cancelled calls are dropped without notifying the listener.
        if (!call.isCanceled) {
            val message: ErrorResponse
            // The check matches the exact simple name, so a subclass of UnknownHostException gets
            // the message for idError instead of the connection message.
            if ("UnknownHostException" == t?.javaClass?.simpleName)
                message = ErrorResponse(t, context!!.getString(R.string.error_conexion))
            else
                message = ErrorResponse(t, context!!.getString(idError))
            taskErrorListener(message)
        }
    }

    override fun procesarErrorRecibido(response: Response<*>?, idError: Int) {
        try {
            var error = getErrorResponse(response)
            // A failed response with no readable body still reaches the listener, using the
            // message for idError.
            if (error == null) {
                error = ErrorResponse(RuntimeException(), context!!.getString(idError))
            }
            taskErrorListener(error)
        } catch (e: JwtException) {
            // Example: a first JWT failure sets reintentado and logs in, which runs loggedTask
            // again. If that second run also fails with a JWT error, the check here sends the
            // error to the listener instead of looping.
            if (reintentado) {
                taskErrorListener(ErrorResponse(e, context!!.getString(idError)))
                return
            }
            reintentado = true
            try {
                // An authentication failure forces a full login; any other JWT failure only
                // refreshes. Either way loggedTask runs again, once, when the login completes.
                if (e.isJwtAutenticationException()) {
                    doLoginAndTask()
                } else {
                    doRefreshAndTask()
                }
            } catch (ex: Exception) {
                taskErrorListener(ErrorResponse(ex, context!!.getString(idError)))
            }

        } catch (e: Throwable) {
            // Catches parsing and IO failures from getErrorResponse and reports them with the
            // idError message.
            taskErrorListener(ErrorResponse(e, context!!.getString(idError)))
        }

    }

    companion object {
        private const val TAG = "VirtualAuthAsyncTask"
    }
}
