/*
 * Exposes the gateway library's authentication state through the SDK's public interface, reading
 * the answer from the wrapped library object on each call.
 */
package com.valmerel.droid.argo.sdk.internal.model.gw.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwAuthState;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.io.gwcfg.core.model.auth.GwCfgAuthState;

class GwCfgArgoGwAuthState
        extends AbstractArgoModelForeignEntityWrapper<GwCfgAuthState>
        implements ArgoGwAuthState {

    public GwCfgArgoGwAuthState(GwCfgAuthState foreignEntity) {
        super(foreignEntity);
    }

    @Override
    public boolean isAuthenticated() {
        return foreignEntity.isAuthenticated();
    }
}
