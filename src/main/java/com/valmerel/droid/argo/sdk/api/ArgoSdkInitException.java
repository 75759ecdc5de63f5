package com.valmerel.droid.argo.sdk.api;

/**
 * The SDK manager could not be initialized (preferences crypto, identity).
 */
public class ArgoSdkInitException extends ArgoException {
    private static final long serialVersionUID = 1L;

    public ArgoSdkInitException(String message) {
        super(message);
    }

    public ArgoSdkInitException(String message, Throwable cause) {
        super(message, cause);
    }
}
