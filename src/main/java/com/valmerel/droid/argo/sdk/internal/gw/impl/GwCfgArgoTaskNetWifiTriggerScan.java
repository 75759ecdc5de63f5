/*
 * Asks the gateway to start a Wi-Fi scan on one named interface and returns once the trigger
 * command returns; the results are read afterwards by the scan-results task.
 */
package com.valmerel.droid.argo.sdk.internal.gw.impl;

import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandler;

class GwCfgArgoTaskNetWifiTriggerScan extends AbstractArgoGwCfgIoTask<Void> {

    private final String netIntfName;

    public GwCfgArgoTaskNetWifiTriggerScan(final IArgoGwCfgIoHandler ioHandler, String netIntfName) {
        super(ioHandler);

        // The name is checked at construction rather than in execute.
        ArgUtils.assertStringNotEmpty(netIntfName);
        this.netIntfName = netIntfName;
    }

    @Override
    public final Void execute() {
        try {
            IGwCfgClientCmdHandler cmdHandler = ioHandler.getCmdHandler();
            cmdHandler.triggerNetworkWifiScan(netIntfName);
            return null;
        } catch (Throwable e) {
            // Failures of the trigger propagate with their original type.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
