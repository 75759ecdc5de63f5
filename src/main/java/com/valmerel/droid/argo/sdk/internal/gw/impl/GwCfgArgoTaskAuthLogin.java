/*
 * Logs in to the gateway by passing the stored password to the command handler's login command.
 */
package com.valmerel.droid.argo.sdk.internal.gw.impl;

import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandler;

class GwCfgArgoTaskAuthLogin extends AbstractArgoGwCfgIoTask<Void> {

    private final String password;

    public GwCfgArgoTaskAuthLogin(final IArgoGwCfgIoHandler ioHandler, String password) {
        super(ioHandler);

        // The password is checked for emptiness when the task is built, before any command is
        // sent.
        ArgUtils.assertStringNotEmpty(password);
        this.password = password;
    }

    @Override
    public final Void execute() {
        try {
            IGwCfgClientCmdHandler cmdHandler = ioHandler.getCmdHandler();
            cmdHandler.performAuthLogin(password);
            return null;
        } catch (Throwable e) {
            // Exceptions from the login command reach the caller unwrapped, so callers can catch
            // the command handler's own exception types.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
