/*
 * Opens the lock with a virtual credential built from an OEM login password and a Bluetooth user's
 * id, options and description, and returns a description for the user. The constructor rejects a
 * non-Bluetooth user and any user lacking a description or options, because executeTask reads both
 * without checking. executeTask sends one FL3 openAdvWithVirtualCred command. It prefers the
 * description in the device's reply and falls back to the one supplied.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.login.SbtOemLoginPwd;
import com.valmerel.io.simplybt.core.model.open.SbtOpenType;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;

class SbtArgoTaskOpenVirtual extends AbstractSbtArgoDeviceIoTask<String> {

    // OBJECT

    public static final boolean MASTER_MODE_REQUIRED = false;
    public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_3;

    private final SbtOemLoginPwd sbtLoginPwd;
    private final SbtOpenType sbtOpenType;
    private final SbtUser sbtBtUser;

    public SbtArgoTaskOpenVirtual(IArgoSbtDeviceIoHandler ioHandler,
                                  SbtOpenType sbtOpenType, SbtOemLoginPwd sbtLoginPwd, SbtUser sbtBtUser) {
        super(ioHandler);

        ArgUtils.assertNotNull(sbtOpenType);
        ArgUtils.assertNotNull(sbtLoginPwd);
        ArgUtils.assertNotNull(sbtBtUser);

        if (!SbtUserType.BLUETOOTH.equals(sbtBtUser.getId().getType())) {
            throw new IllegalArgumentException("invalid user type: " + sbtBtUser.getId());
        }

        // Both checks guard executeTask, which calls getDescription and getOptions directly and
        // also uses the supplied description as a fallback result.
        if (!sbtBtUser.hasDescription()) {
            throw new IllegalArgumentException("description not set");
        }

        if (!sbtBtUser.hasOptions()) {
            throw new IllegalArgumentException("options not set");
        }

        this.sbtLoginPwd = sbtLoginPwd;
        this.sbtBtUser = sbtBtUser;
        this.sbtOpenType = sbtOpenType;
    }

    @Override
    public final String executeTask() {
        try {
            final SbtUser sbtUserOut = this.ioHandler.getFl3NormalCmdHandler()
                    .openAdvWithVirtualCred(
                            this.sbtOpenType, this.sbtLoginPwd,
                            sbtBtUser.getId(), sbtBtUser.getOptions(), sbtBtUser.getDescription());
            // If the device reply has no description, the caller's own description is returned;
            // the constructor check ensures that this fallback is always present.
            final String resultDesc = sbtUserOut.hasDescription() ?
                    sbtUserOut.getDescription().getValue() : sbtBtUser.getDescription().getValue();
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
        // The erased cast throws the caught throwable unchanged, checked or not, while the
        // RuntimeException return type keeps throw rethrow(...) valid at the call site.
        throw (T) thrown;
    }
}
