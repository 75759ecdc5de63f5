/*
 * Clears the user lists on the device with a single FL2 master-mode command and returns nothing.
 * The task takes nothing beyond the I/O handler, declares master mode and FL_2 as requirements,
 * and passes any failure out unchanged through rethrow.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;

class SbtArgoTaskUserClearList extends AbstractSbtArgoDeviceIoTask<Void> {

    // OBJECT

    public static final boolean MASTER_MODE_REQUIRED = true;
    public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_2;

    public SbtArgoTaskUserClearList(IArgoSbtDeviceIoHandler ioHandler) throws IllegalArgumentException {
        super(ioHandler);
    }

    @Override
    public final Void executeTask() {
        try {
            final ISbtClientFl2MasterCmdHandler sbtMasterCmdHandlerFl2 = this.ioHandler.getFl2MasterCmdHandler();
            // The task passes no arguments to this command, so every run sends the same request
            // whatever the caller's state.
            sbtMasterCmdHandlerFl2.clearUserLists();
            return null;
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
        // Because of the erased cast the original throwable leaves as is; the return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
