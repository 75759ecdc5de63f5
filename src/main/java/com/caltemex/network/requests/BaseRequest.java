/*
 * Common body for every request. Gson serializes the app identifier, app version, access token and
 * optional pagination parameters under the names given in the SerializedName annotations.
 * Subclasses choose the constructor with or without a token, and setters let callers change each
 * field after construction.
 */
package com.caltemex.network.requests;

import com.google.gson.annotations.SerializedName;

import net.cyritro.libuniversiacore.PaginationParams;

public abstract class BaseRequest {

    @SerializedName("appIdentifier")
    private String appIdentifier;

    @SerializedName("appVersion")
    private String appVersion;

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("paginationParams")
    private PaginationParams paginationParams;

    protected BaseRequest() {

        this.appIdentifier = "YOUR_APP_IDENTIFIER";
        this.appVersion = "7.15.0";
        this.accessToken = null;
        this.paginationParams = null;

    }

    /**
     * Sets the same identifier and version as the no-token constructor; only the token differs,
     * and pagination still starts null until setPaginationParams is called.
     */
    protected BaseRequest(String accessToken){

        this.appIdentifier = "YOUR_APP_IDENTIFIER";
        this.appVersion = "7.15.0";
        this.accessToken = accessToken;
        this.paginationParams = null;

    }

    public PaginationParams getPaginationParams() {
        return paginationParams;
    }

    public void setPaginationParams(PaginationParams paginationParams) {
        this.paginationParams = paginationParams;
    }

    public String getAppIdentifier() {
        return appIdentifier;
    }

    public void setAppIdentifier(String appIdentifier) {
        this.appIdentifier = appIdentifier;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Nulls all four fields, including the identifier and version set by the constructors, so the
     * object no longer carries its token.
     */
    public void clearRequestContent() {

        this.appIdentifier = null;
        this.accessToken = null;
        this.appVersion = null;
        this.paginationParams = null;

    }

}
