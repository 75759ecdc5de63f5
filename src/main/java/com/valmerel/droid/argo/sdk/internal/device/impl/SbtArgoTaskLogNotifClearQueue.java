/*
 * Sends a clear-log-notification command for one user through the FL5 normal command handler and
 * returns null, matching the task's Void result type. A command failure with status 64 becomes
 * CMD_EC_LNS_DENIED, while every other command failure is rethrown as the original exception. No
 * master mode is required; feature level FL_5 is.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl5NormalCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;

import lombok.SneakyThrows;

class SbtArgoTaskLogNotifClearQueue extends AbstractSbtArgoDeviceIoTask<Void> {

    public static final boolean MASTER_MODE_REQUIRED;

    public static final SbtFeatureLevel FEATURE_LEVEL_MIN;

    /**
     * User whose notifications are cleared; asserted non-null at construction.
     */
    private final SbtUserId sbtBtGwUserId;

    public SbtArgoTaskLogNotifClearQueue(IArgoSbtDeviceIoHandler ioHandler, SbtUserId sbtBtGwUserId) {
        super(ioHandler);

        ArgUtils.assertNotNull(sbtBtGwUserId);
        this.sbtBtGwUserId = sbtBtGwUserId;
    }

    @Override
    @SneakyThrows
    public final Object executeTask() {
        final IArgoSbtDeviceIoHandler ioHandler = this.ioHandler;

        final ISbtClientFl5NormalCmdHandler fl5NormalCmdHandler = ioHandler.getFl5NormalCmdHandler();
        try {
            fl5NormalCmdHandler.clearLogNotification(sbtBtGwUserId);
        } catch (final SbtClientCmdFailureException e) {
            final int cmdStatusCode = e.getCmdStatus().getValue();
            // Only status 64 is translated here; unlike the check task, status 7 falls through to
            // the default branch and is rethrown.
            switch(cmdStatusCode) {
                case 64:
                    throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.CMD_EC_LNS_DENIED, e.getMessage(), e);
                default:
                    throw e;
            }
        }

        // Nothing is returned on success; a failure always leaves by exception.
        return null;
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
        MASTER_MODE_REQUIRED = false;
        FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_5;
    }

}
