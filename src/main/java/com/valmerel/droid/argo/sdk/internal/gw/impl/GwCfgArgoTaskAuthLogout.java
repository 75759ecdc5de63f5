/*
 * Ends the gateway's authenticated session by issuing the command handler's logout command; it
 * takes no arguments and returns nothing.
 */
package com.valmerel.droid.argo.sdk.internal.gw.impl;

import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoHandler;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandler;

class GwCfgArgoTaskAuthLogout extends AbstractArgoGwCfgIoTask<Void> {

    protected GwCfgArgoTaskAuthLogout(final IArgoGwCfgIoHandler ioHandler) {
        super(ioHandler);
    }

    @Override
    public final Void execute() {
        try {
            IGwCfgClientCmdHandler cmdHandler = ioHandler.getCmdHandler();
            cmdHandler.performAuthLogout();
            return null;
        } catch (Throwable e) {
            // The exception is rethrown as it is rather than wrapped, so a checked failure from
            // logout keeps its original type.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
