/*
 * Removes every log notification registration on the device through the FL5 master command handler
 * and reports the outcome as a Boolean. Success returns true; a command failure with status 7
 * returns false instead of throwing, and any other failure is rethrown. The task needs master mode
 * and feature level FL_5, and it takes no user ID.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl5MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;

import lombok.SneakyThrows;

class SbtArgoTaskLogNotifClearRegs extends AbstractSbtArgoDeviceIoTask<Boolean> {

    public static final boolean MASTER_MODE_REQUIRED;

    public static final SbtFeatureLevel FEATURE_LEVEL_MIN;

    protected SbtArgoTaskLogNotifClearRegs(final IArgoSbtDeviceIoHandler ioHandler) {
        super(ioHandler);
    }

    @Override
    @SneakyThrows
    public final Object executeTask() {
        final IArgoSbtDeviceIoHandler ioHandler = this.ioHandler;
        final ISbtClientFl5MasterCmdHandler fl5MasterCmdHandler = ioHandler.getFl5MasterCmdHandler();
        try {
            fl5MasterCmdHandler.clearLogNotificationRegistrations();
            return true;
        } catch (final SbtClientCmdFailureException e) {
            final int cmdStatusCode = e.getCmdStatus().getValue();
            // Status 7 is the only failure turned into a normal result, so callers see false for
            // it and an exception for every other status code.
            switch (cmdStatusCode) {
                case 7:
                    return false;
                default:
                    throw e;
            }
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
    static {
        MASTER_MODE_REQUIRED = true;
        FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_5;
    }

}
