/*
 * Abstract base class that each of these response types extends, holding the result code, message
 * and API version that every subclass passes up through its constructor. All three values can be
 * changed after construction through setters. The API version getter and setter keep the m prefix
 * in their names, so callers must use getmApiVersion and setmApiVersion.
 */
package com.valmerel.v364sdk.core.platformservice.model.response;

public abstract class WebResponse {

    private String mMessage;
    private int mResCode;
    private int mApiVersion;


    public WebResponse(int resCode, String message, int apiVersion) {
        this.mMessage = message;
        this.mResCode = resCode;
        this.mApiVersion = apiVersion;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getResCode() {
        return mResCode;
    }

    public int getmApiVersion() {
        return mApiVersion;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setResCode(int resCode) {
        this.mResCode = resCode;
    }

    public void setmApiVersion(int mApiVersion) {
        this.mApiVersion = mApiVersion;
    }
}
