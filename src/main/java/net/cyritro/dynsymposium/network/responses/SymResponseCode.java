/*
 * Maps a response code to text for the user. Codes 401 and 409 share the session message, and any
 * other code gives, for example, "HTTP 500" for 500.
 */
package net.cyritro.dynsymposium.network.responses;

import android.content.Context;

import java.net.HttpURLConnection;

/**
 * Text for an error code of the Symposium API; -1 means no answer arrived.
 */
public class SymResponseCode {

    /**
     * Static helper only; it is never instantiated.
     */
    private SymResponseCode() {
    }

    public static String getErrorMessage(Context context, int code) {
        switch (code) {
            case -1:
                // Callers pass -1 when no code exists, as SymEventsActivity does for a null error.
                return context.getString(net.cyritro.ucomillas.R.string.NO_INTERNET_ERROR);
            case HttpURLConnection.HTTP_UNAUTHORIZED:
            case HttpURLConnection.HTTP_CONFLICT:
                return context.getString(net.cyritro.ucomillas.R.string.SESSION_EXPIRED);
            default:
                return "HTTP " + code;
        }
    }
}
