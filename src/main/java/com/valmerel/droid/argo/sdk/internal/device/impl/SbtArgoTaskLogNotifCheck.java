/*
 * Asks the device, through the FL5 normal command handler, for the log notification slot index
 * registered for one user and returns it as an Integer. Command failures with status 7 or 64 are
 * mapped to CMD_EC_LNS_DENIED, and any other command failure is rethrown unchanged. The task does
 * not need master mode but needs feature level FL_5.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl5NormalCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.log.SbtLogNotifSlotIdx;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;

import lombok.SneakyThrows;

class SbtArgoTaskLogNotifCheck extends AbstractSbtArgoDeviceIoTask<Integer> {

    public static final boolean MASTER_MODE_REQUIRED;

    public static final SbtFeatureLevel FEATURE_LEVEL_MIN;

    /**
     * User whose registration is queried; the constructor asserts it is non-null.
     */
    private final SbtUserId sbtBtGwUserId;

    public SbtArgoTaskLogNotifCheck(IArgoSbtDeviceIoHandler ioHandler, SbtUserId sbtBtGwUserId) {
        super(ioHandler);

        ArgUtils.assertNotNull(sbtBtGwUserId);
        this.sbtBtGwUserId = sbtBtGwUserId;
    }

    @Override
    @SneakyThrows
    public final Object executeTask() {
        final IArgoSbtDeviceIoHandler ioHandler = this.ioHandler;

        final ISbtClientFl5NormalCmdHandler fl5NormalCmdHandler = ioHandler.getFl5NormalCmdHandler();
        final SbtLogNotifSlotIdx slotIdx;

        try {
            slotIdx = fl5NormalCmdHandler.checkLogNotificationRegistration(sbtBtGwUserId);
        } catch (final SbtClientCmdFailureException e) {
            final int cmdStatusCode = e.getCmdStatus().getValue();
            // Only the two listed status codes are translated; other codes rethrow the original
            // exception, which @SneakyThrows lets pass without a throws clause.
            switch (cmdStatusCode) {
                case 7:
                case 64:
                    throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.CMD_EC_LNS_DENIED, e.getMessage(), e);
                default:
                    throw e;
            }
        }

        // The slot index is unwrapped to its int value and boxed as the task's Object result.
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
        MASTER_MODE_REQUIRED = false;
        FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_5;
    }

}
