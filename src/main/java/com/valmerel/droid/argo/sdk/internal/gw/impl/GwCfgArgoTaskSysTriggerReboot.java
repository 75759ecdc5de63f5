/*
 * Asks the gateway to reboot through the command handler's reboot command and returns nothing once
 * that command returns.
 */
package com.valmerel.droid.argo.sdk.internal.gw.impl;

import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoHandler;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandler;

class GwCfgArgoTaskSysTriggerReboot extends AbstractArgoGwCfgIoTask<Void> {

    protected GwCfgArgoTaskSysTriggerReboot(final IArgoGwCfgIoHandler ioHandler) {
        super(ioHandler);
    }

    @Override
    public final Void execute() {
        try {
            IGwCfgClientCmdHandler cmdHandler = ioHandler.getCmdHandler();
            cmdHandler.triggerSystemReboot();
            return null;
        } catch (Throwable e) {
            // Any failure of the reboot request propagates with its original type, checked or not.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
