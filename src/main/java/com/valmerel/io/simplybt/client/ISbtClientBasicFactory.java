/*
 * Contract for creating the client's building blocks. It provides a Bluetooth advertising parser,
 * command handler factories (a default one or one using a given execution strategy factory), a
 * context tied to a host object, and time zone config data providers. One provider is a dummy, and
 * the other can fail with IOException.
 */
package com.valmerel.io.simplybt.client;

import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategyFactory;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdHandlerFactory;
import com.valmerel.io.simplybt.client.context.ISbtClientContext;
import com.valmerel.io.simplybt.client.tz.ISbtClientTzConfigRawDataProvider;
import com.valmerel.io.simplybt.core.adv.ISbtBtAdvertisingParser;

import java.io.IOException;

public interface ISbtClientBasicFactory {

    ISbtBtAdvertisingParser createBtAdvertisingParser();

    ISbtClientCmdHandlerFactory createCmdHandlerFactory();

    /**
     * Declared to throw IllegalArgumentException, so implementations may reject the strategy
     * factory argument.
     */
    ISbtClientCmdHandlerFactory createCmdHandlerFactory(final ISbtClientCmdExecutionStrategyFactory execStrFactory)
            throws IllegalArgumentException;

    ISbtClientContext createContext(final Object hostObj);

    ISbtClientTzConfigRawDataProvider createDummyTzConfigRawDataProvider();

    /**
     * Unlike the dummy variant, this provider is declared to throw IOException while being
     * created.
     */
    ISbtClientTzConfigRawDataProvider createTzConfigRawDataProvider() throws IOException;
}
