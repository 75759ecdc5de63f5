package es.seldatro.android.tui.network.auth;

import android.content.Context;

import androidx.annotation.NonNull;

import es.seldatro.android.commons.network.helpers.ISessionHelper;
import es.seldatro.android.commons.network.interfaces.exception.ErrorBackendParserKt;
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException;
import es.seldatro.android.tui.R;
import es.seldatro.android.tui.network.ApiSeldatro;
import es.seldatro.android.tui.network.objects.Session;
import es.seldatro.android.tui.network.objects.requests.LoginRequest;
import es.seldatro.android.tui.network.objects.requests.RefreshTokenRequest;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Define el login del usuario y su refresco.
 *
 */
public class LoginSyncTask
{

    /**
     * Etiqueta de depuración
     */
    private static final String TAG = "LoginTask";

    /**
     * Referencia al Context para acceder a los strings.
     */
    private final Context context;

    /**
     * Referencia a Retrofit para las llamadas de login.
     */
    private final ApiSeldatro apiSeldatro;

    /**
     * Objeto de control de sesión.
     */
    private final ISessionHelper sessionHelper;

    /**
     * Última petición de login o de refresco lanzada.
     */
    private Call<Session> sessionCall;

    /**
     * Constructor a partir del Builder.
     */
    public LoginSyncTask(final Builder builder)
    {
        // The builder's values are copied once, so later changes to the builder do not reach an
        // already built task.
        context = Builder.getContext(builder);
        apiSeldatro = Builder.getApiSeldatro(builder);
        sessionHelper = Builder.getSessionHelper(builder);
    }

    /**
     * Builds the user-facing text for a failed call. Every path resolves to
     * R.string.error_conexion, whether the call was cancelled or not.
     */
    private String calcularMensajeError(final Call<Session> call, final Throwable exception)
    {
        final String result;
        if (call.isCanceled())
        {
            result = context.getString(R.string.error_conexion);
        }
        else
        {
            if (exception != null && exception.getMessage() != null)
            {
                exception.getMessage();
            }
            result = context.getString(R.string.error_conexion);
        }
        return result;
    }

    private String getToken()
    {
        return sessionHelper.getApplicationToken();
    }

    private String getTokenRefresco()
    {
        return sessionHelper.getServiceRefreshToken();
    }

    private String getUserId()
    {
        // Same key as SessionHelper.USER_ID, so renaming one requires renaming the other.
        return sessionHelper.getSessionParamByName("login_provider_user_id", null);
    }

    private void procesarRespuestaCorrecta(@NonNull final Response<Session> response)
    {
        saveSessionSettings(response.body());
    }

    /**
     * Runs the call synchronously with Retrofit's execute(), so it must not run on the Android
     * main thread. Only an IOException becomes a NetworkTaskException. A non-2xx response goes to
     * notificarErrorBackend and nothing is stored.
     */
    private void procesarRespuestaLoginORefresh(final Call<Session> call)
    throws NetworkTaskException
    {
        final Response<Session> response;
        try
        {
            response = call.execute();
        }
        catch (final IOException excepcion)
        {
            throw new NetworkTaskException(calcularMensajeError(call, excepcion));
        }
        if (response.isSuccessful())
        {
            procesarRespuestaCorrecta(response);
        }
        else
        {
            ErrorBackendParserKt.notificarErrorBackend(response);
        }
    }

    /**
     * The application token is replaced only when the response carries a non-empty external token,
     * so null or "" keeps the previous one. The service and refresh tokens are always overwritten,
     * even with null.
     */
    private void saveSessionSettings(final Session session)
    {
        if (session.getExternalToken()!=null)
        {
            if (!session.getExternalToken().isEmpty())
            {
                sessionHelper.setApplicationToken(session.getExternalToken());
            }
        }
        sessionHelper.setServiceToken(session.getTokenSession());
        sessionHelper.setServiceRefreshToken(session.getRefreshToken());
    }

    /**
     * Permite conectar con el backend con el usuario y token obtenidos;
     * el token de sesión es almacenado para los siguientes usos en las
     * diferentes llamadas realizadas al backend.
     */
    public void doLogin()
    throws NetworkTaskException
    {
        // The login request pairs the provider user id with the current application token.
        final String token = getToken();
        final Call<Session> call = apiSeldatro.doLogin(new LoginRequest(getUserId(), token));
        // Each login or refresh replaces the stored call with the newest one.
        sessionCall = call;
        procesarRespuestaLoginORefresh(sessionCall);
    }

    /**
     * Permite conectar con el backend con el token de refresco obtenido;
     * el token de sesión es almacenado para los siguientes usos en las
     * diferentes llamadas realizadas al backend.
     */
    public void doRefresh()
    throws NetworkTaskException
    {
        final String refreshToken = getTokenRefresco();
        // The stored refresh token is sent as read, even if none was ever saved.
        final Call<Session> call = apiSeldatro.doRefreshToken(new RefreshTokenRequest(refreshToken));
        sessionCall = call;
        procesarRespuestaLoginORefresh(sessionCall);
    }

    /**
     * Patrón Builder.
     *
     */
    public static class Builder
    {

        /**
         * Cliente de Comunicación hacia el backend.
         */
        private ApiSeldatro apiSeldatro;

        /**
         * Context de Android.
         */
        private Context context;

        /**
         * Objeto usado para controlar la sesion.
         */
        private ISessionHelper sessionHelper;

        /**
         * Static accessors let the outer class read builder fields without instance getters.
         */
        public static Context getContext(final Builder builder)
        {
            return builder.context;
        }

        public static ApiSeldatro getApiSeldatro(final Builder builder)
        {
            return builder.apiSeldatro;
        }

        public static ISessionHelper getSessionHelper(final Builder builder)
        {
            return builder.sessionHelper;
        }

        /**
         * Inserta el cliente Rest para realizar las llamadas al backend.
         *
         * @param cliente cliente de retrofit para realizar las llamadas.
         *
         * @return el Builder en curso.
         */
        public Builder apiSeldatro(final ApiSeldatro cliente)
        {
            apiSeldatro = cliente;
            return this;
        }

        /**
         * Genera la tarea síncrona de login.
         *
         * @return la tarea de login generada.
         */
        public LoginSyncTask build()
        {
            // Nothing is validated here; an unset dependency stays null until the task uses it.
            return new LoginSyncTask(this);
        }

        /**
         * Inserta el contexto necesario para acceder a los strings.
         *
         * @param contexto Context de la aplicación.
         *
         * @return el Builder en curso.
         */
        public Builder context(final Context contexto)
        {
            context = contexto;
            return this;
        }

        /**
         * Inserta el gestor de sesión para controlarla.
         *
         * @param helper helper de sesión.
         *
         * @return el Builder en curso.
         */
        public Builder sessionHelper(final ISessionHelper helper)
        {
            sessionHelper = helper;
            return this;
        }
    }
}
