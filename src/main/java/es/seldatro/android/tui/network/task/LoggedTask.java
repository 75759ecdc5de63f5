/*
 * Base for API tasks that need a session: execute calls the subclass's runTask when a service
 * token is stored, and otherwise logs in first. Subclasses enqueue a call in runTask, send non-200
 * responses to handleErrorResponse and send transport failures to handleFailure. Both turn the
 * problem into an ErrorResponse for the listener from getBaseListener. When an error body carries
 * a JWT error type, a LoginTask logs in or refreshes and, on completion, calls runTask again.
 * Settings, session helper and clients are built lazily unless the builder supplied them.
 */
package es.seldatro.android.tui.network.task;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;

import es.seldatro.android.commons.network.ApiClientBase;
import es.seldatro.android.commons.network.helpers.ISessionHelper;
import es.seldatro.android.commons.network.interfaces.exception.JwtException;
import es.seldatro.android.commons.network.interfaces.exception.NetworkTaskException;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.tui.R;
import es.seldatro.android.tui.network.ApiClient;
import es.seldatro.android.tui.network.ApiSeldatro;
import es.seldatro.android.tui.network.helpers.SessionHelper;
import es.seldatro.android.tui.preferences.TuiSettings;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public abstract class LoggedTask {
    private static final String TAG = LoggedTask.class.getSimpleName();

    /**
     * The latest login or refresh task, kept so cancel can stop it too; null until a login is
     * needed.
     */
    public LoginTask loginTask;

    public Context context;
    public ApiSeldatro apiSeldatro;
    public boolean allowUntrustedServer;
    public TuiSettings settings;
    public ISessionHelper sessionHelper;
    /**
     * Client for the login endpoints, built from createDefaultApiClient the first time a login
     * runs if the builder gave none.
     */
    public ApiSeldatro apiSeldatroNoAuth;

    /**
     * Both the authenticated and the no-auth clients come from this builder, configured with basic
     * logging and with the same session helper that is handed to LoginTask.
     */
    private ApiClientBase<ApiSeldatro> createDefaultApiClient() {
        return new ApiClient.Builder()
                .sessionHelper(getSessionHelper())
                .loggingLevel(ApiClientBase.LoggingLevel.BASIC)
                .allowUntrustedServer(allowUntrustedServer)
                .build();
    }

    // Runs a login (or a token refresh) and then the task itself once the session is ready
    private void doLoginOrRefreshAndTask(boolean performLogin) throws NetworkTaskException {
        try {
            LoginTask.Builder builder = new LoginTask.Builder()
                    .context(context);
            if (apiSeldatroNoAuth == null) {
                apiSeldatroNoAuth = createDefaultApiClient().getNoAuthClient();
            }
            // performLogin true forces a full login and false tries a token refresh. The listener
            // calls runTask on success, so the original request is sent again after LoginTask has
            // stored the new tokens.
            loginTask = builder
                    .apiSeldatro(apiSeldatroNoAuth)
                    .sessionHelper(getSessionHelper())
                    .forceLogin(performLogin)
                    .listener(newLoginTaskListener())
                    .allowUntrustedServer(allowUntrustedServer)
                    .build();

            loginTask.execute();
        } catch (RuntimeException e) {
            e.printStackTrace();
            throw new NetworkTaskException(e);
        }
    }

    /**
     * Returns null when there is no response, no error body or an empty one. Otherwise the JSON is
     * parsed, and JwtException.throwIfJwtException may throw for the parsed tipo so the caller
     * switches to the login path.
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
     * A session counts as present when the stored service token is non-null and non-empty. Any
     * exception while reading it is logged and treated as no session, which makes execute log in.
     */
    private boolean isSessionOk() {
        boolean sesionOk = false;
        try {
            if (getSessionHelper().getServiceToken() != null && !getSessionHelper().getServiceToken().isEmpty()) {
                sesionOk = true;
            }
        } catch (Exception e) {
            Log.w(TAG, "No hay token de sesión o no es válido", e);
        }
        return sesionOk;
    }

    private LoginTask.Listener newLoginTaskListener() {
        return new LoginTask.Listener() {
            @Override
            public void onLoginError(ErrorResponse errorResponse) {
                if (getBaseListener() != null) {
                    getBaseListener().onError(errorResponse);
                }
            }

            @Override
            public void onLoginCompleted() {
                // Reruns the subclass request with the tokens just saved; a further JWT error goes
                // through handleErrorResponse again.
                runTask();
            }
        };
    }

    /**
     * A NetworkTaskException from the configuration task is only logged, so the calling task
     * carries on with its own request.
     */
    public final void loadAppConfig() {
        try {
            new AppConfigTask.Builder()
                    .context(context)
                    .allowUntrustedServer(allowUntrustedServer)
                    .apiSeldatro(this.apiSeldatro)
                    .settings(getSettings())
                    .sessionHelper(sessionHelper)
                    .build()
                    .execute();
        } catch (NetworkTaskException e) {
            Log.w(TAG, e);
        }
    }

    public final void loadEscConfig() {
        try {
            new ESCConfigTask.Builder()
                    .context(context)
                    .allowUntrustedServer(allowUntrustedServer)
                    .apiSeldatro(this.apiSeldatro)
                    .settings(getSettings())
                    .sessionHelper(sessionHelper)
                    .build()
                    .execute();
        } catch (NetworkTaskException e) {
            Log.w(TAG, e);
        }
    }

    public abstract void runTask();

    /**
     * Cancels the subclass's own call and any login in progress; handleFailure then skips the
     * listener for the cancelled call.
     */
    public void cancel() {
        cancelCall();
        if (loginTask != null) {
            loginTask.cancel();
        }
    }

    public final ApiSeldatro getApiSeldatro() {
        if (apiSeldatro == null) {
            apiSeldatro = createDefaultApiClient().getClient();
        }
        return apiSeldatro;
    }

    public void doLoginAndTask() throws NetworkTaskException {
        doLoginOrRefreshAndTask(true);
    }

    public void doRefreshAndTask() throws NetworkTaskException {
        doLoginOrRefreshAndTask(false);
    }

    public abstract BaseListener getBaseListener();

    public void execute() throws NetworkTaskException {
        if (isSessionOk()) {
            runTask();
        } else {
            doLoginAndTask();
        }
    }

    public final ISessionHelper getSessionHelper() {
        if (sessionHelper == null) {
            sessionHelper = new SessionHelper.Builder()
                    .settings(getSettings())
                    .build();
        }
        return sessionHelper;
    }

    public final TuiSettings getSettings() {
        if (settings == null) {
            settings = new TuiSettings(context);
        }
        return settings;
    }

    /**
     * A cancelled call reports nothing. An UnknownHostException, matched by simple class name,
     * gets the connection error string; any other throwable gets defaultError, for example
     * R.string.error_help from HelpTask.
     */
    public final void handleFailure(Call call, Throwable t, int defaultError) {
        if (!call.isCanceled()) {
            ErrorResponse errorResponse;
            if ("UnknownHostException".equals(t.getClass().getSimpleName())) {
                errorResponse = new ErrorResponse(t, context.getString(R.string.error_conexion));
            } else {
                errorResponse = new ErrorResponse(t, context.getString(defaultError));
            }
            if (t.getMessage() != null) {
                t.printStackTrace();
                t.getMessage();
            }
            if (getBaseListener() != null) {
                getBaseListener().onError(errorResponse);
            }
        }
    }

    public final void handleFailureWithMessage(Call call, Throwable t, String error) {
        if (!call.isCanceled()) {
            ErrorResponse errorResponse;
            if ("UnknownHostException".equals(t.getClass().getSimpleName())) {
                errorResponse = new ErrorResponse(t, context.getString(R.string.error_conexion));
            } else {
                errorResponse = new ErrorResponse(t, error);
            }
            if (t.getMessage() != null) {
                t.printStackTrace();
                t.getMessage();
            }
            if (getBaseListener() != null) {
                getBaseListener().onError(errorResponse);
            }
        }
    }

    public abstract void cancelCall();

    /**
     * There are three outcomes. A parsed error body goes to onError, and so does null when the
     * body is missing or empty. A JWT error type starts a login when isJwtAutenticationException
     * is true and a refresh otherwise, then reruns the task. Any other failure while reading or
     * parsing is reported with defaultError.
     */
    public final void handleErrorResponse(Response response, int defaultError) {
        try {
            ErrorResponse errorResponse = getErrorResponse(response);
            if (getBaseListener() != null) {
                getBaseListener().onError(errorResponse);
            }
        } catch (JwtException jwte) {
            // Session token rejected: log in again or refresh it, then retry the task
            try {
                if (jwte.isJwtAutenticationException()) {
                    doLoginAndTask();
                } else {
                    doRefreshAndTask();
                }
            } catch (Exception e) {
                // Reached when building or starting the LoginTask throws, for example the
                // NetworkTaskException wrapped in doLoginOrRefreshAndTask.
                if (getBaseListener() != null) {
                    getBaseListener().onError(new ErrorResponse(e, context.getString(defaultError)));
                }
            }
        } catch (Throwable t) {
            if (getBaseListener() != null) {
                getBaseListener().onError(new ErrorResponse(t, context.getString(defaultError)));
            }
        }
    }

    public interface BaseListener {

        void onError(ErrorResponse error);
    }

    @SuppressWarnings("unchecked")
    public static abstract class BaseBuilder<T extends LoggedTask, B extends BaseBuilder<T, B>> {
        public final T task;

        public BaseBuilder() {
            // createObject runs from this constructor before any subclass fields are initialised,
            // so it only constructs the task.
            task = (T) createObject();
        }

        public B context(Context context){
            task.context = context;
            return self();
        }

        public B apiSeldatro(ApiSeldatro apiSeldatro) {
            task.apiSeldatro = apiSeldatro;
            return self();
        }

        public B sessionHelper(ISessionHelper sessionHelper){
            task.sessionHelper = sessionHelper;
            return self();
        }

        public B settings(TuiSettings settings){
            task.settings = settings;
            return self();
        }

        public B allowUntrustedServer(boolean allowUntrustedServer) {
            task.allowUntrustedServer = allowUntrustedServer;
            return self();
        }

        public B apiSeldatroNoAuth(ApiSeldatro apiSeldatroNoAuth){
            task.apiSeldatroNoAuth = apiSeldatroNoAuth;
            return self();
        }

        public T build() {
            return task;
        }

        public abstract B self();

        public abstract LoggedTask createObject();
    }
}
