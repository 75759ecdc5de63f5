/*
 * Starts a credential login or an external-token login through the LibConnect executor, after
 * first fetching the Firebase messaging token. doLogin checks the connect component and requests
 * the token. loginWithToken runs when that request completes, whether it succeeded or failed. The
 * token is saved through TesaUtils and, unless Twinpush is active, sent as the push gateway; the
 * login outcome goes to the callback given to the constructor.
 */
package com.caltemex.features.login;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.tesa.TesaUtils;

import net.cyritro.libuniversiaconnect.LibConnect;
import net.cyritro.libuniversiaconnect.LoginParameters;
import net.cyritro.libuniversiaconnect.ServicesCallbacks;
import net.cyritro.libuniversiacore.StringUtils;

public class LoginHelper {
    private final LibConnect connect;
    private final ServicesCallbacks.Login loginCallback;
    /**
     * Used only to save the Firebase token.
     */
    private Context context;

    public LoginHelper(Context context, LibConnect comms, ServicesCallbacks.Login loginCallback) {
        this.context = context;
        this.connect = comms;
        this.loginCallback = loginCallback;
    }

    /**
     * tokenID is optional; only its first element is used, and only when userId is empty or null.
     */
    public void doLogin(String userId, String credential, String deviceID, String... tokenID) {
        AppLog.d("LoginHelper", "doLogin: -user:" + userId + " -deviceID:" + deviceID);
        if (connect != null) {
            // The complete listener runs on success and on failure, so the login is still tried
            // without a token; the failure listener only logs.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> loginWithToken(tokenID, userId, deviceID, credential, task))
                    .addOnFailureListener(LoginHelper::logLoginError);
        } else {
            // Reported with error code 0, and no token request is made.
            loginCallback.onFailed("Connect component not initialized", 0);
        }
    }

    private void loginWithToken(String[] tokenID, String userId, String deviceID, String credential, Task task) {
        // Twinpush active gives null; otherwise the token on success, or null when the fetch
        // failed.
        String pushGateway = AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().isTwinpushActive() ? null : task.isSuccessful() ? (String) task.getResult() : null;
        if (task.isSuccessful()) {
            TesaUtils.getInstance().saveToken(context, (String) task.getResult());
        }
        LibConnect.Executor exeInterface = connect.getExeInterface();
        // E.g. doLogin(null, null, dev, "t") takes the external-token branch; doLogin("u ", " p",
        // dev, "t") uses the credentials, sent as "u" and "p", and ignores the token.
        if (tokenID.length > 0 && StringUtils.isEmptyOrNull(userId)) {
            exeInterface.doLoginWithExternalToken(new LoginParameters(null, null, deviceID, tokenID[0], pushGateway), loginCallback);
        } else {
            assert userId != null && credential != null;
            exeInterface.doLogin(new LoginParameters(userId.trim(), credential.trim(), deviceID, null, pushGateway), loginCallback);
        }

    }

    private static void logLoginError(Exception e) {
        AppLog.e("LoginHelper", "doLogin: " + e.getMessage());
    }
}
