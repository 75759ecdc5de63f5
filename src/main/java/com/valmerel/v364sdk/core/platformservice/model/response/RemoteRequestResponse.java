/*
 * Holds the result of a remote request: key info, data and firmware values, a remote status and
 * result, and a details text, beside WebResponse's code, message and API version. The short
 * constructor leaves all of these extra values null. The long constructor chains through the short
 * one and then assigns each argument to its field. Every extra value has a getter and a setter, so
 * a caller can also start from the short form and fill the values in one at a time.
 */
package com.valmerel.v364sdk.core.platformservice.model.response;

import com.valmerel.v364sdk.core.platformservice.model.CoreFirmwareFile;
import com.valmerel.v364sdk.core.platformservice.model.CoreKeyInfo;
import com.valmerel.v364sdk.core.platformservice.model.CoreRemoteResponseResult;
import com.valmerel.v364sdk.core.platformservice.model.CoreRemoteResponseStatus;

public class RemoteRequestResponse extends WebResponse {

    private CoreKeyInfo mKeyInfo;
    private String mData;
    /**
     * Unlike the other fields this one is public, so it can be read or changed directly as well as
     * through getFirmwareFile and setFirmwareFile. Both paths reach the same value.
     */
    public CoreFirmwareFile firmwareFile;
    private String mFirmwareVersion;
    private CoreRemoteResponseStatus mRemoteResponseStatus;
    private CoreRemoteResponseResult mRemoteResponseResult;
    /**
     * Kept apart from mFirmwareVersion. The long constructor takes the new firmware type and
     * version after the status and result arguments, so their position in a call decides which
     * field gets which string.
     */
    private String mNewFirmwareType;
    private String mNewFirmwareVersion;
    private String mResultsDetails;

    public RemoteRequestResponse(int resCode, String message, int apiVersion) {
        super(resCode, message, apiVersion);
    }

    public RemoteRequestResponse(int resCode, String message, int apiVersion, CoreKeyInfo keyInfo, String data, CoreFirmwareFile coreFirmwareFile,
                                 String firmwareVersion, CoreRemoteResponseStatus coreRemoteResponseStatus, CoreRemoteResponseResult coreRemoteResponseResult,
                                 String newFirmwareType, String newFirmwareVersion, String resultsDetails) {
        // Runs the short constructor first so WebResponse is initialized. The remaining arguments
        // are then assigned to fields one to one, and the firmware file argument goes to the
        // public field.
        this(resCode, message, apiVersion);
        this.mKeyInfo = keyInfo;
        this.mData = data;
        this.firmwareFile = coreFirmwareFile;
        this.mFirmwareVersion = firmwareVersion;
        this.mRemoteResponseStatus = coreRemoteResponseStatus;
        this.mRemoteResponseResult = coreRemoteResponseResult;
        this.mNewFirmwareType = newFirmwareType;
        this.mNewFirmwareVersion = newFirmwareVersion;
        this.mResultsDetails = resultsDetails;
    }

    public String getData() {
        return mData;
    }

    public CoreFirmwareFile getFirmwareFile() {
        return firmwareFile;
    }

    public String getFirmwareVersion() {
        return mFirmwareVersion;
    }

    public CoreKeyInfo getKeyInfo() {
        return mKeyInfo;
    }

    public String getNewFirmwareType() {
        return mNewFirmwareType;
    }

    public String getNewFirmwareVersion() {
        return mNewFirmwareVersion;
    }

    public CoreRemoteResponseResult getRemoteResponseResult() {
        return mRemoteResponseResult;
    }

    public CoreRemoteResponseStatus getRemoteResponseStatus() {
        return mRemoteResponseStatus;
    }

    public String getResultsDetails() {
        return mResultsDetails;
    }

    public void setData(String coreData) {
        this.mData = coreData;
    }

    public void setFirmwareFile(CoreFirmwareFile coreFirmwareFile) {
        this.firmwareFile = coreFirmwareFile;
    }

    public void setFirmwareVersion(String coreFirmwareVersion) {
        this.mFirmwareVersion = coreFirmwareVersion;
    }

    public void setKeyInfo(CoreKeyInfo keyInfo) {
        this.mKeyInfo = keyInfo;
    }


    public void setNewFirmwareType(String coreNewFirmwareType) {
        this.mNewFirmwareType = coreNewFirmwareType;
    }

    public void setNewFirmwareVersion(String coreNewFirmwareVersion) {
        this.mNewFirmwareVersion = coreNewFirmwareVersion;
    }

    public void setRemoteResponseResult(CoreRemoteResponseResult coreRemoteResponseResult) {
        this.mRemoteResponseResult = coreRemoteResponseResult;
    }

    public void setRemoteResponseStatus(CoreRemoteResponseStatus remoteResponseStatus) {
        this.mRemoteResponseStatus = remoteResponseStatus;
    }

    public void setResultsDetails(String resultsDetails) {
        this.mResultsDetails = resultsDetails;
    }
}
