/*
 * Reads the queued log notification entries for one user through the FL5 normal command handler
 * and returns them as an ArgoLogEntriesBlock built by the handler's log model adapter. A command
 * failure with status 64 becomes CMD_EC_LNS_DENIED; other command failures are rethrown unchanged.
 * The task runs without master mode and needs feature level FL_5.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode;
import com.valmerel.droid.argo.sdk.api.model.log.ArgoLogEntriesBlock;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl5NormalCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.log.SbtLogEntriesReadResponse;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;

import lombok.SneakyThrows;

class SbtArgoTaskLogNotifDequeue extends AbstractSbtArgoDeviceIoTask<ArgoLogEntriesBlock> {

    public static final boolean MASTER_MODE_REQUIRED;

    public static final SbtFeatureLevel FEATURE_LEVEL_MIN;

    /**
     * User whose notification queue is read; asserted non-null in the constructor.
     */
    private final SbtUserId sbtBtGwUserId;

    public SbtArgoTaskLogNotifDequeue(IArgoSbtDeviceIoHandler ioHandler, SbtUserId sbtBtGwUserId) {
        super(ioHandler);

        ArgUtils.assertNotNull(sbtBtGwUserId);
        this.sbtBtGwUserId = sbtBtGwUserId;
    }

    @Override
    @SneakyThrows
    public final Object executeTask() {
        final IArgoSbtDeviceIoHandler ioHandler = this.ioHandler;

        final ISbtClientFl5NormalCmdHandler fl5NormalCmdHandler = ioHandler.getFl5NormalCmdHandler();
        final SbtLogEntriesReadResponse readResponse;
        try {
            readResponse = fl5NormalCmdHandler.readLogNotification(sbtBtGwUserId);
        } catch (final SbtClientCmdFailureException e) {
            final int cmdStatusCode = e.getCmdStatus().getValue();
            // Only status 64 is translated; any other code rethrows the original command
            // exception.
            switch(cmdStatusCode) {
                case 64:
                    throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.CMD_EC_LNS_DENIED,
                        e.getMessage(), e);
                default:
                    throw e;
            }
        }

        // The response's entries and its isMoreAvailable flag are passed to the adapter unchanged,
        // with a fixed 0 as the first argument, so one call wraps exactly one device response.
        return ioHandler.getLogModelAdapter().wrapLogEntriesBlock(
            0, readResponse.isMoreAvailable(), readResponse.getEntries());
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
