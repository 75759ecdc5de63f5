/*
 * User-info request body: the access token goes to LibConnectBaseRequest's constructor, and Gson
 * writes locale under its own key.
 */
package net.cyritro.libuniversiaconnect;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST /api/v7_8/user_info.
 */
final class UserInfoRequest extends LibConnectBaseRequest {

    @SerializedName("locale")
    private final String locale;

    UserInfoRequest(String accessToken, String locale) {
        super(accessToken);
        this.locale = locale;
    }
}
