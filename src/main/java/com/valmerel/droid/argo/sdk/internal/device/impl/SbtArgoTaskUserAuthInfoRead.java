/*
 * Reads the limited Bluetooth data the device holds for one Bluetooth user and returns it as an
 * ArgoUserBtAuthInfo. The constructor rejects a null id or one whose type is not BLUETOOTH.
 * executeTask sends a single FL2 readBtUser command, then converts the reply through the I/O
 * handler's user model adapter. The task needs no master mode and declares FL_0 as its minimum
 * level.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserBtAuthInfo;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserLimitedBtData;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;

class SbtArgoTaskUserAuthInfoRead extends AbstractSbtArgoDeviceIoTask<ArgoUserBtAuthInfo> {

    // OBJECT

    public static final boolean MASTER_MODE_REQUIRED = false;
    public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_0;

    private final SbtUserId sbtBtUserId;

    public SbtArgoTaskUserAuthInfoRead(IArgoSbtDeviceIoHandler ioHandler, SbtUserId sbtBtUserId) {
        super(ioHandler);

        ArgUtils.assertNotNull(sbtBtUserId);
        // Checked before storing, so executeTask only ever reads Bluetooth user ids.
        if (!SbtUserType.BLUETOOTH.equals(sbtBtUserId.getType())) {
            throw new IllegalArgumentException("invalid user id");
        }

        this.sbtBtUserId = sbtBtUserId;
    }

    @Override
    public final ArgoUserBtAuthInfo executeTask() {
        try {
            final IArgoSbtDeviceIoHandler sbtIoHandler = this.ioHandler;
            final SbtUserLimitedBtData sbtLimitedBtData =
                    sbtIoHandler.getFl2NormalCmdHandler().readBtUser(this.sbtBtUserId);
            // The conversion to the SDK model is delegated to the adapter; this task adds no
            // fields of its own.
            return sbtIoHandler.getUserModelAdapter().wrapUserLimitedBtData(sbtLimitedBtData);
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
        // The erased cast lets the caught throwable leave unchanged, and the RuntimeException
        // return type keeps throw rethrow(...) compiling.
        throw (T) thrown;
    }
}
