/*
 * Fetches Wi-Fi scan results for one named network interface. The command handler returns raw scan
 * records for that interface, and the model adapter converts each into the public
 * ArgoGwNetWifiScanResult type in the same order. This task only reads results; starting a scan is
 * done by the trigger-scan task.
 */
package com.valmerel.droid.argo.sdk.internal.gw.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiScanResult;
import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoHandler;
import com.valmerel.droid.argo.sdk.internal.model.gw.IArgoGwCfgModelAdapter;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandler;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiScanResult;

class GwCfgArgoTaskNetWifiGetScanResults extends AbstractArgoGwCfgIoTask<ArgoGwNetWifiScanResult[]> {

    private final String netIntfName;

    public GwCfgArgoTaskNetWifiGetScanResults(final IArgoGwCfgIoHandler ioHandler, String netIntfName) {
        super(ioHandler);

        // The interface name is checked for emptiness at construction and is then sent unchanged
        // with the request.
        ArgUtils.assertStringNotEmpty(netIntfName);

        this.netIntfName = netIntfName;
    }

    @Override
    public final ArgoGwNetWifiScanResult[] execute() {
        try {
            IArgoGwCfgIoHandler ioHandler = this.ioHandler;
            IGwCfgClientCmdHandler cmdHandler = ioHandler.getCmdHandler();
            GwCfgNetWifiScanResult[] result = cmdHandler.getNetworkWifiScanResults(netIntfName);
            int len = result.length;
            // The array is sized from the raw array, so zero scan results give an empty array.
            ArgoGwNetWifiScanResult[] scanResults = new ArgoGwNetWifiScanResult[len];
            IArgoGwCfgModelAdapter modelAdapter = ioHandler.getModelAdapter();
            for (int i = 0; i < len; i++) {
                scanResults[i] = modelAdapter.wrapNetWifiScanResult(result[i]);
            }
            return scanResults;
        } catch (Throwable e) {
            // An error from the command or from any single conversion aborts the whole call with
            // the original throwable.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
