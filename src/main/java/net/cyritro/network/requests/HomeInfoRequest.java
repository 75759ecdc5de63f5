/*
 * A base request plus an optional locale. The constructor sets only the token, so the locale stays
 * null until setLocale is called.
 */
package net.cyritro.network.requests;

import com.google.gson.annotations.SerializedName;

public class HomeInfoRequest extends BaseRequest {
    @SerializedName("locale")
    private String mLocale;

    public HomeInfoRequest(String accessToken) {
        super(accessToken);
    }

    public String getLocale() {
        return mLocale;
    }

    public void setLocale(String locale) {
        mLocale = locale;
    }
}
