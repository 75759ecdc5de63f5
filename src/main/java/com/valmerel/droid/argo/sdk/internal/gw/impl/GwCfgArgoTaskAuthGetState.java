/*
 * Reads the gateway's authentication state through the command handler and converts it to the
 * public ArgoGwAuthState model via the handler's model adapter.
 */
package com.valmerel.droid.argo.sdk.internal.gw.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwAuthState;
import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoHandler;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandler;
import com.valmerel.io.gwcfg.core.model.auth.GwCfgAuthState;

class GwCfgArgoTaskAuthGetState extends AbstractArgoGwCfgIoTask<ArgoGwAuthState> {

    protected GwCfgArgoTaskAuthGetState(final IArgoGwCfgIoHandler ioHandler) {
        super(ioHandler);
    }

    @Override
    public final ArgoGwAuthState execute() {
        try {
            // The field is read once into a local, so the command handler and the model adapter
            // come from the same handler object.
            IArgoGwCfgIoHandler ioHandler = this.ioHandler;
            IGwCfgClientCmdHandler cmdHandler = ioHandler.getCmdHandler();
            GwCfgAuthState authState = cmdHandler.getAuthState();
            return ioHandler.getModelAdapter().wrapAuthState(authState);
        } catch (Throwable e) {
            // Any failure, including one raised while wrapping the state, leaves here as the same
            // throwable it was raised as.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
