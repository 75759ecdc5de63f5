/*
 * Single-command task that returns the device's maximum payload size from the system command
 * handler. It fires no progress events and has no cancel check beyond the one call makes at start.
 */
package com.valmerel.io.csr.client.task.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.client.cmd.ICsrClientSystemCmdHandler;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.client.task.exception.CsrClientTaskException;

public class DefaultCsrClientGetMaxPayloadSizeTask 
extends AbstractCsrClientTask<Integer> {

    public final ICsrClientSystemCmdHandler systemCmdHandler;

    public DefaultCsrClientGetMaxPayloadSizeTask(
            ICsrClientSystemCmdHandler systemCmdHandler)
    throws IllegalArgumentException {
        super();
        ArgUtils.assertNotNull(systemCmdHandler);
        this.systemCmdHandler = systemCmdHandler;
    }

    @Override
    public final Object execute()
    throws InterruptedException, CsrClientNotConnectedException,
           CsrClientCmdException, CsrClientTaskException {
        // The int result is autoboxed to Integer, matching the task's type parameter.
        return this.systemCmdHandler.getMaxPayloadSize();
    }

}
