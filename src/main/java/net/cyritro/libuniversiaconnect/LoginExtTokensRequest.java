/*
 * Request body for the external-token login: Gson writes universityToken, deviceId and
 * firebaseToken under those keys, next to any fields LibConnectBaseRequest declares. Each field
 * starts null and is filled only through its package-private setter.
 */
package net.cyritro.libuniversiaconnect;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /api/v7/tokens for a login with the external (university) token.
 */
final class LoginExtTokensRequest extends LibConnectBaseRequest {

    @SerializedName("universityToken")
    private String universityToken;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("firebaseToken")
    private String firebaseToken;

    void setUniversityToken(String universityToken) {
        this.universityToken = universityToken;
    }

    void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }
}
