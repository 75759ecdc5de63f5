/*
 * Checks whether the device answers an FL2 master-mode ping and reports the outcome as a Boolean.
 * A timeout from the ping is caught and turned into false. Any other failure leaves through
 * rethrow unchanged. The task declares master mode and level FL_2 as its requirements.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdTimeoutException;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;

class SbtArgoTaskPing extends AbstractSbtArgoDeviceIoTask<Boolean> {

    // OBJECT

    public static final boolean MASTER_MODE_REQUIRED = true;
    public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_2;

    protected SbtArgoTaskPing(final IArgoSbtDeviceIoHandler ioHandler) {
        super(ioHandler);
    }

    @Override
    public final Boolean executeTask() {
        try {
            final ISbtClientFl2MasterCmdHandler sbtMasterCmdHandlerFl2 = ioHandler.getFl2MasterCmdHandler();

            boolean pingSuccess;
            try {
                sbtMasterCmdHandlerFl2.ping();
                // Reached only when ping returns normally.
                pingSuccess = true;
            } catch (final SbtClientCmdTimeoutException e) {
                pingSuccess = false;
            }

            return pingSuccess;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final SbtFeatureLevel getRequiredFeatureLevel() {
        return FEATURE_LEVEL_MIN;
    }

    @Override
    public final boolean requiresMasterMode() {
        return MASTER_MODE_REQUIRED;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The caught throwable is thrown as is through the erased cast; the return type only
        // satisfies the compiler at the throw site.
        throw (T) thrown;
    }
}
