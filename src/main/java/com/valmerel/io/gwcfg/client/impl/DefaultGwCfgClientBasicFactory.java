/*
 * Supplies default command handler factories and client contexts for a gateway-config client. The
 * factory keeps no fields and each call creates new objects, so calls may come in any order.
 */
package com.valmerel.io.gwcfg.client.impl;

import com.valmerel.io.gwcfg.client.IGwCfgClientBasicFactory;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdExecutionStrategyFactory;
import com.valmerel.io.gwcfg.client.cmd.IGwCfgClientCmdHandlerFactory;
import com.valmerel.io.gwcfg.client.cmd.impl.DefaultGwCfgClientCmdExecutionStrategyFactory;
import com.valmerel.io.gwcfg.client.cmd.impl.DefaultGwCfgClientCmdHandlerFactory;
import com.valmerel.io.gwcfg.client.context.IGwCfgClientContext;
import com.valmerel.io.gwcfg.client.context.impl.DefaultGwCfgClientContext;
import com.valmerel.io.gwcfg.core.cmd.IGwCfgCmdSpecFactory;
import com.valmerel.io.gwcfg.core.cmd.impl.DefaultGwCfgCmdSpecFactory;

public class DefaultGwCfgClientBasicFactory implements IGwCfgClientBasicFactory
{

    @Override
    public IGwCfgClientCmdHandlerFactory createCmdHandlerFactory()
    {

        // The no-argument variant pairs the handler factory with a fresh default execution
        // strategy factory.
        DefaultGwCfgClientCmdExecutionStrategyFactory executionStrategyFactory;
        executionStrategyFactory = new DefaultGwCfgClientCmdExecutionStrategyFactory();

        return new DefaultGwCfgClientCmdHandlerFactory(executionStrategyFactory);
    }

    @Override
    public IGwCfgClientCmdHandlerFactory createCmdHandlerFactory(IGwCfgClientCmdExecutionStrategyFactory executionStrategyFactory)
                                                                                                                                  throws IllegalArgumentException
    {

        // Passes the given strategy factory through without a check of its own; any argument
        // validation is left to DefaultGwCfgClientCmdHandlerFactory.
        return new DefaultGwCfgClientCmdHandlerFactory(executionStrategyFactory);
    }

    @Override
    public IGwCfgClientContext createContext(Object lowerLayerContext)
    {

        // Each context gets its own default command spec factory; the lower-layer context passes
        // through unchanged and must be an ICslClientContext if the context later goes to the CSL
        // connection factory.
        IGwCfgCmdSpecFactory cmdSpecFactory = new DefaultGwCfgCmdSpecFactory();

        return new DefaultGwCfgClientContext(cmdSpecFactory, lowerLayerContext);
    }

}
