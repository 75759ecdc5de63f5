/*
 * Sends content-info requests over an injected Retrofit interface and reports each outcome through
 * a listener. The constructor fills the injected fields from the application's component and
 * selects the secured interface; if the component is missing, the fields stay null and the app is
 * asked to restart. getContentInfo validates its inputs, reads the stored token and the first
 * pagination controller, and then either posts a request body when a token exists or issues a
 * query-style call when it does not. Both paths share one callback that turns HTTP 200 into the
 * body and any other result into an error code. The most recently started calls are kept so that
 * cancelContentInfoCall can stop them, and helpers build cache keys from a request's URL plus an
 * MD5 of its body.
 */
package com.caltemex.base.repository;

import android.content.Context;

import com.caltemex.AppCrueApplication;
import com.caltemex.network.api.AppCrueInterface;
import com.caltemex.network.requests.ContentInfoRequest;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;
import javax.inject.Named;

import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.PaginationController;
import net.cyritro.libuniversiacore.PaginationParams;
import net.cyritro.libuniversiacore.StringUtils;

import okhttp3.Request;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseRepository {

    public static final String TAG = "BaseRepository";

    @Inject
    @Named("ApiServicesSecured")
    AppCrueInterface apiSecured;

    @Inject
    @Named("ApiServicesNotSecured")
    AppCrueInterface apiNotSecured;

    @Inject
    Context context;

    /**
     * Only the most recently started call of each kind is kept here; a new request overwrites the
     * previous reference, so earlier calls can no longer be cancelled through this class.
     */
    private Call<String> contentInfoCall;
    private Call<String> contentInfoPostCall;
    /**
     * Stays null when injection did not happen; rejectInvalidContentInfoRequest checks for this
     * before any call is built.
     */
    private AppCrueInterface apiNetwork;

    /**
     * injectDeps must run before apiNetwork is assigned, because apiSecured is still null until
     * the component has filled it.
     */
    public BaseRepository() {
        if (AppCrueApplication.getAppInstance() != null && AppCrueApplication.getAppInstance().getAppComponent() != null) {
            AppCrueApplication.getAppInstance().getAppComponent().injectDeps(this);
            //By default, always use Secured Rest Services.
            apiNetwork = apiSecured;
        } else {
            AppLog.e(TAG, "Error Appinstance is null? : " + (AppCrueApplication.getAppInstance() == null));
            // Si no puede recuperar los módulos, reinicia la aplicación.
            if (AppCrueApplication.getAppInstance() != null) {
                // A restart is requested only when the application exists but its component is
                // missing; if the application instance itself is null, the error is only logged.
                AppCrueApplication.getAppInstance().restartApp();
            }
        }
    }

    /**
     * Each reference is nulled after cancelling, so a repeated call does nothing and a finished
     * request is not cancelled twice.
     */
    public void cancelContentInfoCall() {
        if (contentInfoCall != null) {
            contentInfoCall.cancel();
            contentInfoCall = null;
        }
        if (contentInfoPostCall != null) {
            contentInfoPostCall.cancel();
            contentInfoPostCall = null;
        }
    }

    /**
     * Only the first varargs element is used and any others are ignored; with no controller the
     * result is null, which later means no pagination.
     */
    private PaginationParams extractPaginationParams(PaginationController... paginationControllerparam) {
        if (paginationControllerparam != null && paginationControllerparam.length > 0) {
            PaginationController paginationController = paginationControllerparam[0];
            return paginationController.getPagination();
        }
        return null;
    }

    private Callback<String> createContentInfoCallback(final ContentInfoListener contentInfoListener) {
        return new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only status exactly 200 counts as success; any other code, including other 2xx
                // codes, is passed on as an error with that HTTP status.
                if (response.code() == 200) {
                    contentInfoListener.onContentInfoReceived(response.body());
                } else {
                    contentInfoListener.onContentInfoError(response.code());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppLog.e(TAG, "getContentInfoSerializedItem -> onFailure: " + t.getMessage());
                // -1 marks a transport failure or a synchronous exception, keeping it distinct
                // from real HTTP status codes.
                contentInfoListener.onContentInfoError(-1);
            }
        };
    }

    /**
     * Used when a token exists; the token, current language, keys and optional pagination all
     * travel in the request body.
     */
    private void postContentInfo(String token, String destinyType, String keyName, int api, final ContentInfoListener contentInfoListener, PaginationParams params) {
        ContentInfoRequest request = new ContentInfoRequest(token, LocaleHelper.getInstance(context).getLanguage(), destinyType, keyName, api);
        request.setPaginationParams(params);
        try {
            contentInfoPostCall = apiNetwork.postContentInfoSerializedItem(request);
            contentInfoPostCall.enqueue(createContentInfoCallback(contentInfoListener));
        } catch (Exception e) {
            AppLog.e(TAG, e.getMessage());
            contentInfoListener.onContentInfoError(-1);
        }
    }

    /**
     * Used when no token is stored; block and rows stay null when there is no pagination.
     */
    private void fetchContentInfo(String destinyType, String keyName, int api, final ContentInfoListener contentInfoListener, PaginationParams params) {
        Integer block = null;
        Integer rows = null;
        if (params != null) {
            block = params.getBlock();
            rows = params.getRows();
        }
        try {
            // The two fixed string arguments are sent unchanged with every call alongside the
            // caller's values.
            contentInfoCall = apiNetwork.getContentInfoSerializedItem(LocaleHelper.getInstance(context).getLanguage(), destinyType, keyName, api, "ucomillas", "7.15.0", block, rows);
            contentInfoCall.enqueue(createContentInfoCallback(contentInfoListener));
        } catch (Exception e) {
            AppLog.e(TAG, e.getMessage());
            contentInfoListener.onContentInfoError(-1);
        }
    }

    public void getContentInfo(final ContentInfoListener contentInfoListener, String keyName, String destinyType, final int api, PaginationController... paginationControllerparam) {
        if (rejectInvalidContentInfoRequest(keyName, destinyType, contentInfoListener)) {
            return;
        }

        String token = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        PaginationParams params = extractPaginationParams(paginationControllerparam);

        // For example, a stored token "abc" takes the POST path, while a null or empty token takes
        // the query path.
        if (!StringUtils.isEmptyOrNull(token)) {
            postContentInfo(token, destinyType, keyName, api, contentInfoListener, params);
        } else {
            fetchContentInfo(destinyType, keyName, api, contentInfoListener, params);
        }
    }

    /**
     * Returns true after logging and notifying the listener with -1, so the caller must stop. When
     * both checks fail, the second message overwrites the first, so only the key error is logged.
     */
    private boolean rejectInvalidContentInfoRequest(String keyName, String destinyType, ContentInfoListener contentInfoListener) {
        String errorMessage = "";
        if (apiNetwork == null) {
            errorMessage = "getContentInfo: Error injecting API Network Interface (NULL)";
        }
        if (StringUtils.isEmptyOrNull(keyName) || StringUtils.isEmptyOrNull(destinyType)) {
            errorMessage = "KeyName or DestinyType are NULL or Empty";
        }
        // errorMessage starts out empty, so staying empty means both checks passed.
        if (!StringUtils.isEmptyOrNull(errorMessage)) {
            AppLog.e(TAG, errorMessage);
            contentInfoListener.onContentInfoError(-1);
            return true;
        }
        return false;
    }


    /**
     * Obtiene el API Crue Network
     */
    public AppCrueInterface getAPICrueNetwork() {
        return apiNetwork;
    }

    /**
     * Obtiene el Contexto de la Aplicacion
     */
    public Context getContext() {
        return context;
    }

    /**
     * Limpia las notificaciones pendientes
     */
    protected void clearPendingNotifications() {
        AppCrueApplication.getAppInstance().getDBManager().clearPendingNotification();
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8 text. It returns an empty
     * string when there is no body and a fixed message if writing fails.
     */
    public String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            if (copy.body() != null) {
                copy.body().writeTo(buffer);
                return buffer.readUtf8();
            } else {
                return "";
            }
        } catch (final IOException e) {
            return "Exception converting request body into String";
        }
    }

    /**
     * Builds the key as the full URL followed by an MD5 of the body text. The result is null when
     * MD5 is unavailable. Because failed bodies all become the same fixed message, two such
     * requests to one URL share a key.
     */
    public String getCacheRequestPrimaryKey(Call<?> call) {
        String pk = null;
        String primaryKeyURL = call.request().url().toString();
        String primaryKeyBody = (bodyToString(call.request()) != null) ? bodyToString(call.request()) : "";

        try {
            pk = primaryKeyURL + Global.getMD5SumFromString(primaryKeyBody);
        } catch (NoSuchAlgorithmException e) {
            AppLog.e(TAG, "getCacheRequestPrimaryKey: " + e.getMessage());
        }

        return pk;
    }

    public interface ContentInfoListener {
        void onContentInfoReceived(String response);

        /**
         * The error code is either the HTTP status from a non-200 response or -1 for failures
         * outside HTTP.
         */
        void onContentInfoError(Integer errorCode);

        void onContentInfoCacheReceived(String cacheResponse);
    }
}
