/*
 * Checked exception raised when preferences fail to encode, decrypt, store, restore or delete; it
 * wraps the underlying cause.
 */
package com.valmerel.droid.argo.sdk.internal.prefs;

public class ArgoPreferencesException extends Exception {

    public ArgoPreferencesException(String message) {

        super(message);
    }

    public ArgoPreferencesException(String message, Throwable cause) {

        super(message, cause);
    }

    public ArgoPreferencesException(Throwable cause) {

        super(cause);
    }
}
