/*
 * Registers one user for log notifications through the FL5 master command handler and returns the
 * slot index the device assigns, as an Integer. A command failure with status 8 becomes
 * CMD_EC_LNS_NO_FREE_SLOTS; other command failures are rethrown unchanged. The task needs master
 * mode and feature level FL_5.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl5MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.log.SbtLogNotifSlotIdx;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;

import lombok.SneakyThrows;

class SbtArgoTaskLogNotifRegister extends AbstractSbtArgoDeviceIoTask<Integer> {

    public static final boolean MASTER_MODE_REQUIRED;

    public static final SbtFeatureLevel FEATURE_LEVEL_MIN;

    /**
     * User to register; the constructor asserts it is non-null.
     */
    private final SbtUserId sbtBtGwUserId;

    public SbtArgoTaskLogNotifRegister(IArgoSbtDeviceIoHandler ioHandler, SbtUserId sbtBtGwUserId) {
        super(ioHandler);

        ArgUtils.assertNotNull(sbtBtGwUserId);
        this.sbtBtGwUserId = sbtBtGwUserId;
    }

    @Override
    @SneakyThrows
    public final Object executeTask() {
        final IArgoSbtDeviceIoHandler ioHandler = this.ioHandler;

        final ISbtClientFl5MasterCmdHandler fl5MasterCmdHandler = ioHandler.getFl5MasterCmdHandler();
        final SbtLogNotifSlotIdx slotIdx;

        try {
            slotIdx = fl5MasterCmdHandler.registerLogNotification(sbtBtGwUserId);
        } catch (final SbtClientCmdFailureException e) {
            final int cmdStatusCode = e.getCmdStatus().getValue();
            // Status 8 is the only code translated; every other code rethrows the original
            // exception through @SneakyThrows.
            switch (cmdStatusCode) {
                case 8:
                    throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.CMD_EC_LNS_NO_FREE_SLOTS,
                        e.getMessage(), e);
                default:
                    throw e;
            }
        }

        // The slot index wrapper is unwrapped to its int value and boxed as the Object result.
        return slotIdx.getValue();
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
