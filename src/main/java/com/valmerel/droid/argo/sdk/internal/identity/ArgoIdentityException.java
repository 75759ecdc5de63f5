/*
 * Checked exception that the identity store raises when an identity cannot be created, loaded from
 * preferences or stored.
 */
package com.valmerel.droid.argo.sdk.internal.identity;

public class ArgoIdentityException extends Exception {
    public ArgoIdentityException(final String message) {
        super(message);
    }

    public ArgoIdentityException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public ArgoIdentityException(final Throwable cause) {
        super(cause);
    }

}
