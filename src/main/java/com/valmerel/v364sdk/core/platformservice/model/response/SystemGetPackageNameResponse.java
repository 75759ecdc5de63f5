/*
 * Adds a single version string to WebResponse's code, message and API version. The string is null
 * after the three-argument constructor until setVersion is called; the four-argument form chains
 * through that constructor and then sets it.
 */
package com.valmerel.v364sdk.core.platformservice.model.response;

public class SystemGetPackageNameResponse extends WebResponse {

    private String mVersion;

    public SystemGetPackageNameResponse(int resCode, String message, int apiVersion) {
        super(resCode, message, apiVersion);
    }

    public SystemGetPackageNameResponse(int resCode, String message, int apiVersion, String version) {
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
