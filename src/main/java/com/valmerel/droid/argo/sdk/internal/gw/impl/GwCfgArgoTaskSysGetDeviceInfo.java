/*
 * Fetches the gateway's system device information and returns it converted to the public
 * ArgoGwSysDeviceInfo model; the raw device record from the command handler is never returned
 * directly.
 */
package com.valmerel.droid.argo.sdk.internal.gw.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwSysDeviceInfo;
import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoHandler;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandler;
import com.valmerel.io.gwcfg.core.model.system.GwCfgSysDeviceInfo;

class GwCfgArgoTaskSysGetDeviceInfo extends AbstractArgoGwCfgIoTask<ArgoGwSysDeviceInfo> {

    protected GwCfgArgoTaskSysGetDeviceInfo(final IArgoGwCfgIoHandler ioHandler) {
        super(ioHandler);
    }

    @Override
    public final ArgoGwSysDeviceInfo execute() {
        try {
            // Both the command handler and the model adapter are taken from this one local
            // reference.
            IArgoGwCfgIoHandler ioHandler = this.ioHandler;
            IGwCfgClientCmdHandler cmdHandler = ioHandler.getCmdHandler();
            GwCfgSysDeviceInfo sysDeviceInfo = cmdHandler.getSystemDeviceInfo();
            return ioHandler.getModelAdapter().wrapSysDeviceInfo(sysDeviceInfo);
        } catch (Throwable e) {
            // Failures in the request or in the conversion reach the caller unwrapped.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
