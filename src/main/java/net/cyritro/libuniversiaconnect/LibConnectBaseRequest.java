package net.cyritro.libuniversiaconnect;

import com.google.gson.annotations.SerializedName;

abstract class LibConnectBaseRequest {

    @SerializedName("appIdentifier")
    private String mAppIdentifier = null;

    /**
     * Defaults to an empty string while identifier and token default to null, so a request whose
     * version is never set still holds a non-null version.
     */
    @SerializedName("appVersion")
    private String mAppVersion = "";

    @SerializedName("accessToken")
    private String mAccessToken;

    public LibConnectBaseRequest(){
        super();
        mAccessToken = null;
    }

    public LibConnectBaseRequest(String mAccessToken){
        super();
        this.mAccessToken = mAccessToken;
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

    public void setAppIdentifier(String mAppIdentifier) {
        this.mAppIdentifier = mAppIdentifier;
    }

    public void setAppVersion(String mAppVersion) {
        this.mAppVersion = mAppVersion;
    }

    @Override
    public String toString() {
        return "LibConnectBaseRequest{" +
                "mAppIdentifier='" + mAppIdentifier + '\'' +
                ", mAppVersion='" + mAppVersion + '\'' +
                ", mAccessToken='" + mAccessToken + '\'' +
                '}';
    }
}
