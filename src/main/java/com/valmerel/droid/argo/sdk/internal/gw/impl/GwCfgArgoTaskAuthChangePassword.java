/*
 * Sends a password change request to the gateway through the I/O handler's command handler and
 * returns nothing on success.
 */
package com.valmerel.droid.argo.sdk.internal.gw.impl;

import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandler;
import com.valmerel.io.gwcfg.core.model.auth.GwCfgAuthPwdChangeRequest;

class GwCfgArgoTaskAuthChangePassword extends AbstractArgoGwCfgIoTask<Void> {

    private final GwCfgAuthPwdChangeRequest pwdChangeRequest;

    public GwCfgArgoTaskAuthChangePassword(final IArgoGwCfgIoHandler ioHandler, GwCfgAuthPwdChangeRequest pwdChangeRequest) {
        super(ioHandler);

        // A null request is rejected when the task is built, not when it runs.
        ArgUtils.assertNotNull(pwdChangeRequest);
        this.pwdChangeRequest = pwdChangeRequest;
    }

    @Override
    public final Void execute() {
        try {
            IGwCfgClientCmdHandler cmdHandler = ioHandler.getCmdHandler();
            cmdHandler.changeAuthPassword(pwdChangeRequest);
            return null;
        } catch (Throwable e) {
            // T is inferred as RuntimeException here, so the compiler accepts the call. The
            // unchecked cast is erased, and the original throwable, checked or not, propagates
            // unchanged. The outer throw only tells the compiler this line never completes.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
