/*
 * Replaces a Bluetooth user's extra PIN on the device by sending the old PIN together with the new
 * one in a single FL2 updateBtUser command. The constructor requires all three values to be
 * non-null and the id to have type BLUETOOTH. No master mode is needed and nothing is returned on
 * success. Failures pass out unchanged through rethrow.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;

class SbtArgoTaskUserChangePin extends AbstractSbtArgoDeviceIoTask<Void> {

    // OBJECT

    public static final boolean MASTER_MODE_REQUIRED = false;
    public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_2;

    private final SbtUserId sbtBtUserId;
    private final SbtUserExtraPin sbtPinOld;
    private final SbtUserExtraPin sbtPinNew;

    public SbtArgoTaskUserChangePin(IArgoSbtDeviceIoHandler ioHandler,
                                    SbtUserId sbtBtUserId, SbtUserExtraPin sbtPinOld, SbtUserExtraPin sbtPinNew) {
        super(ioHandler);

        ArgUtils.assertNotNull(sbtBtUserId);
        // Both PINs must be non-null objects; no EMPTY substitute is made here, so a caller
        // without a PIN must pass one explicitly.
        ArgUtils.assertNotNull(sbtPinOld);
        ArgUtils.assertNotNull(sbtPinNew);
        if (!SbtUserType.BLUETOOTH.equals(sbtBtUserId.getType())) {
            throw new IllegalArgumentException("invalid user id");
        }

        this.sbtBtUserId = sbtBtUserId;
        this.sbtPinOld = sbtPinOld;
        this.sbtPinNew = sbtPinNew;
    }

    @Override
    public final Void executeTask() {
        try {
            this.ioHandler.getFl2NormalCmdHandler()
                    .updateBtUser(this.sbtBtUserId, this.sbtPinOld, this.sbtPinNew);
            // Void tasks return null; a failed update shows only as an exception.
            return null;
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
        // The caught throwable is thrown unchanged through the erased cast; the declared return
        // type exists only for the caller's throw.
        throw (T) thrown;
    }
}
