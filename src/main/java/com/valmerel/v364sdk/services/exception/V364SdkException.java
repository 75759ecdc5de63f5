/*
 * Checked exception that pairs a message with a V364SdkErrorCode; the code is set once in the
 * constructor and read back through getV364SdkErrorCode.
 */
package com.valmerel.v364sdk.services.exception;

public class V364SdkException extends Exception {
    V364SdkErrorCode v364SdkErrorCode;

    public V364SdkException(V364SdkErrorCode v364SdkErrorCode, String msg) {
        super(msg);
        this.v364SdkErrorCode = v364SdkErrorCode;
    }

    public V364SdkErrorCode getV364SdkErrorCode() {
        return this.v364SdkErrorCode;
    }
}
