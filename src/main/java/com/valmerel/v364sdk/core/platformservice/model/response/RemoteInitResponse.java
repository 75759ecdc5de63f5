/*
 * Adds no state to WebResponse: only the result code, message and API version.
 */
package com.valmerel.v364sdk.core.platformservice.model.response;

public class RemoteInitResponse extends WebResponse {

    public RemoteInitResponse(int resCode, String message, int apiVersion) {
        super(resCode, message, apiVersion);
    }

}
