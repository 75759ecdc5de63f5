/*
 * Builds the command handlers for each CSR command class (APDU, firmware update, Hermes, mobile
 * credential, RF report, RTC, system), pairing an execution strategy with that class's command
 * spec factory. The connection overloads first ask the strategy factory for a strategy for that
 * connection, then delegate to the matching strategy overload. Both paths therefore end in the
 * same null check and handler construction. The spec factory provider and the strategy factory are
 * fixed at construction and shared by every handler this factory makes. Each create call returns a
 * freshly constructed handler.
 */
package com.valmerel.io.csr.client.cmd.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.client.cmd.ICsrClientApduCmdHandler;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdExecutionStrategy;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdExecutionStrategyFactory;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdHandlerFactory;
import com.valmerel.io.csr.client.cmd.ICsrClientFwUpdateCmdHandler;
import com.valmerel.io.csr.client.cmd.ICsrClientHermesCmdHandler;
import com.valmerel.io.csr.client.cmd.ICsrClientMobileCredCmdHandler;
import com.valmerel.io.csr.client.cmd.ICsrClientRfRptCmdHandler;
import com.valmerel.io.csr.client.cmd.ICsrClientRtcCmdHandler;
import com.valmerel.io.csr.client.cmd.ICsrClientSystemCmdHandler;
import com.valmerel.io.csr.client.conn.ICsrClientConnection;
import com.valmerel.io.csr.core.cmd.ICsrCmdSpecFactoryProvider;
import com.valmerel.io.csr.core.cmd.classes.apdu.ICsrApduClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.fwupdate.ICsrFwUpdateClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.hermes.ICsrHermesClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.mobilecred.ICsrMobileCredClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.ICsrRfRptClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.rtc.ICsrRtcClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.system.ICsrSystemClassCmdSpecFactory;

/**
 * CSR client command-handler factory implementation.
 *
 * @see ICsrClientCmdHandlerFactory
 *
 */
public class DefaultCsrClientCmdHandlerFactory implements ICsrClientCmdHandlerFactory {
    // Properties:
    public final ICsrCmdSpecFactoryProvider      specFactoryProvider;      ///< command specification factory provider
    /**
     * Consulted by every connection-based create call through createExecutionStrategy, and also
     * exposed unchanged through getCmdExecutionStrategyFactory.
     */
    public final ICsrClientCmdExecutionStrategyFactory cmdExecutionStrategyFactory; ///< command execution strategy factory

    /**
     * Constructs a new instance.
     *
     * @param specFactoryProvider       the specification factory provider (not {@code null})
     * @param cmdExecutionStrategyFactory the command execution strategy factory (not {@code null})
     * @throws IllegalArgumentException if any argument is {@code null}
     */
    public DefaultCsrClientCmdHandlerFactory(ICsrCmdSpecFactoryProvider specFactoryProvider, ICsrClientCmdExecutionStrategyFactory cmdExecutionStrategyFactory)
            throws IllegalArgumentException {
        // Both checks run before either field is assigned, so a null argument ends construction
        // with IllegalArgumentException and no instance is produced.
        ArgUtils.assertNotNull(specFactoryProvider);
        ArgUtils.assertNotNull(cmdExecutionStrategyFactory);

        this.specFactoryProvider = specFactoryProvider;
        this.cmdExecutionStrategyFactory = cmdExecutionStrategyFactory;
    }

    // ICsrClientCmdHandlerFactory methods:
    @Override
    public ICsrClientApduCmdHandler     createApduCmdHandler(ICsrClientConnection conn) throws IllegalArgumentException {
        // A strategy is requested from the strategy factory on every call; conn is not checked in
        // this class, so what a null connection does depends on that factory.
        return createApduCmdHandler(createExecutionStrategy(conn));
    }

    /**
     * Same two-step pattern as the APDU overload: obtain a strategy for the connection, then let
     * the strategy overload validate it and build the handler.
     */
    @Override
    public ICsrClientFwUpdateCmdHandler     createFwUpdateCmdHandler(ICsrClientConnection conn) throws IllegalArgumentException {
        return createFwUpdateCmdHandler(createExecutionStrategy(conn));
    }

    @Override
    public ICsrClientHermesCmdHandler       createHermesCmdHandler(ICsrClientConnection conn) throws IllegalArgumentException {
        return createHermesCmdHandler(createExecutionStrategy(conn));
    }

    @Override
    public ICsrClientMobileCredCmdHandler   createMobileCredCmdHandler(ICsrClientConnection conn) throws IllegalArgumentException {
        return createMobileCredCmdHandler(createExecutionStrategy(conn));
    }

    @Override
    public ICsrClientRfRptCmdHandler        createRfRptCmdHandler(ICsrClientConnection conn) throws IllegalArgumentException {
        return createRfRptCmdHandler(createExecutionStrategy(conn));
    }

    @Override
    public ICsrClientRtcCmdHandler          createRtcCmdHandler(ICsrClientConnection conn) throws IllegalArgumentException {
        return createRtcCmdHandler(createExecutionStrategy(conn));
    }

    @Override
    public ICsrClientSystemCmdHandler       createSystemCmdHandler(ICsrClientConnection conn) throws IllegalArgumentException {
        return createSystemCmdHandler(createExecutionStrategy(conn));
    }

    /**
     * The strategy overloads let callers reuse one strategy across several handlers, while the
     * connection overloads obtain a separate strategy per call.
     */
    @Override
    public ICsrClientApduCmdHandler     createApduCmdHandler(ICsrClientCmdExecutionStrategy cmdExecutionStrategy) throws IllegalArgumentException {
        // The strategy is checked before the provider is asked, so a null strategy fails without
        // touching the spec factory provider.
        ArgUtils.assertNotNull(cmdExecutionStrategy);
        // The spec factory is fetched from the provider on every call rather than cached, so each
        // handler gets whatever factory the provider returns at that moment.
        ICsrApduClassCmdSpecFactory specFactory = specFactoryProvider.getApduClassCmdSpecFactory();
        return new DefaultCsrClientApduCmdHandler(cmdExecutionStrategy, specFactory);
    }

    @Override
    public ICsrClientFwUpdateCmdHandler     createFwUpdateCmdHandler(ICsrClientCmdExecutionStrategy cmdExecutionStrategy) throws IllegalArgumentException {
        ArgUtils.assertNotNull(cmdExecutionStrategy);
        ICsrFwUpdateClassCmdSpecFactory specFactory = specFactoryProvider.getFwUpdateClassCmdSpecFactory();
        // The firmware-update handler builds all of its command specs from this factory inside its
        // constructor, so any failure there surfaces from this call.
        return new DefaultCsrClientFwUpdateCmdHandler(cmdExecutionStrategy, specFactory);
    }

    @Override
    public ICsrClientHermesCmdHandler       createHermesCmdHandler(ICsrClientCmdExecutionStrategy cmdExecutionStrategy) throws IllegalArgumentException {
        ArgUtils.assertNotNull(cmdExecutionStrategy);
        ICsrHermesClassCmdSpecFactory specFactory = specFactoryProvider.getHermesClassCmdSpecFactory();
        // As with firmware update, the Hermes handler creates its command specs eagerly from the
        // factory passed here.
        return new DefaultCsrClientHermesCmdHandler(cmdExecutionStrategy, specFactory);
    }

    @Override
    public ICsrClientMobileCredCmdHandler   createMobileCredCmdHandler(ICsrClientCmdExecutionStrategy cmdExecutionStrategy) throws IllegalArgumentException {
        ArgUtils.assertNotNull(cmdExecutionStrategy);
        ICsrMobileCredClassCmdSpecFactory specFactory = specFactoryProvider.getMobileCredClassCmdSpecFactory();
        return new DefaultCsrClientMobileCredCmdHandler(cmdExecutionStrategy, specFactory);
    }

    @Override
    public ICsrClientRfRptCmdHandler        createRfRptCmdHandler(ICsrClientCmdExecutionStrategy cmdExecutionStrategy) throws IllegalArgumentException {
        ArgUtils.assertNotNull(cmdExecutionStrategy);
        ICsrRfRptClassCmdSpecFactory specFactory = specFactoryProvider.getRfRptClassCmdSpecFactory();
        return new DefaultCsrClientRfRptCmdHandler(cmdExecutionStrategy, specFactory);
    }

    @Override
    public ICsrClientRtcCmdHandler          createRtcCmdHandler(ICsrClientCmdExecutionStrategy cmdExecutionStrategy) throws IllegalArgumentException {
        ArgUtils.assertNotNull(cmdExecutionStrategy);
        ICsrRtcClassCmdSpecFactory specFactory = specFactoryProvider.getRtcClassCmdSpecFactory();
        return new DefaultCsrClientRtcCmdHandler(cmdExecutionStrategy, specFactory);
    }

    @Override
    public ICsrClientSystemCmdHandler       createSystemCmdHandler(ICsrClientCmdExecutionStrategy cmdExecutionStrategy) throws IllegalArgumentException {
        ArgUtils.assertNotNull(cmdExecutionStrategy);
        ICsrSystemClassCmdSpecFactory specFactory = specFactoryProvider.getSystemClassCmdSpecFactory();
        return new DefaultCsrClientSystemCmdHandler(cmdExecutionStrategy, specFactory);
    }

    /**
     * Creates a new command execution strategy
     *
     * @param conn the connection (not {@code null}).
     * @return a new command execution strategy (not {@code null}).
     */
    public final ICsrClientCmdExecutionStrategy  createExecutionStrategy(ICsrClientConnection conn) {
        // The connection is passed through as given, with no check of its own. The method is
        // final, so subclasses cannot change how the connection overloads obtain their strategy.
        return cmdExecutionStrategyFactory.createCmdExecutionStrategy(conn);
    }

    // ICsrClientCmdHandlerFactory properties:
    @Override
    public ICsrClientCmdExecutionStrategyFactory getCmdExecutionStrategyFactory() {
        // Returns the same instance supplied to the constructor.
        return cmdExecutionStrategyFactory;
    }
}
