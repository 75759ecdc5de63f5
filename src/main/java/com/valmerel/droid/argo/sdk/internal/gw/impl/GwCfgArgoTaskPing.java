/*
 * Checks whether the gateway answers by sending a backend-info request and ignoring its content. A
 * reply gives true, a command timeout gives false, and any other failure is rethrown.
 */
package com.valmerel.droid.argo.sdk.internal.gw.impl;

import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoHandler;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandler;
import com.valmerel.io.gwcfg.client.cmd.exception.GwCfgClientCmdTimeoutException;

class GwCfgArgoTaskPing extends AbstractArgoGwCfgIoTask<Boolean> {

    protected GwCfgArgoTaskPing(final IArgoGwCfgIoHandler ioHandler) {
        super(ioHandler);
    }

    @Override
    public final Boolean execute() {
        try {
            IGwCfgClientCmdHandler cmdHandler = ioHandler.getCmdHandler();
            try {
                // The reply itself is discarded; only whether the request completes matters.
                cmdHandler.getSystemBackendInfo();

                return Boolean.TRUE;
            } catch (GwCfgClientCmdTimeoutException e) {
                return Boolean.FALSE;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
