/*
 * Removes the log notification registration of one user through the FL5 master command handler and
 * returns null for its Void result type. A command failure with status 64 becomes
 * CMD_EC_LNS_DENIED; any other command failure is rethrown as is. Unlike the clear-queue task,
 * which runs in normal mode, this one needs master mode; both need feature level FL_5.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl5MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;

import lombok.SneakyThrows;

class SbtArgoTaskLogNotifUnregister extends AbstractSbtArgoDeviceIoTask<Void> {

    public static final boolean MASTER_MODE_REQUIRED;

    public static final SbtFeatureLevel FEATURE_LEVEL_MIN;

    /**
     * User whose registration is removed; asserted non-null at construction.
     */
    private final SbtUserId sbtBtGwUserId;

    public SbtArgoTaskLogNotifUnregister(IArgoSbtDeviceIoHandler ioHandler, SbtUserId sbtBtGwUserId) {
        super(ioHandler);

        ArgUtils.assertNotNull(sbtBtGwUserId);
        this.sbtBtGwUserId = sbtBtGwUserId;
    }

    @Override
    @SneakyThrows
    public final Object executeTask() {
        final IArgoSbtDeviceIoHandler ioHandler = this.ioHandler;

        final ISbtClientFl5MasterCmdHandler fl5MasterCmdHandler = ioHandler.getFl5MasterCmdHandler();
        try {
            fl5MasterCmdHandler.unregisterLogNotification(sbtBtGwUserId);
        } catch (final SbtClientCmdFailureException e) {
            final int cmdStatusCode = e.getCmdStatus().getValue();
            // Only status 64 is translated; other status codes rethrow the original command
            // exception.
            switch (cmdStatusCode) {
                case 64:
                    throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.CMD_EC_LNS_DENIED, e.getMessage(), e);
                default:
                    throw e;
            }
        }

        // Success returns nothing; failures always leave by exception.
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
        MASTER_MODE_REQUIRED = true;
        FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_5;
    }

}
