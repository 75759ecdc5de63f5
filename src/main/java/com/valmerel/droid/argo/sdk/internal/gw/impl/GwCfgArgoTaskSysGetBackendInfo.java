/*
 * Fetches the gateway's system backend information through the command handler and returns it
 * converted to the public ArgoGwSysBackendInfo model by the model adapter. The ping task sends the
 * same request but keeps only whether it succeeded.
 */
package com.valmerel.droid.argo.sdk.internal.gw.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwSysBackendInfo;
import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoHandler;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandler;
import com.valmerel.io.gwcfg.core.model.system.GwCfgSysBackendInfo;

class GwCfgArgoTaskSysGetBackendInfo extends AbstractArgoGwCfgIoTask<ArgoGwSysBackendInfo> {

    protected GwCfgArgoTaskSysGetBackendInfo(final IArgoGwCfgIoHandler ioHandler) {
        super(ioHandler);
    }

    @Override
    public final ArgoGwSysBackendInfo execute() {
        try {
            IArgoGwCfgIoHandler ioHandler = this.ioHandler;
            IGwCfgClientCmdHandler cmdHandler = ioHandler.getCmdHandler();
            GwCfgSysBackendInfo sysInfo = cmdHandler.getSystemBackendInfo();
            return ioHandler.getModelAdapter().wrapSysBackendInfo(sysInfo);
        } catch (Throwable e) {
            // Unlike in the ping task, a command timeout gets no special handling here; it
            // propagates with its original type.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
