package com.valmerel.droid.argo.sdk.api.model.gw;

/**
 * Setup authentication state
 */
public interface   ArgoGwAuthState {

    /**
     * Holds a single flag for the setup authentication state.
     */
    boolean isAuthenticated();

}
