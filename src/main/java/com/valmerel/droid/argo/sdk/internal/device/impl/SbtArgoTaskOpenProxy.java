/*
 * Opens the lock on behalf of a proxied user through a gateway Bluetooth user, and returns the
 * description of the user the device reports. The constructor requires the open type and both user
 * ids to be non-null. The RFID UID may be null and is passed on as given. executeTask sends one
 * FL5 proxyOpen command with all four values and turns the returned user into a description
 * string.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.open.SbtOpenType;
import com.valmerel.io.simplybt.core.model.rfid.SbtRfidUid;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;

class SbtArgoTaskOpenProxy extends AbstractSbtArgoDeviceIoTask<String> {

    // OBJECT

    public static final boolean MASTER_MODE_REQUIRED = false;
    public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_5;

    private final SbtOpenType sbtOpenType;
    private final SbtUserId sbtBtGwUserId;
    private final SbtUserId sbtProxiedUserId;
    /**
     * Not checked in the constructor, so a null value reaches proxyOpen unchanged.
     */
    private final SbtRfidUid sbtProxiedUserRfidUid;

    public SbtArgoTaskOpenProxy(IArgoSbtDeviceIoHandler ioHandler, SbtOpenType sbtOpenType,
                                SbtUserId sbtBtGwUserId, SbtUserId sbtProxiedUserId, SbtRfidUid sbtProxiedUserRfidUid) {
        super(ioHandler);

        ArgUtils.assertNotNull(sbtOpenType);
        ArgUtils.assertNotNull(sbtBtGwUserId);
        ArgUtils.assertNotNull(sbtProxiedUserId);

        this.sbtOpenType = sbtOpenType;
        this.sbtBtGwUserId = sbtBtGwUserId;
        this.sbtProxiedUserId = sbtProxiedUserId;
        this.sbtProxiedUserRfidUid = sbtProxiedUserRfidUid;
    }

    @Override
    public final String executeTask() {
        try {
            final SbtUser sbtUserOut = this.ioHandler.getFl5NormalCmdHandler()
                    .proxyOpen(this.sbtOpenType, this.sbtBtGwUserId, this.sbtProxiedUserId, this.sbtProxiedUserRfidUid);
            // A returned user without a description yields an empty string, never null.
            final String resultDesc = sbtUserOut.hasDescription() ? sbtUserOut.getDescription().getValue() : "";
            return resultDesc;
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
        // Because the cast is erased, the caught throwable is thrown as is, and callers can still
        // write throw rethrow(...) thanks to the RuntimeException return type.
        throw (T) thrown;
    }
}
