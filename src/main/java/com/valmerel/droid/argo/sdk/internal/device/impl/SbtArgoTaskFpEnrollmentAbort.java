/*
 * Tells the device, through the FL4 master command handler, to abort a fingerprint enrollment. The
 * task needs feature level FL_4 and master mode, and it returns no value.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;

class SbtArgoTaskFpEnrollmentAbort extends AbstractSbtArgoDeviceIoTask<Void> {

    public static final boolean MASTER_MODE_REQUIRED = true;
    public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_4;

    @Override
    public final
    SbtFeatureLevel getRequiredFeatureLevel() {
        return FEATURE_LEVEL_MIN;
    }

    @Override
    public final boolean requiresMasterMode() {
        return MASTER_MODE_REQUIRED;
    }

    //--------------------------------------------------------------------------

    protected SbtArgoTaskFpEnrollmentAbort(final IArgoSbtDeviceIoHandler ioHandler) {
        super(ioHandler);
    }

    @Override
    public final Object executeTask() {
        try {
            // On success the result is null, and any failure propagates unchanged through
            // sneakyThrow.
            ioHandler.getFl4MasterCmdHandler().abortFingerprintEnrollment();
            return null;

        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable, and the return type serves only the throw
        // expression at the call site.
        throw (T) thrown;
    }
}
