package net.cyritro.global.models;

import com.google.gson.annotations.SerializedName;

/**
 * Error body the backend returns on a failed call: an error code and a readable message.
 */
public class ApiError {

    @SerializedName("error")
    private String error;

    @SerializedName("message")
    private String message;

    public ApiError() {
    }

    public ApiError(String message) {
        this.message = message;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ApiError{error='" + error + "', message='" + message + "'}";
    }
}
