/*
 * Immutable flag telling whether authentication holds, set once in the constructor and read back
 * through isAuthenticated.
 */
package com.valmerel.io.gwcfg.core.model.auth;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;

public class GwCfgAuthState extends AbstractSimplePojo {

    private final boolean authenticated;

    public GwCfgAuthState( final boolean authenticated ) {
        this.authenticated = authenticated;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

}
