/*
 * Wraps a Volley failure as a checked exception and, when the server answered, takes an error type
 * and message from the JSON body plus the HTTP status. Parsing happens once in the constructor;
 * getMessage and getLocalizedMessage then prefer the parsed message over the cause's text.
 */
package com.ralsania.twinpush.sdk.communications;

import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.ralsania.twinpush.sdk.logging.Ln;

import org.json.JSONObject;

public class TwinPushException extends Exception {

    private String errorType = null;

    private String errorMessage = null;

    /**
     * Kept as 500 only when the error has no network response.
     */
    private int statusCode = 500;
    private VolleyError error;


    public TwinPushException(VolleyError error) {
        super(error);

        this.error = error;

        if (error.networkResponse != null) {
            // Parse body and get error type and message
            try {
                String jsonString =
                        new String(
                                error.networkResponse.data,
                                HttpHeaderParser.parseCharset(error.networkResponse.headers,
                                        "UTF-8"));


                // Expects a body like {"errors":{"type":"X","message":"Y"}}; if "message" is
                // missing, the type is already set while the message stays null.
                JSONObject jsonObject = new JSONObject(jsonString);
                jsonObject = jsonObject.getJSONObject("errors");

                this.errorType = jsonObject.getString("type");
                this.errorMessage = jsonObject.getString("message");
            } catch (Exception e) {
                Ln.e(e, "Could not obtain error details from body");
            }

            // Runs even when parsing failed, so a 404 with a non-JSON body still reports 404.
            this.statusCode = error.networkResponse.statusCode;
        }
    }

    public VolleyError getError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorType() {
        return errorType;
    }

    @Nullable
    @Override
    public String getLocalizedMessage() {
        return errorMessage == null ? super.getLocalizedMessage() : errorMessage;
    }

    @Nullable
    @Override
    public String getMessage() {
        return errorMessage == null ? super.getMessage() : errorMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
