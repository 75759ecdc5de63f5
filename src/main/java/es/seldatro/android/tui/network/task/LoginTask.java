/*
 * Obtains or renews the session tokens that the other tasks use. execute sends either a login
 * request with the stored user id and application token or a refresh request with the stored
 * refresh token, depending on forceLogin. A 200 stores the returned tokens through the session
 * helper and calls onLoginCompleted; errors reach onLoginError as ErrorResponse objects. A refresh
 * rejected with a JWT error type falls back to a full login, while a rejected login is only
 * reported. The Builder collects the options, and the constructor copies them through its static
 * getters.
 */
package es.seldatro.android.tui.network.task;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.databind.ObjectMapper;

import es.seldatro.android.commons.network.ApiClientBase;
import es.seldatro.android.commons.network.helpers.ISessionHelper;
import es.seldatro.android.commons.network.interfaces.exception.JwtException;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.tui.R;
import es.seldatro.android.tui.network.ApiClient;
import es.seldatro.android.tui.network.ApiSeldatro;
import es.seldatro.android.tui.network.helpers.SessionHelper;
import es.seldatro.android.tui.network.objects.Session;
import es.seldatro.android.tui.network.objects.requests.LoginRequest;
import es.seldatro.android.tui.network.objects.requests.RefreshTokenRequest;
import es.seldatro.android.tui.preferences.TuiSettings;

import java.io.IOException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginTask {
    private static final String TAG = LoginTask.class.getSimpleName();

    private final boolean allowUntrustedServer;
    private final Context context;
    private final Listener listener;
    private ApiSeldatro apiSeldatro;
    private ISessionHelper sessionHelper;
    /**
     * True makes execute call doLogin and false makes it call doRefresh; fixed at construction.
     */
    private final boolean forceLogin;
    /**
     * The request in flight; doLogin and doRefresh replace it, so cancel targets the latest one,
     * including a login started after a failed refresh.
     */
    private Call<Session> sessionCall;
    /**
     * Not set by the Builder; getSessionHelper creates it only when no helper was supplied.
     */
    private TuiSettings settings;

    public LoginTask(Builder builder) {
        this.context = Builder.getContext(builder);
        this.listener = Builder.getListener(builder);
        // May be null here. getApiSeldatro then builds a no-auth client on first use.
        this.apiSeldatro = Builder.getApiSeldatro(builder);
        this.sessionHelper = Builder.getSessionHelper(builder);
        this.forceLogin = Builder.isForceLogin(builder);
        this.allowUntrustedServer = Builder.isAllowUntrustedServer(builder);
    }

    private ApiClientBase<ApiSeldatro> createDefaultApiClient() {
        return new ApiClient.Builder()
                .sessionHelper(getSessionHelper())
                .loggingLevel(ApiClientBase.LoggingLevel.BASIC)
                .allowUntrustedServer(allowUntrustedServer)
                .build();
    }

    /**
     * The user id falls back to null when the session holds no login_provider_user_id entry, and
     * it is sent as it is.
     */
    private void doLogin() {
        String token = getToken();
        String userId = getUserId();

        LoginRequest loginRequest = new LoginRequest(userId, token);

        sessionCall = getApiSeldatro().doLogin(loginRequest);
        sessionCall.enqueue(new Callback<Session>() {
            @Override
            public void onFailure(@NonNull Call<Session> call, @NonNull Throwable t) {
                LoginTask.this.notificarErrorEnPeticion(call, t);
            }

            @Override
            public void onResponse(@NonNull Call<Session> call, @NonNull Response<Session> response) {
                int resultCode = response.code();
                // Non-200 login answers go to notificarCodigoErrorRecibido, which only reports
                // them, so a rejected login does not start another login.
                if (resultCode == 200) {
                    LoginTask.this.procesarRespuestaCorrecta(response);
                } else {
                    LoginTask.this.notificarCodigoErrorRecibido(response);
                }
            }
        });
    }

    private void doRefresh() {
        String tokenRefresco = getTokenRefresco();
        RefreshTokenRequest refreshTokenRequest = new RefreshTokenRequest(tokenRefresco);

        sessionCall = getApiSeldatro().doRefreshToken(refreshTokenRequest);
        sessionCall.enqueue(new Callback<Session>() {
            @Override
            public void onResponse(@NonNull Call<Session> call, @NonNull Response<Session> response) {

                int resultCode = response.code();
                if (resultCode == 200) {
                    LoginTask.this.procesarRespuestaCorrecta(response);
                } else {
                    // Unlike the login path, a refresh error goes through handleResponseError,
                    // which turns a JWT error type into a fresh login.
                    handleResponseError(response, R.string.error_conexion);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Session> call, @NonNull Throwable t) {
                LoginTask.this.notificarErrorEnPeticion(call, t);
            }
        });
    }

    /**
     * When neither the Builder nor LoggedTask supplied a client, a no-auth one is built for these
     * endpoints.
     */
    private ApiSeldatro getApiSeldatro() {
        if (apiSeldatro == null) {
            apiSeldatro = createDefaultApiClient().getNoAuthClient();
        }
        return apiSeldatro;
    }

    /**
     * Returns null for a missing or empty error body, and may throw JwtException for the parsed
     * tipo, which lets handleResponseError choose the login fallback.
     */
    private ErrorResponse getErrorResponse(Response response) throws IOException, JwtException {
        ErrorResponse error = null;
        if (response != null && response.errorBody() != null) {
            String json = response.errorBody().string();
            if (json != null && !json.isEmpty()) {
                error = new ObjectMapper().readValue(json, ErrorResponse.class);
                if (error != null) {
                    JwtException.throwIfJwtException(error.getTipo());
                }
            }
        }
        return error;
    }

    /**
     * Lazily builds a helper over TuiSettings from the context; token reads, saved results and the
     * default client then share it.
     */
    private ISessionHelper getSessionHelper() {
        if (sessionHelper == null) {
            SessionHelper.Builder builder = new SessionHelper.Builder();
            if (settings == null) {
                settings = new TuiSettings(context);
            }
            sessionHelper = builder
                    .settings(settings)
                    .build();
        }
        return sessionHelper;
    }

    private String getToken() {
        return getSessionHelper().getApplicationToken();
    }

    private String getTokenRefresco() {
        return getSessionHelper().getServiceRefreshToken();
    }

    private String getUserId() {
        return getSessionHelper().getSessionParamByName("login_provider_user_id", null);
    }

    private void notificarCodigoErrorRecibido(Response<Session> response) {
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            // requireNonNull turns a missing error body into an exception, which the catch below
            // reports as a connection error, just as it does for a body Jackson cannot parse.
            ErrorResponse errorResponse = objectMapper.readValue(Objects.requireNonNull(response.errorBody()).string(), ErrorResponse.class);
            if (listener != null) {
                this.listener.onLoginError(errorResponse);
            }
        } catch (Exception ex) {
            if (listener != null) {
                listener.onLoginError(new ErrorResponse(ex, context.getString(R.string.error_conexion)));
            }
        }
    }

    /**
     * Both branches report the connection error string, so the listener, when set, hears back from
     * every failed request, cancelled or not.
     */
    private void notificarErrorEnPeticion(Call<Session> call, Throwable t) {
        if (call.isCanceled()) {
            if (listener != null) {
                listener.onLoginError(new ErrorResponse(t, context.getString(R.string.error_conexion)));
            }
        } else {
            if (t != null && t.getMessage() != null) {
                t.getMessage();
            }
            if (listener != null) {
                listener.onLoginError(new ErrorResponse(t, context.getString(R.string.error_conexion)));
            }
        }
    }

    /**
     * The tokens are saved before onLoginCompleted, so a task rerun from that callback reads the
     * new ones.
     */
    private void procesarRespuestaCorrecta(@NonNull Response<Session> response) {
        saveSessionSettings(response.body());
        if (listener != null) {
            listener.onLoginCompleted();
        }
    }

    private void saveSessionSettings(Session session) {
        // The application token is replaced only when the server returns a non-empty external
        // token; the service and refresh tokens are overwritten with whatever the session holds.
        if (session.getExternalToken() != null && !session.getExternalToken().isEmpty()) {
            getSessionHelper().setApplicationToken(session.getExternalToken());
        }
        getSessionHelper().setServiceToken(session.getTokenSession());
        getSessionHelper().setServiceRefreshToken(session.getRefreshToken());
    }

    public void cancel() {
        if (sessionCall != null) {
            sessionCall.cancel();
        }
    }

    /**
     * An absent or empty error body becomes an ErrorResponse with defaultError, so the listener
     * never gets null from this path.
     */
    public final void handleResponseError(Response response, int defaultError) {
        try {
            ErrorResponse errorResponse = getErrorResponse(response);
            if (errorResponse == null) {
                errorResponse = new ErrorResponse(new IOException("Empty error body"), context.getString(defaultError));
            }

            if (listener != null) {
                listener.onLoginError(errorResponse);
            }
        } catch (JwtException jwte) {
            // The refresh token was rejected, fall back to a full login
            try {
                // doLogin enqueues the request, so the catch below only sees failures while
                // building or starting it.
                doLogin();
            } catch (Exception e) {
                if (listener != null) {
                    listener.onLoginError(new ErrorResponse(e, context.getString(defaultError)));
                }
            }
        } catch (Throwable t) {
            if (listener != null) {
                listener.onLoginError(new ErrorResponse(t, context.getString(defaultError)));
            }
        }
    }

    /**
     * Each call starts a new request and replaces sessionCall.
     */
    public void execute() {
        if (forceLogin) {
            doLogin();
        } else {
            doRefresh();
        }
    }

    /**
     * forceLogin defaults to false, so a builder that never calls forceLogin(true) produces a task
     * whose execute refreshes instead of logging in.
     */
    public static class Builder {
        private Context context;
        private LoginTask.Listener listener;
        private ApiSeldatro apiSeldatro;
        private ISessionHelper sessionHelper;
        private boolean forceLogin;
        private boolean allowUntrustedServer;

        public Builder allowUntrustedServer(boolean allowUntrustedServer) {
            this.allowUntrustedServer = allowUntrustedServer;
            return this;
        }

        public Builder apiSeldatro(ApiSeldatro apiSeldatro) {
            this.apiSeldatro = apiSeldatro;
            return this;
        }

        public LoginTask build() {
            return new LoginTask(this);
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder forceLogin(boolean forceLogin) {
            this.forceLogin = forceLogin;
            return this;
        }

        public Builder listener(LoginTask.Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder sessionHelper(@NonNull ISessionHelper sessionHelper) {
            this.sessionHelper = sessionHelper;
            return this;
        }

        /**
         * Static accessors that the LoginTask constructor reads to copy the builder's fields.
         */
        public static Context getContext(LoginTask.Builder builder) {
            return builder.context;
        }

        public static LoginTask.Listener getListener(LoginTask.Builder builder) {
            return builder.listener;
        }

        public static ApiSeldatro getApiSeldatro(LoginTask.Builder builder) {
            return builder.apiSeldatro;
        }

        public static ISessionHelper getSessionHelper(LoginTask.Builder builder) {
            return builder.sessionHelper;
        }

        public static boolean isForceLogin(LoginTask.Builder builder) {
            return builder.forceLogin;
        }

        public static boolean isAllowUntrustedServer(LoginTask.Builder builder) {
            return builder.allowUntrustedServer;
        }
    }

    /**
     * onLoginCompleted fires only after the tokens are saved. onLoginError carries the server's
     * ErrorResponse or a wrapped exception with a fallback string.
     */
    public interface Listener {

        void onLoginError(ErrorResponse errorResponse);

        void onLoginCompleted();
    }
}
