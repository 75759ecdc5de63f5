/*
 * Wraps an array of package info entries with WebResponse's result code, message and API version.
 * The array is stored and returned as the same reference, so element changes made by any holder
 * are shared.
 */
package com.valmerel.v364sdk.core.platformservice.model.response;

import com.valmerel.v364sdk.core.platformservice.model.CorePackageInfo;

public class PackageInfoResponse extends WebResponse {

    private CorePackageInfo[] corePackageInfosArr;

    public PackageInfoResponse(int resCode, String message, int apiVersion, CorePackageInfo[] corePackageInfosArr) {
        super(resCode, message, apiVersion);
        this.corePackageInfosArr = corePackageInfosArr;
    }

    public CorePackageInfo[] getPackageInfos() {
        return corePackageInfosArr;
    }
}
