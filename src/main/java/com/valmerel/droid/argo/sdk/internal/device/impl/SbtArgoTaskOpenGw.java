/*
 * Opens the lock through a gateway Bluetooth user with a caller-supplied description, using the
 * FL5 normal command handler. The constructor checks that all three arguments are non-null and
 * stores them. executeTask sends one openAdvWithCustomDesc command and returns null, so success
 * yields no value. Failures, checked ones included, pass out unchanged through rethrow.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.open.SbtOpenType;
import com.valmerel.io.simplybt.core.model.user.SbtUserDescription;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;

class SbtArgoTaskOpenGw extends AbstractSbtArgoDeviceIoTask<Void> {

    // OBJECT

    public static final boolean MASTER_MODE_REQUIRED = false;
    /**
     * FL_5 is declared as the minimum, matching the FL5 command handler that executeTask uses.
     */
    public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_5;

    private final SbtOpenType sbtOpenType;
    private final SbtUserId sbtBtGwUserId;
    private final SbtUserDescription sbtDesc;

    public SbtArgoTaskOpenGw(IArgoSbtDeviceIoHandler ioHandler,
                             SbtOpenType sbtOpenType, SbtUserId sbtBtGwUserId, SbtUserDescription sbtDesc) {
        super(ioHandler);

        ArgUtils.assertNotNull(sbtOpenType);
        ArgUtils.assertNotNull(sbtBtGwUserId);
        ArgUtils.assertNotNull(sbtDesc);

        this.sbtOpenType = sbtOpenType;
        this.sbtBtGwUserId = sbtBtGwUserId;
        this.sbtDesc = sbtDesc;
    }

    @Override
    public final Void executeTask() {
        try {
            this.ioHandler.getFl5NormalCmdHandler().openAdvWithCustomDesc(this.sbtOpenType, this.sbtBtGwUserId, this.sbtDesc);
            // Nothing from the device reply is kept; a failed open shows only as an exception.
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
        // The cast to T is erased, so the caught throwable itself is thrown; the RuntimeException
        // return type exists only for the caller's throw statement.
        throw (T) thrown;
    }
}
