/*
 * Hands out one command handler per command kind, creating each through the stored handler factory
 * the first time its getter is called and returning the cached instance afterwards. Every handler
 * is built from the same execution strategy given to the constructor, so all handlers of one
 * provider share that strategy and whatever connection it wraps. The seven getters are
 * independent; calling one never creates another kind of handler.
 */
package com.valmerel.io.csr.client.cmd.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.client.cmd.ICsrClientApduCmdHandler;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdExecutionStrategy;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdHandlerFactory;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdHandlerProvider;
import com.valmerel.io.csr.client.cmd.ICsrClientFwUpdateCmdHandler;
import com.valmerel.io.csr.client.cmd.ICsrClientHermesCmdHandler;
import com.valmerel.io.csr.client.cmd.ICsrClientMobileCredCmdHandler;
import com.valmerel.io.csr.client.cmd.ICsrClientRfRptCmdHandler;
import com.valmerel.io.csr.client.cmd.ICsrClientRtcCmdHandler;
import com.valmerel.io.csr.client.cmd.ICsrClientSystemCmdHandler;

public class LazyCsrClientCmdHandlerProvider
        implements ICsrClientCmdHandlerProvider {
    /**
     * Passed unchanged to every create call below, and also returned as is by
     * getCmdExecutionStrategy.
     */
    public final ICsrClientCmdExecutionStrategy   cmdExecutionStrategy;
    /**
     * Used only on the first call of each getter; the constructor rejects null for both final
     * fields.
     */
    public final ICsrClientCmdHandlerFactory      cmdHandlerFactory;

    /**
     * Cache slots, one per handler kind: null means not yet created, and once a getter fills a
     * slot nothing here resets it, so the provider keeps returning that instance for its whole
     * life.
     */
    private ICsrClientApduCmdHandler             apduCmdHandler = null;
    private ICsrClientFwUpdateCmdHandler         fwUpdateCmdHandler = null;
    private ICsrClientHermesCmdHandler           hermesCmdHandler = null;
    private ICsrClientMobileCredCmdHandler       mobileCredCmdHandler = null;
    private ICsrClientRfRptCmdHandler            rfRptCmdHandler = null;
    private ICsrClientRtcCmdHandler              rtcCmdHandler = null;
    private ICsrClientSystemCmdHandler           systemCmdHandler = null;

    @Override
    public ICsrClientApduCmdHandler getApduCmdHandler() {
        // Creation happens on the first call only; should the factory return null, the slot stays
        // null and the next call asks the factory again.
        if (apduCmdHandler == null)
            apduCmdHandler = cmdHandlerFactory
                    .createApduCmdHandler(cmdExecutionStrategy);

        return apduCmdHandler;
    }

    @Override
    public ICsrClientCmdExecutionStrategy getCmdExecutionStrategy() {
        return cmdExecutionStrategy;
    }

    @Override
    public ICsrClientFwUpdateCmdHandler getFwUpdateCmdHandler() {
        if (fwUpdateCmdHandler == null)
            fwUpdateCmdHandler = cmdHandlerFactory
                    .createFwUpdateCmdHandler(cmdExecutionStrategy);

        return fwUpdateCmdHandler;
    }

    @Override
    public ICsrClientHermesCmdHandler getHermesCmdHandler() {
        if (hermesCmdHandler == null)
            hermesCmdHandler = cmdHandlerFactory
                    .createHermesCmdHandler(cmdExecutionStrategy);

        return hermesCmdHandler;
    }

    @Override
    public ICsrClientMobileCredCmdHandler getMobileCredCmdHandler() {
        if (mobileCredCmdHandler == null)
            mobileCredCmdHandler = cmdHandlerFactory
                    .createMobileCredCmdHandler(cmdExecutionStrategy);

        return mobileCredCmdHandler;
    }

    @Override
    public ICsrClientRfRptCmdHandler getRfRptCmdHandler() {
        if (rfRptCmdHandler == null)
            rfRptCmdHandler = cmdHandlerFactory
                    .createRfRptCmdHandler(cmdExecutionStrategy);

        return rfRptCmdHandler;
    }

    @Override
    public ICsrClientRtcCmdHandler getRtcCmdHandler() {
        if (rtcCmdHandler == null)
            rtcCmdHandler = cmdHandlerFactory
                    .createRtcCmdHandler(cmdExecutionStrategy);

        return rtcCmdHandler;
    }

    @Override
    public ICsrClientSystemCmdHandler getSystemCmdHandler() {
        if (systemCmdHandler == null)
            systemCmdHandler = cmdHandlerFactory
                    .createSystemCmdHandler(cmdExecutionStrategy);

        return systemCmdHandler;
    }


    /**
     * Both arguments are checked before any field is assigned, so a null argument stops
     * construction before the provider holds any state, with IllegalArgumentException as named in
     * the throws clause.
     */
    public LazyCsrClientCmdHandlerProvider(
            ICsrClientCmdExecutionStrategy cmdExecutionStrategy,
            ICsrClientCmdHandlerFactory cmdHandlerFactory)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(cmdExecutionStrategy);
        ArgUtils.assertNotNull(cmdHandlerFactory);

        this.cmdExecutionStrategy = cmdExecutionStrategy;
        this.cmdHandlerFactory = cmdHandlerFactory;
    }

}
