/*
 * Creates, for each connection, a default execution strategy wrapped in a retrying strategy that
 * uses the retry settings current at creation time.
 */
package com.valmerel.io.csr.client.cmd.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdExecutionStrategy;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdExecutionStrategyFactory;
import com.valmerel.io.csr.client.conn.ICsrClientConnection;

/**
 * Factory producing {@link RetryingCsrClientCmdExecutionStrategy} instances
 * which are stacked to {@link DefaultCsrClientCmdExecutionStrategy} instances.
 *
 */
public class RetryingCsrClientCmdExecutionStrategyFactory
        implements ICsrClientCmdExecutionStrategyFactory {
    /**
     * Starts as the shared DEFAULT settings; replacing it later changes only strategies created
     * afterwards, since each strategy keeps the object it got.
     */
    public  CsrClientCmdRetrySettings retrySettings =
            CsrClientCmdRetrySettings.DEFAULT;


    @Override
    public ICsrClientCmdExecutionStrategy createCmdExecutionStrategy(
            ICsrClientConnection csrClientConnection)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(csrClientConnection);

        // A new pair of strategies on every call, none shared between connections.
        return new RetryingCsrClientCmdExecutionStrategy(
                new DefaultCsrClientCmdExecutionStrategy(csrClientConnection),
                retrySettings);
    }

    public CsrClientCmdRetrySettings getRetrySettings() {
        return retrySettings;
    }

    public void setRetrySettings(CsrClientCmdRetrySettings retrySettings)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(retrySettings);
        this.retrySettings = retrySettings;
    }

    public RetryingCsrClientCmdExecutionStrategyFactory() {
    }

    /**
     * Goes through the setter so a null argument is rejected the same way.
     */
    public RetryingCsrClientCmdExecutionStrategyFactory(
            CsrClientCmdRetrySettings retrySettings)
            throws IllegalArgumentException {

        setRetrySettings(retrySettings);
    }

}
