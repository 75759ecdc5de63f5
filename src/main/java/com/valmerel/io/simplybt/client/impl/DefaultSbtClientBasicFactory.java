/*
 * Default ISbtClientBasicFactory that wires the client's stock implementations together. Every
 * method builds fresh objects on each call and keeps no state, so nothing is shared between
 * callers. The command handler factory, advertising parser and context need no I/O, while the Tz
 * config raw data provider comes either from a fixed one-entry map or from an XML resource read at
 * call time.
 */
package com.valmerel.io.simplybt.client.impl;

import com.valmerel.io.simplybt.client.ISbtClientBasicFactory;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategyFactory;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdHandlerFactory;
import com.valmerel.io.simplybt.client.cmd.impl.DefaultSbtClientCmdExecutionStrategyFactory;
import com.valmerel.io.simplybt.client.cmd.impl.DefaultSbtClientCmdHandlerFactory;
import com.valmerel.io.simplybt.client.context.ISbtClientContext;
import com.valmerel.io.simplybt.client.context.impl.DefaultSbtClientContext;
import com.valmerel.io.simplybt.client.context.impl.DefaultSbtClientFrameCodecProvider;
import com.valmerel.io.simplybt.client.context.impl.DefaultSbtClientModelCodecProvider;
import com.valmerel.io.simplybt.client.tz.ISbtClientTzConfigRawDataProvider;
import com.valmerel.io.simplybt.client.tz.impl.DefaultSbtClientTzConfigRawDataProvider;
import com.valmerel.io.simplybt.client.tz.impl.DefaultSbtClientTzConfigRawDataXmlPropFileReader;
import com.valmerel.io.simplybt.core.adv.ISbtBtAdvertisingParser;
import com.valmerel.io.simplybt.core.adv.impl.DefaultSbtBtAdvertisingParser;
import com.valmerel.io.simplybt.core.cmd.impl.DefaultSbtCmdSpecFactoryProvider;
import com.valmerel.io.simplybt.core.model.tz.SbtTzConfig;
import com.valmerel.io.simplybt.core.model.tz.SbtTzConfigRawData;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DefaultSbtClientBasicFactory implements ISbtClientBasicFactory {

    public DefaultSbtClientBasicFactory() {
        super();
    }

    @Override
    public ISbtClientCmdHandlerFactory createCmdHandlerFactory() {
        // Pairs the handler factory with the default execution strategy factory; the overload
        // below lets callers substitute their own.
        return new DefaultSbtClientCmdHandlerFactory(new DefaultSbtClientCmdExecutionStrategyFactory());
    }

    @Override
    public ISbtClientCmdHandlerFactory createCmdHandlerFactory(ISbtClientCmdExecutionStrategyFactory cmdExecutionStrategyFactory) throws IllegalArgumentException {
        // Nothing is checked here, so the declared IllegalArgumentException can only come from the
        // DefaultSbtClientCmdHandlerFactory constructor.
        return new DefaultSbtClientCmdHandlerFactory(cmdExecutionStrategyFactory);
    }

    @Override
    public ISbtBtAdvertisingParser createBtAdvertisingParser() {
        return new DefaultSbtBtAdvertisingParser();
    }

    @Override
    public ISbtClientContext createContext(Object lowerLayerContext) {
        // The lower-layer context is not inspected and is handed on unchanged, next to new default
        // frame codec, command spec factory and model codec providers.
        return new DefaultSbtClientContext(
                new DefaultSbtClientFrameCodecProvider(),
                new DefaultSbtCmdSpecFactoryProvider(),
                new DefaultSbtClientModelCodecProvider(),
                lowerLayerContext);
    }

    @Override
    public ISbtClientTzConfigRawDataProvider createDummyTzConfigRawDataProvider() {
        // Builds the map without touching any file, with exactly one key: the zone name of
        // SbtTzConfig.DEFAULT.
        Map<String, SbtTzConfigRawData> map = new HashMap<String, SbtTzConfigRawData>();
        map.put(SbtTzConfig.DEFAULT.getZoneName(), SbtTzConfigRawData.DEFAULT_EUROPE_BERLIN);
        return new DefaultSbtClientTzConfigRawDataProvider(map);
    }

    @Override
    public ISbtClientTzConfigRawDataProvider createTzConfigRawDataProvider() throws IOException {
        DefaultSbtClientTzConfigRawDataXmlPropFileReader reader = new DefaultSbtClientTzConfigRawDataXmlPropFileReader();
        // Any IOException from the reader propagates to the caller and no provider is created.
        Map<String, SbtTzConfigRawData> map = reader.readFromResouceFile("/com/valmerel/io/simplybt/client/resources/tzdata/TZprops.xml");
        return new DefaultSbtClientTzConfigRawDataProvider(map);
    }

}
