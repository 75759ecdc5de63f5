/*
 * Fetches content-info strings from a network API and hands results to a ContentInfoListener,
 * choosing an authenticated or a public request. The constructor fills the injected fields through
 * the application component and picks the secured API interface. getContentInfo first validates
 * its input through checkEmptyData, then reads the last stored token and routes to doAuthCall or
 * doPublicCall. Both paths share getCallBack to turn the response into listener calls. They keep
 * the pending Call in a field so that cancelContentInfoCall can cancel it.
 */
package net.cyritro.base.repository;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;
import javax.inject.Named;

import net.cyritro.AppCrueApplication;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.LocaleHelper;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.network.api.AppCrueInterface;
import net.cyritro.network.requests.ContentInfoRequest;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import okhttp3.Request;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseRepository {

    public static final String TAG = "BaseRepository";

    /**
     * Injected under the "ApiServicesSecured" name; the constructor copies it into
     * mAPICrueNetwork, which every request uses.
     */
    @Inject
    @Named("ApiServicesSecured")
    public AppCrueInterface mAPICrueNetworkSecured;
    @Inject
    @Named("ApiServicesNotSecured")
    public AppCrueInterface mAPICrueNetworkUnSecured;

    /**
     * Used to look up the current language for each request.
     */
    @Inject
    public Context mContext;

    /**
     * Stays null if the constructor could not inject, and checkEmptyData then turns every request
     * into error -1.
     */
    private AppCrueInterface mAPICrueNetwork;
    /**
     * Holds only the latest public call; a new request overwrites the reference, so an earlier
     * call can no longer be cancelled here.
     */
    private Call<String> mPublicCall;
    private Call<String> mAuthCall;

    //region Interfaces
    public interface ContentInfoListener {
        void onContentInfoReceived(String response);

        void onContentInfoError(Integer errorNetworkCode);
    }
    //endregion

    public BaseRepository() {
        // Without an application component the fields cannot be injected, so the object stays
        // half-built with null fields.
        if (AppCrueApplication.Companion.getAppInstance() == null || AppCrueApplication.Companion.getAppInstance().getAppComponent() == null) {
            AppLog.e(TAG, "Error App instance is null? : " + (AppCrueApplication.Companion.getAppInstance() == null));
            if (AppCrueApplication.Companion.getAppInstance() != null) {
                AppCrueApplication.Companion.getAppInstance().restartApp();
            }
        } else {
            // Must run before the next line, because mAPICrueNetworkSecured is null until
            // injectDeps fills it.
            AppCrueApplication.Companion.getAppInstance().getAppComponent().injectDeps(this);
            this.mAPICrueNetwork = mAPICrueNetworkSecured;
        }
    }

    /**
     * Needs a live application instance and simply delegates to its database manager.
     */
    public static void clearPendingNotifications() {
        AppCrueApplication.Companion.getAppInstance().getDBManager().clearPendingNotification();
    }

    //region private Methods
    private boolean checkEmptyData(String keyName, String destinyType, ContentInfoListener listener) {
        String errorCause = "";
        // Checks run in sequence, and a later failing check overwrites the message, so the key and
        // type message wins when both fail.
        if (mAPICrueNetwork == null) errorCause = "getContentInfo: Error injecting API Network Interface (NULL)";
        if (StringUtils.isEmptyOrNull(keyName) || StringUtils.isEmptyOrNull(destinyType)) errorCause = "KeyName or DestinyType are NULL or Empty";
        if (!StringUtils.isEmptyOrNull(errorCause)) {
            AppLog.e(TAG, errorCause);
            // Returns true after notifying the listener, so the caller must stop and not send a
            // request.
            listener.onContentInfoError(-1);
            return true;
        }
        return false;
    }

    private void doAuthCall(String token, String destinyType, String keyName, int typeInt,
                            ContentInfoListener listener) {
        // The token travels inside the request body, together with the current language.
        ContentInfoRequest body = new ContentInfoRequest(token, LocaleHelper.getInstance(mContext).getLanguage(),
                destinyType, keyName, typeInt);
        try {
            this.mAuthCall = this.mAPICrueNetwork.postContentInfoSerializedItem(body);
            this.mAuthCall.enqueue(getCallBack(listener));
        } catch (Exception ex) {
            AppLog.e(TAG, ex.getMessage());
            listener.onContentInfoError(-1);
        }
    }

    private void doPublicCall(String destinyType, String keyName, int type,
                              ContentInfoListener listener) {
        try {
            this.mPublicCall = this.mAPICrueNetwork.getContentInfoSerializedItem(
                    LocaleHelper.getInstance(mContext).getLanguage(), destinyType,
                    keyName, type, "sampleuni", "7.21.3");
            this.mPublicCall.enqueue(getCallBack(listener));
        } catch (Exception ex) {
            AppLog.e(TAG, ex.getMessage());
            listener.onContentInfoError(-1);
        }
    }

    private Callback<String> getCallBack(ContentInfoListener listener) {
        return new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                // Only status 200 counts as success; any other code, such as 204 or 404, is passed
                // to onContentInfoError unchanged.
                if (response.code() == 200) {
                    listener.onContentInfoReceived(response.body());
                } else {
                    listener.onContentInfoError(response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                AppLog.e(TAG, "getContentInfoSerializedItem -> onFailure: " + t.getMessage());
                // Transport failures carry no status, so -1 is used, the same code as input and
                // setup errors.
                listener.onContentInfoError(-1);
            }
        };
    }
    //endregion
    //region Public Methods
    public String bodyToString(final Request request) {
        try {
            Request copy = request.newBuilder().build();
            Buffer buffer = new Buffer();
            if (copy.body() != null) {
                // Writes the body into an in-memory Buffer and decodes it as UTF-8; a request
                // without a body yields "".
                copy.body().writeTo(buffer);
                return buffer.readUtf8();
            } else {
                return "";
            }
        } catch (final IOException e) {
            return "Exception converting request body into String";
        }
    }

    public void cancelContentInfoCall() {
        // Each call is cancelled and then cleared, so calling this again, or with no request made,
        // does nothing.
        if (this.mPublicCall != null) {
            this.mPublicCall.cancel();
            this.mPublicCall = null;
        }
        if (this.mAuthCall != null) {
            this.mAuthCall.cancel();
            this.mAuthCall = null;
        }
    }

    public AppCrueInterface getAPICrueNetwork() {
        return mAPICrueNetwork;
    }

    public String getCacheRequestPrimaryKey(Call<?> call) {
        String url = call.request().url().toString();
        String postParameters = bodyToString(call.request()) != null ? bodyToString(call.request()) : "";
        String cacheKey = null;
        try {
            // Key is the URL followed by the MD5 of the body string, so two requests to the same
            // URL with different bodies get distinct keys.
            cacheKey = url + Global.getMD5SumFromString(postParameters);
        } catch (NoSuchAlgorithmException exception) {
            AppLog.e(TAG, "getCacheRequestPrimaryKey: " + exception.getMessage());
        }
        // Null when MD5 is unavailable, so callers must handle a missing key.
        return cacheKey;
    }

    public void getContentInfo(ContentInfoListener listener, String keyName, String destinyType, int type) {
        if (checkEmptyData(keyName, destinyType, listener)) return;
        String lastStoredToken = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        // A non-empty stored token selects the authenticated request; a null or empty token falls
        // back to the public one.
        if (!StringUtils.isEmptyOrNull(lastStoredToken)) doAuthCall(lastStoredToken, destinyType, keyName, type, listener);
        else doPublicCall(destinyType, keyName, type, listener);
    }

    public Context getContext() {
        return mContext;
    }
    //endregion
}
