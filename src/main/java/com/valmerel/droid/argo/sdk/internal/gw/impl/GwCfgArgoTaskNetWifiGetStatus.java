/*
 * Reads the Wi-Fi status of one named network interface from the gateway and converts the raw
 * status to the public ArgoGwNetWifiStatus model through the handler's model adapter.
 */
package com.valmerel.droid.argo.sdk.internal.gw.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiStatus;
import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandler;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiStatus;

class GwCfgArgoTaskNetWifiGetStatus extends AbstractArgoGwCfgIoTask<ArgoGwNetWifiStatus> {

    private final String netIntfName;

    public GwCfgArgoTaskNetWifiGetStatus(final IArgoGwCfgIoHandler ioHandler, String netIntfName) {
        super(ioHandler);

        // The name is checked for emptiness at construction; execute sends it unchanged.
        ArgUtils.assertStringNotEmpty(netIntfName);
        this.netIntfName = netIntfName;
    }

    @Override
    public final ArgoGwNetWifiStatus execute() {
        try {
            // The handler is read once into a local, so the command handler and the model adapter
            // are taken from the same object.
            IArgoGwCfgIoHandler ioHandler = this.ioHandler;
            IGwCfgClientCmdHandler cmdHandler = ioHandler.getCmdHandler();
            GwCfgNetWifiStatus wifiStatus = cmdHandler.getNetworkWifiStatus(netIntfName);
            return ioHandler.getModelAdapter().wrapNetWifiStatus(wifiStatus);
        } catch (Throwable e) {
            // The exception is rethrown unwrapped, keeping the command handler's own exception
            // types.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
