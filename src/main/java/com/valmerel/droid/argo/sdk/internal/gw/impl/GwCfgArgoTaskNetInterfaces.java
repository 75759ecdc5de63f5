/*
 * Lists the gateway's network interfaces. The command handler returns the raw interface records,
 * and the model adapter converts each one into the public ArgoGwNetInterfaceInfo type, keeping
 * their order.
 */
package com.valmerel.droid.argo.sdk.internal.gw.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetInterfaceInfo;
import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoHandler;
import com.valmerel.droid.argo.sdk.internal.model.gw.IArgoGwCfgModelAdapter;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandler;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetInterfaceInfo;

class GwCfgArgoTaskNetInterfaces extends AbstractArgoGwCfgIoTask<ArgoGwNetInterfaceInfo[]> {

    protected GwCfgArgoTaskNetInterfaces(final IArgoGwCfgIoHandler ioHandler) {
        super(ioHandler);
    }

    @Override
    public final ArgoGwNetInterfaceInfo[] execute() {
        try {
            IArgoGwCfgIoHandler ioHandler = this.ioHandler;
            IGwCfgClientCmdHandler cmdHandler = ioHandler.getCmdHandler();
            GwCfgNetInterfaceInfo[] intfInfoArray = cmdHandler.getNetworkInterfaces();
            int len = intfInfoArray.length;
            // The result array has exactly the raw array's length, so an empty interface list
            // yields an empty array, not null.
            ArgoGwNetInterfaceInfo[] result = new ArgoGwNetInterfaceInfo[len];
            IArgoGwCfgModelAdapter modelAdapter = ioHandler.getModelAdapter();
            // Index i of the result always wraps index i of the raw array.
            for (int i = 0; i < len; i++) {
                result[i] = modelAdapter.wrapNetInterfaceInfo(intfInfoArray[i]);
            }
            return result;
        } catch (Throwable e) {
            // A failure part way through the loop discards the partly filled array; the caller
            // sees only the thrown error.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
