/*
 * Request body for the user/password login: Gson writes email, password, locale, deviceId and
 * firebaseToken under those keys, next to any fields LibConnectBaseRequest declares. The fields
 * start null and change only through the package-private setters, so code in this package must
 * fill them before the body is sent.
 */
package net.cyritro.libuniversiaconnect;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /api/v7/tokens for a user/password login.
 */
final class LoginTokensRequest extends LibConnectBaseRequest {

    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("locale")
    private String locale;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("firebaseToken")
    private String firebaseToken;

    void setEmail(String email) {
        this.email = email;
    }

    void setPassword(String password) {
        this.password = password;
    }

    void setLocale(String locale) {
        this.locale = locale;
    }

    void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }
}
