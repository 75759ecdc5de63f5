/*
 * Reports the state returned by a system poll: an encoder id, two mode flags, a configuration data
 * string and a remote response status, beside WebResponse's code, message and API version. With
 * the short constructor the id is 0, both flags are false and the two references are null. Each
 * value can then be set on its own through its setter.
 */
package com.valmerel.v364sdk.core.platformservice.model.response;

import com.valmerel.v364sdk.core.platformservice.model.CoreRemoteResponseStatus;

public class SystemPollingResponse extends WebResponse {

    private boolean mAutonomousMode;
    private int mEncoderId;
    private boolean mSlaveModeEnabled;
    private String mVarCfgData;
    private CoreRemoteResponseStatus mRemoteResponseStatus;


    public SystemPollingResponse(int resCode, String message, int apiVersion) {
        super(resCode, message, apiVersion);
    }

    /**
     * The parameter list has slaveModeEnabled before autonomousMode, while the body assigns
     * autonomousMode last. Each argument still lands in its own field, but both are booleans, so
     * swapping them at a call site compiles without any error.
     */
    public SystemPollingResponse(int resCode, String message, int apiVersion, int encoderId, boolean slaveModeEnabled, boolean autonomousMode, String varCfgData, CoreRemoteResponseStatus remoteResponseStatus) {
        this(resCode, message, apiVersion);
        this.mEncoderId = encoderId;
        this.mSlaveModeEnabled = slaveModeEnabled;
        this.mVarCfgData = varCfgData;
        this.mRemoteResponseStatus = remoteResponseStatus;
        this.mAutonomousMode = autonomousMode;
    }

    public int getEncoderId() {
        return mEncoderId;
    }

    public CoreRemoteResponseStatus getRemoteResponseStatus() {
        return mRemoteResponseStatus;
    }

    public String getVarCfgData() {
        return mVarCfgData;
    }

    public boolean isAutonomousMode() {
        return mAutonomousMode;
    }

    public boolean isSlaveModeEnabled() {
        return mSlaveModeEnabled;
    }

    public void setAutonomousMode(boolean autonomousMode) {
        this.mAutonomousMode = autonomousMode;
    }

    public void setEncoderId(int id) {
        this.mEncoderId = id;
    }

    public void setRemoteResponseStatus(CoreRemoteResponseStatus remoteResponseStatus) {
        this.mRemoteResponseStatus = remoteResponseStatus;
    }

    public void setSlaveModeEnabled(boolean slaveModeEnabled) {
        this.mSlaveModeEnabled = slaveModeEnabled;
    }

    public void setVarCfgData(String varCfgData) {
        this.mVarCfgData = varCfgData;
    }
}
