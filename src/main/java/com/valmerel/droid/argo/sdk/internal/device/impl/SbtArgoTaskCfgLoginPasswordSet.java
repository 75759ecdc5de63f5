/*
 * Device IO task that writes an OEM login password through the FL_2 master command handler. It
 * declares FL_2 as its minimum feature level and reports that it does not require master mode. Any
 * failure from the command handler is rethrown as is rather than wrapped.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.login.SbtOemLoginPwd;

class SbtArgoTaskCfgLoginPasswordSet extends AbstractSbtArgoDeviceIoTask<Void> {

    public final static boolean MASTER_MODE_REQUIRED = false;

    public final static SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_2;

    private final SbtOemLoginPwd sbtLoginPwd;

    public SbtArgoTaskCfgLoginPasswordSet(final IArgoSbtDeviceIoHandler deviceIoHandler, final SbtOemLoginPwd sbtLoginPwd) {
        super(deviceIoHandler);
        ArgUtils.assertNotNull(sbtLoginPwd);
        this.sbtLoginPwd = sbtLoginPwd;
    }

    @Override
    public final Void executeTask() {
        try {
            ioHandler.getFl2MasterCmdHandler().setOemLogin(sbtLoginPwd);
            return null;
        } catch (Throwable thrown) {
            // Writing throw here satisfies the compiler's return check; sneakyThrow itself never
            // returns normally.
            throw sneakyThrow(thrown);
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

    // rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at runtime, so the original throwable
        // propagates unchanged, checked or not.
        throw (T) thrown;
    }

}
