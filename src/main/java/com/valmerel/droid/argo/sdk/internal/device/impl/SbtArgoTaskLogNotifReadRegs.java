/*
 * Reads all log notification registrations from the device through the FL5 master command handler
 * and returns them as an array of pairs, each holding the SDK user ID and the slot index. A
 * command failure with status 7 yields an empty array, and any other command failure is rethrown.
 * The task needs master mode and feature level FL_5.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import android.util.Pair;

import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.droid.argo.sdk.internal.model.user.IArgoSbtUserModelAdapter;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl5MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.user.SbtUserLogNotifRegistration;

import lombok.SneakyThrows;

class SbtArgoTaskLogNotifReadRegs extends AbstractSbtArgoDeviceIoTask<Pair<ArgoUserId, Integer>[]> {

    public static final boolean MASTER_MODE_REQUIRED;

    public static final SbtFeatureLevel FEATURE_LEVEL_MIN;

    protected SbtArgoTaskLogNotifReadRegs(final IArgoSbtDeviceIoHandler ioHandler) {
        super(ioHandler);
    }

    @Override
    @SneakyThrows
    public final Object executeTask() {
        final IArgoSbtDeviceIoHandler ioHandler = this.ioHandler;
        final ISbtClientFl5MasterCmdHandler fl5MasterCmdHandler = ioHandler.getFl5MasterCmdHandler();

        final SbtUserLogNotifRegistration[] sbtLnsRegistrations;
        try {
            sbtLnsRegistrations = fl5MasterCmdHandler.readLogNotificationRegistrations();
        } catch (final SbtClientCmdFailureException e) {
            final int cmdStatusCode = e.getCmdStatus().getValue();
            switch (cmdStatusCode) {
                case 7:
                    // means: no LNS registrations
                    @SuppressWarnings("unchecked")
                    final Pair<ArgoUserId, Integer>[] emptyLnsRegistrations = new Pair[0];

                    // On this path the result is a zero-length array, not null.
                    return emptyLnsRegistrations;
                default:
                    throw e;
            }
        }

        // Generic arrays cannot be created directly in Java, so a raw Pair array of the same
        // length is allocated and the unchecked conversion is suppressed.
        @SuppressWarnings("unchecked")
        final Pair<ArgoUserId, Integer>[] lnsRegistrations = new Pair[sbtLnsRegistrations.length];

        final IArgoSbtUserModelAdapter userModelAdapter = ioHandler.getUserModelAdapter();
        // Output element i comes from input registration i, so order and length match the device's
        // list; the user ID is converted by the user model adapter and the slot index is unwrapped
        // to an int.
        for (int i = 0; i < sbtLnsRegistrations.length; ++i) {
            lnsRegistrations[i] = Pair.create(
                userModelAdapter.wrapUserId(sbtLnsRegistrations[i].getUserId()),
                sbtLnsRegistrations[i].getLogNotifSlotIdx().getValue());
        }

        return lnsRegistrations;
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
