/*
 * Maps the refused-login body's code, message and error keys; ServicesCallbacks.Login.onApiError
 * receives it.
 */
package net.cyritro.libuniversiaconnect;

import com.google.gson.annotations.SerializedName;

/**
 * Error body the server sends with a refused login.
 */
public class LoginApiError {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("error")
    private String error;

    public LoginApiError(int code, String message, String error) {
        this.code = code;
        this.message = message;
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    /**
     * Only the code can change after construction; message and error keep their constructor
     * values.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }
}
