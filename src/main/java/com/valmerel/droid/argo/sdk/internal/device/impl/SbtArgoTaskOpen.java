/*
 * Opens the lock for a Bluetooth user and returns the user description the device sends back. The
 * device command is chosen by the feature level the connected device reports. The constructor
 * accepts only users whose id type is BLUETOOTH. executeTask then picks the user's extra PIN or an
 * empty one, reads the feature level from the I/O handler's info server, and sends either an FL2
 * open request or an FL4 whitelist open. Failures, checked ones included, leave through rethrow
 * unchanged.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.open.SbtOpenRequest;
import com.valmerel.io.simplybt.core.model.open.SbtOpenType;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;

class SbtArgoTaskOpen extends AbstractSbtArgoDeviceIoTask<String> {

    // OBJECT

    public static final boolean MASTER_MODE_REQUIRED = false;
    /**
     * FL_0 is declared as the minimum, so the task itself puts no level limit; executeTask adapts
     * the command to the level the device actually reports.
     */
    public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_0;

    private final SbtOpenType sbtOpenType;
    private final SbtUser sbtBtUser;

    public SbtArgoTaskOpen(IArgoSbtDeviceIoHandler ioHandler, SbtOpenType sbtOpenType, SbtUser sbtBtUser) {
        super(ioHandler);

        ArgUtils.assertNotNull(sbtOpenType);
        ArgUtils.assertNotNull(sbtBtUser);

        // A non-Bluetooth id is rejected here, at construction, so executeTask never has to check
        // the user type again.
        if (!SbtUserType.BLUETOOTH.equals(sbtBtUser.getId().getType())) {
            throw new IllegalArgumentException("invalid user type: " + sbtBtUser.getId());
        }

        this.sbtBtUser = sbtBtUser;
        this.sbtOpenType = sbtOpenType;
    }

    @Override
    public final String executeTask() {
        try {
            final SbtUserExtraPin sbtEffPin;
            // A user without an extra PIN is sent SbtUserExtraPin.EMPTY rather than null, so both
            // command paths always receive a PIN object.
            if (sbtBtUser.hasExtraPin()) {
                sbtEffPin = sbtBtUser.getExtraPin();
            } else {
                sbtEffPin = SbtUserExtraPin.EMPTY;
            }

            final IArgoSbtDeviceIoHandler sbtIoHandler = this.ioHandler;
            final SbtFeatureLevel sbtDevFeatureLevel = sbtIoHandler.getInfoServer().getFeatureLevel();

            final String resultDesc;
            // compareTo above zero means the device level orders before FL_5. For example, FL_3
            // takes the FL2 request path, while FL_0 and FL_5 both fall through to the FL4
            // whitelist open.
            if ((SbtFeatureLevel.FL_5.compareTo(sbtDevFeatureLevel) > 0) && !SbtFeatureLevel.FL_0.equals(sbtDevFeatureLevel)) {
                // below FL_5, but not FL_0
                final SbtOpenRequest sbtReq = new SbtOpenRequest(sbtBtUser.getId().getUuid(), this.sbtOpenType, sbtEffPin);
                resultDesc = sbtIoHandler.getFl2NormalCmdHandler().open(sbtReq).getUserDescription().getValue();
            } else {
                // FL_0, or FL_5 and above
                final SbtUser sbtUserOut = sbtIoHandler.getFl4NormalCmdHandler()
                        .openAdvWithWhitelistCred(this.sbtOpenType, sbtBtUser.getId(), sbtEffPin);
                // The FL4 reply may carry no description, in which case an empty string is
                // returned instead of null.
                resultDesc = sbtUserOut.hasDescription() ? sbtUserOut.getDescription().getValue() : "";
            }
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
        // The generic cast is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...) so the compiler
        // sees the catch block end.
        throw (T) thrown;
    }
}
