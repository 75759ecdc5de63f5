/*
 * Builds the command handlers for each Fl group: Fl0 firmware update and info, plus a master and a
 * normal handler for each of Fl2 to Fl6. Each handler is built in two steps. First, the stored
 * strategy factory turns a connection into an execution strategy. Then the context reached through
 * that strategy's connection supplies the Fl-specific command spec factory and the model codec
 * provider, and these go with the strategy into the handler's constructor. Connection-based
 * overloads ask for a strategy on every call, while strategy-based overloads let a caller reuse
 * one strategy for several handlers.
 */
package com.valmerel.io.simplybt.client.cmd.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategy;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategyFactory;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdHandlerFactory;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl0FwUpdateCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl0InfoCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2NormalCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl3MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl3NormalCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl4MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl4NormalCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl5MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl5NormalCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl6MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl6NormalCmdHandler;
import com.valmerel.io.simplybt.client.conn.ISbtClientConnection;
import com.valmerel.io.simplybt.client.context.ISbtClientContext;
import com.valmerel.io.simplybt.client.context.ISbtClientModelCodecProvider;
import com.valmerel.io.simplybt.core.cmd.ISbtFl0CmdSpecFactory;
import com.valmerel.io.simplybt.core.cmd.ISbtFl2CmdSpecFactory;
import com.valmerel.io.simplybt.core.cmd.ISbtFl3CmdSpecFactory;
import com.valmerel.io.simplybt.core.cmd.ISbtFl4CmdSpecFactory;
import com.valmerel.io.simplybt.core.cmd.ISbtFl5CmdSpecFactory;
import com.valmerel.io.simplybt.core.cmd.ISbtFl6CmdSpecFactory;

/**
 * Holds no state besides the strategy factory, and builds every strategy, context lookup and
 * handler inside the call that needs it.
 */
public class DefaultSbtClientCmdHandlerFactory implements ISbtClientCmdHandlerFactory {
    /**
     * Source of every strategy made by createStrategy; set once by a constructor and passed
     * through ArgUtils.assertNotNull before it is stored.
     */
    private final ISbtClientCmdExecutionStrategyFactory cmdExecutionStrategyFactory;

    /**
     * Delegates to the checked constructor with a new DefaultSbtClientCmdExecutionStrategyFactory,
     * so each instance built this way gets its own strategy factory.
     */
    @Deprecated
    public DefaultSbtClientCmdHandlerFactory() {
        this(new DefaultSbtClientCmdExecutionStrategyFactory());
    }

    /**
     * This and each connection-based overload below only call createStrategy and pass the result
     * to the strategy-based overload of the same name. An exception from the strategy factory or
     * from resolveContext reaches the caller unchanged.
     */
    @Override
    public ISbtClientFl0FwUpdateCmdHandler createFl0FwUpdateCmdHandler(final ISbtClientConnection connection)
            throws IllegalArgumentException {
        return createFl0FwUpdateCmdHandler(createStrategy(connection));
    }

    @Override
    public ISbtClientFl2MasterCmdHandler createFl2MasterCmdHandler(final ISbtClientConnection connection)
            throws IllegalArgumentException {
        return createFl2MasterCmdHandler(createStrategy(connection));
    }

    @Override
    public ISbtClientFl2NormalCmdHandler createFl2NormalCmdHandler(final ISbtClientConnection connection)
            throws IllegalArgumentException {
        return createFl2NormalCmdHandler(createStrategy(connection));
    }

    @Override
    public ISbtClientFl3MasterCmdHandler createFl3MasterCmdHandler(final ISbtClientConnection connection)
            throws IllegalArgumentException {
        return createFl3MasterCmdHandler(createStrategy(connection));
    }

    @Override
    public ISbtClientFl3NormalCmdHandler createFl3NormalCmdHandler(final ISbtClientConnection connection)
            throws IllegalArgumentException {
        return createFl3NormalCmdHandler(createStrategy(connection));
    }

    @Override
    public ISbtClientFl4MasterCmdHandler createFl4MasterCmdHandler(final ISbtClientConnection connection)
            throws IllegalArgumentException {
        return createFl4MasterCmdHandler(createStrategy(connection));
    }

    @Override
    public ISbtClientFl4NormalCmdHandler createFl4NormalCmdHandler(final ISbtClientConnection connection)
            throws IllegalArgumentException {
        return createFl4NormalCmdHandler(createStrategy(connection));
    }

    @Override
    public ISbtClientFl5MasterCmdHandler createFl5MasterCmdHandler(final ISbtClientConnection connection)
            throws IllegalArgumentException {
        return createFl5MasterCmdHandler(createStrategy(connection));
    }

    @Override
    public ISbtClientFl5NormalCmdHandler createFl5NormalCmdHandler(final ISbtClientConnection connection)
            throws IllegalArgumentException {
        return createFl5NormalCmdHandler(createStrategy(connection));
    }

    @Override
    public ISbtClientFl6MasterCmdHandler createFl6MasterCmdHandler(final ISbtClientConnection connection)
            throws IllegalArgumentException {
        return createFl6MasterCmdHandler(createStrategy(connection));
    }

    @Override
    public ISbtClientFl6NormalCmdHandler createFl6NormalCmdHandler(final ISbtClientConnection connection)
            throws IllegalArgumentException {
        return createFl6NormalCmdHandler(createStrategy(connection));
    }

    /**
     * The info handler comes from createInfoCmdHandler without an Fl prefix, yet it is still built
     * from the Fl0 spec factory, as the strategy-based overload shows.
     */
    @Override
    public ISbtClientFl0InfoCmdHandler createInfoCmdHandler(final ISbtClientConnection connection)
            throws IllegalArgumentException {
        return createInfoCmdHandler(createStrategy(connection));
    }

    /**
     * Main constructor; the strategy factory is required because every connection-based overload
     * and createStrategy depend on it.
     */
    public DefaultSbtClientCmdHandlerFactory(
            final ISbtClientCmdExecutionStrategyFactory cmdExecutionStrategyFactory
    ) throws IllegalArgumentException {
        ArgUtils.assertNotNull(cmdExecutionStrategyFactory);

        this.cmdExecutionStrategyFactory = cmdExecutionStrategyFactory;
    }

    /**
     * This and each strategy-based overload below follow one pattern: resolve the context, take
     * the Fl-specific spec factory from its spec factory provider, take the codec provider, and
     * construct the handler. The strategy is passed on as given, so the returned handler runs its
     * commands through exactly this strategy.
     */
    @Override
    public ISbtClientFl0FwUpdateCmdHandler createFl0FwUpdateCmdHandler(
            final ISbtClientCmdExecutionStrategy strategy
    ) throws IllegalArgumentException {
        ISbtClientContext context = resolveContext(strategy);
        // Only the context lookup inside resolveContext is wrapped; a RuntimeException from
        // getCmdSpecFactoryProvider or from the spec factory getter propagates unchanged. A null
        // context from resolveContext fails here with NullPointerException.
        final ISbtFl0CmdSpecFactory cmdSpecFactory = context.getCmdSpecFactoryProvider().getFl0CmdSpecFactory();
        final ISbtClientModelCodecProvider modelCodecProvider = context.getModelCodecProvider();
        return new DefaultSbtClientFl0FwUpdateCmdHandler(strategy, cmdSpecFactory, modelCodecProvider);
    }

    /**
     * The master and normal handlers of one Fl group get the same kind of spec factory and differ
     * only in the handler class constructed.
     */
    @Override
    public ISbtClientFl2MasterCmdHandler createFl2MasterCmdHandler(
            final ISbtClientCmdExecutionStrategy strategy
    ) throws IllegalArgumentException {
        ISbtClientContext context = resolveContext(strategy);
        final ISbtFl2CmdSpecFactory cmdSpecFactory = context.getCmdSpecFactoryProvider().getFl2CmdSpecFactory();
        final ISbtClientModelCodecProvider modelCodecProvider = context.getModelCodecProvider();
        return new DefaultSbtClientFl2MasterCmdHandler(strategy, cmdSpecFactory, modelCodecProvider);
    }

    @Override
    public ISbtClientFl2NormalCmdHandler createFl2NormalCmdHandler(
            final ISbtClientCmdExecutionStrategy strategy
    ) throws IllegalArgumentException {
        ISbtClientContext context = resolveContext(strategy);
        final ISbtFl2CmdSpecFactory cmdSpecFactory = context.getCmdSpecFactoryProvider().getFl2CmdSpecFactory();
        final ISbtClientModelCodecProvider modelCodecProvider = context.getModelCodecProvider();
        return new DefaultSbtClientFl2NormalCmdHandler(strategy, cmdSpecFactory, modelCodecProvider);
    }

    @Override
    public ISbtClientFl3MasterCmdHandler createFl3MasterCmdHandler(
            final ISbtClientCmdExecutionStrategy strategy
    ) throws IllegalArgumentException {
        ISbtClientContext context = resolveContext(strategy);
        final ISbtFl3CmdSpecFactory cmdSpecFactory = context.getCmdSpecFactoryProvider().getFl3CmdSpecFactory();
        final ISbtClientModelCodecProvider modelCodecProvider = context.getModelCodecProvider();
        return new DefaultSbtClientFl3MasterCmdHandler(strategy, cmdSpecFactory, modelCodecProvider);
    }

    @Override
    public ISbtClientFl3NormalCmdHandler createFl3NormalCmdHandler(
            final ISbtClientCmdExecutionStrategy strategy
    ) throws IllegalArgumentException {
        ISbtClientContext context = resolveContext(strategy);
        final ISbtFl3CmdSpecFactory cmdSpecFactory = context.getCmdSpecFactoryProvider().getFl3CmdSpecFactory();
        final ISbtClientModelCodecProvider modelCodecProvider = context.getModelCodecProvider();
        return new DefaultSbtClientFl3NormalCmdHandler(strategy, cmdSpecFactory, modelCodecProvider);
    }

    @Override
    public ISbtClientFl4MasterCmdHandler createFl4MasterCmdHandler(
            final ISbtClientCmdExecutionStrategy strategy
    ) throws IllegalArgumentException {
        ISbtClientContext context = resolveContext(strategy);
        final ISbtFl4CmdSpecFactory cmdSpecFactory = context.getCmdSpecFactoryProvider().getFl4CmdSpecFactory();
        final ISbtClientModelCodecProvider modelCodecProvider = context.getModelCodecProvider();
        return new DefaultSbtClientFl4MasterCmdHandler(strategy, cmdSpecFactory, modelCodecProvider);
    }

    @Override
    public ISbtClientFl4NormalCmdHandler createFl4NormalCmdHandler(
            final ISbtClientCmdExecutionStrategy strategy
    ) throws IllegalArgumentException {
        ISbtClientContext context = resolveContext(strategy);
        final ISbtFl4CmdSpecFactory cmdSpecFactory = context.getCmdSpecFactoryProvider().getFl4CmdSpecFactory();
        final ISbtClientModelCodecProvider modelCodecProvider = context.getModelCodecProvider();
        return new DefaultSbtClientFl4NormalCmdHandler(strategy, cmdSpecFactory, modelCodecProvider);
    }

    @Override
    public ISbtClientFl5MasterCmdHandler createFl5MasterCmdHandler(
            final ISbtClientCmdExecutionStrategy strategy
    ) throws IllegalArgumentException {
        ISbtClientContext context = resolveContext(strategy);
        final ISbtFl5CmdSpecFactory cmdSpecFactory = context.getCmdSpecFactoryProvider().getFl5CmdSpecFactory();
        final ISbtClientModelCodecProvider modelCodecProvider = context.getModelCodecProvider();
        return new DefaultSbtClientFl5MasterCmdHandler(strategy, cmdSpecFactory, modelCodecProvider);
    }

    @Override
    public ISbtClientFl5NormalCmdHandler createFl5NormalCmdHandler(
            final ISbtClientCmdExecutionStrategy strategy
    ) throws IllegalArgumentException {
        ISbtClientContext context = resolveContext(strategy);
        final ISbtFl5CmdSpecFactory cmdSpecFactory = context.getCmdSpecFactoryProvider().getFl5CmdSpecFactory();
        final ISbtClientModelCodecProvider modelCodecProvider = context.getModelCodecProvider();
        return new DefaultSbtClientFl5NormalCmdHandler(strategy, cmdSpecFactory, modelCodecProvider);
    }

    @Override
    public ISbtClientFl6MasterCmdHandler createFl6MasterCmdHandler(
            final ISbtClientCmdExecutionStrategy strategy
    ) throws IllegalArgumentException {
        ISbtClientContext context = resolveContext(strategy);
        final ISbtFl6CmdSpecFactory cmdSpecFactory = context.getCmdSpecFactoryProvider().getFl6CmdSpecFactory();
        final ISbtClientModelCodecProvider modelCodecProvider = context.getModelCodecProvider();
        return new DefaultSbtClientFl6MasterCmdHandler(strategy, cmdSpecFactory, modelCodecProvider);
    }

    @Override
    public ISbtClientFl6NormalCmdHandler createFl6NormalCmdHandler(
            final ISbtClientCmdExecutionStrategy strategy
    ) throws IllegalArgumentException {
        ISbtClientContext context = resolveContext(strategy);
        final ISbtFl6CmdSpecFactory cmdSpecFactory = context.getCmdSpecFactoryProvider().getFl6CmdSpecFactory();
        final ISbtClientModelCodecProvider modelCodecProvider = context.getModelCodecProvider();
        return new DefaultSbtClientFl6NormalCmdHandler(strategy, cmdSpecFactory, modelCodecProvider);
    }

    @Override
    public ISbtClientFl0InfoCmdHandler createInfoCmdHandler(
            final ISbtClientCmdExecutionStrategy strategy
    ) throws IllegalArgumentException {
        // Same Fl0 spec factory getter as the firmware update handler, so both Fl0 handlers take
        // their specs from one kind of factory.
        ISbtClientContext context = resolveContext(strategy);
        final ISbtFl0CmdSpecFactory cmdSpecFactory = context.getCmdSpecFactoryProvider().getFl0CmdSpecFactory();
        final ISbtClientModelCodecProvider modelCodecProvider = context.getModelCodecProvider();
        return new DefaultSbtClientFl0InfoCmdHandler(strategy, cmdSpecFactory, modelCodecProvider);
    }

    /**
     * Public and static, so any code can reach the context behind a strategy without a factory
     * instance; it walks strategy, then connection, then context.
     */
    public static ISbtClientContext resolveContext(
            final ISbtClientCmdExecutionStrategy strategy
    ) {
        ArgUtils.assertNotNull(strategy);

        // Any RuntimeException along the chain, including a NullPointerException when
        // getConnection returns null, is rethrown as IllegalArgumentException with the original as
        // cause. A null context is not an exception here and is returned as is.
        try {
            return strategy.getConnection().getContext();
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("invalid strategy instance", e);
        }
    }

    /**
     * Final, so subclasses cannot change how a connection becomes a strategy. This method caches
     * nothing; whether two calls with one connection yield the same strategy depends only on the
     * factory.
     */
    public final ISbtClientCmdExecutionStrategy createStrategy(final ISbtClientConnection connection) {
        return this.cmdExecutionStrategyFactory.createCmdExecutionStrategy(connection);
    }

    /**
     * Returns the factory given to the constructor, or the one the deprecated constructor created.
     */
    @Override
    public ISbtClientCmdExecutionStrategyFactory getCmdExecutionStrategyFactory() {
        return this.cmdExecutionStrategyFactory;
    }

}
