/*
 * Common body fields that Gson serializes for every request: access token, app identifier, app
 * version and paging values. Each field is mapped to its JSON key through @SerializedName.
 * Subclasses add their own fields and pass the token through the one-argument constructor; the
 * no-argument constructor leaves the token null.
 */
package net.cyritro.network.requests;

import com.google.gson.annotations.SerializedName;

public abstract class BaseRequest {
    @SerializedName("accessToken")
    private String mAccessToken = null;

    @SerializedName("appIdentifier")
    private String mAppIdentifier = "ucomillas";

    @SerializedName("appVersion")
    private String mAppVersion = "7.21.3";

    /**
     * -1 is both the starting value and the value clearRequestContent restores, for page and for
     * perPage.
     */
    @SerializedName("page")
    private int mPage = -1;

    @SerializedName("perPage")
    private int mPerPage = -1;

    public BaseRequest() {

    }

    public BaseRequest(String accessToken) {
        mAccessToken = accessToken;
    }

    /**
     * Construction gives the identifier and version their defaults, but clearing sets them to
     * null. A cleared object keeps null values there until the setters are called again.
     */
    public void clearRequestContent() {
        mAccessToken = null;
        mAppIdentifier = null;
        mAppVersion = null;
        mPage = -1;
        mPerPage = -1;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getAppIdentifier() {
        return mAppIdentifier;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public int getPage() {
        return mPage;
    }

    public int getPerPage() {
        return mPerPage;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public void setAppIdentifier(String appIdentifier) {
        mAppIdentifier = appIdentifier;
    }

    public void setAppVersion(String appVersion) {
        mAppVersion = appVersion;
    }

    public void setPage(int page) {
        mPage = page;
    }

    public void setPerPage(int perPage) {
        mPerPage = perPage;
    }
}
