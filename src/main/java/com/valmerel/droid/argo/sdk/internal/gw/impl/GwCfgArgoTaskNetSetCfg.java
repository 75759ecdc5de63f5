/*
 * Applies a network interface configuration on the gateway by handing the stored
 * GwCfgNetInterfaceCfg to the command handler's set command.
 */
package com.valmerel.droid.argo.sdk.internal.gw.impl;

import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandler;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetInterfaceCfg;

class GwCfgArgoTaskNetSetCfg extends AbstractArgoGwCfgIoTask<Void> {

    private final GwCfgNetInterfaceCfg intfCfg;

    public GwCfgArgoTaskNetSetCfg(final IArgoGwCfgIoHandler ioHandler, GwCfgNetInterfaceCfg intfCfg) {
        super(ioHandler);

        // The configuration is checked for null when the task is built, not when it runs.
        ArgUtils.assertNotNull(intfCfg);
        this.intfCfg = intfCfg;
    }

    @Override
    public final Void execute() {
        try {
            IGwCfgClientCmdHandler cmdHandler = ioHandler.getCmdHandler();
            cmdHandler.setNetworkInterfaceCfg(intfCfg);
            return null;
        } catch (Throwable e) {
            // Whatever the set command throws reaches the caller with its original type.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
