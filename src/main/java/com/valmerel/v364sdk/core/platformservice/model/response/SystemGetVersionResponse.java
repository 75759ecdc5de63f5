/*
 * Adds a single version string to WebResponse's code, message and API version. The string is null
 * after the three-argument constructor until setVersion is called; the four-argument form chains
 * through that constructor and then sets it.
 */
package com.valmerel.v364sdk.core.platformservice.model.response;

public class SystemGetVersionResponse extends WebResponse {

    private String mVersion;

    public SystemGetVersionResponse(int resCode, String message, int apiVersion) {
        super(resCode, message, apiVersion);
    }

    public SystemGetVersionResponse(int resCode, String message, int apiVersion, String version) {
        this(resCode, message, apiVersion);
        this.mVersion = version;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String serialNumber) {
        this.mVersion = serialNumber;
    }
}
