/*
 * Adds no fields to WebResponse, so it carries only the result code, message and API version.
 */
package com.valmerel.v364sdk.core.platformservice.model.response;

public class LogAppendMobileAccessResponse extends WebResponse {

    public LogAppendMobileAccessResponse(int resCode, String message, int apiVersion) {
        super(resCode, message, apiVersion);
    }
}
