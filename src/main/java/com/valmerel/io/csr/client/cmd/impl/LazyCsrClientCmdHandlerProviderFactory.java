/*
 * Builds lazy handler providers that all share one handler factory, giving each provider its own
 * execution strategy. A provider can be made from a connection, in which case the strategy comes
 * from the handler factory's own strategy factory, or from a strategy supplied directly.
 */
package com.valmerel.io.csr.client.cmd.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdExecutionStrategy;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdHandlerFactory;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdHandlerProvider;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdHandlerProviderFactory;
import com.valmerel.io.csr.client.conn.ICsrClientConnection;

public class LazyCsrClientCmdHandlerProviderFactory
        implements ICsrClientCmdHandlerProviderFactory {
    private final ICsrClientCmdHandlerFactory      cmdHandlerFactory;


    @Override
    public ICsrClientCmdHandlerProvider createCmdHandlerProvider(
            ICsrClientConnection csrClientConnection)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(csrClientConnection);

        // Derives the strategy for this connection and hands it to the overload below, so the
        // connection-based path ends in the same provider construction.
        return createCmdHandlerProvider(
                cmdHandlerFactory.getCmdExecutionStrategyFactory()
                        .createCmdExecutionStrategy(csrClientConnection));
    }

    @Override
    public ICsrClientCmdHandlerProvider createCmdHandlerProvider(
            ICsrClientCmdExecutionStrategy cmdExecutionStrategy)
            throws IllegalArgumentException {
        // A new provider per call; no provider is reused, and a null strategy is rejected by the
        // provider's constructor.
        return new LazyCsrClientCmdHandlerProvider(cmdExecutionStrategy,
                cmdHandlerFactory);
    }

    @Override
    public ICsrClientCmdHandlerFactory getCmdHandlerFactory() {
        return cmdHandlerFactory;
    }

    public LazyCsrClientCmdHandlerProviderFactory(
            ICsrClientCmdHandlerFactory cmdHandlerFactory)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(cmdHandlerFactory);

        this.cmdHandlerFactory = cmdHandlerFactory;
    }

}
