package com.valmerel.droid.argo.sdk.api;

/**
 * Base of the checked exceptions of the Argo SDK.
 */
public class ArgoException extends Exception {
    private static final long serialVersionUID = 1L;

    public ArgoException(String message) {
        super(message);
    }

    public ArgoException(String message, Throwable cause) {
        super(message, cause);
    }
}
