/*
 * Assembles the CSL flavour of the gateway-config connection factory from a CSL basic factory and
 * a CSL connection factory. The connector keeps no state. Each call to
 * createClientConnectionFactory builds a fresh command I/O channel adapter provider from a session
 * handler and data channel factory taken from the basic factory. It then hands that provider, with
 * the connection factory, to DefaultCslGwCfgClientConnectionFactory.
 */
package com.valmerel.io.gwcfg.client.connector.csl.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.client.ICslClientBasicFactory;
import com.valmerel.io.csl.client.conn.ICslClientConnectionFactory;
import com.valmerel.io.gwcfg.client.connector.csl.ICslGwCfgClientConnector;
import com.valmerel.io.gwcfg.client.connector.csl.channel.impl.DefaultCslGwCfgClientCmdIoChannelAdapterProvider;
import com.valmerel.io.gwcfg.client.connector.csl.conn.ICslGwCfgClientConnectionFactory;
import com.valmerel.io.gwcfg.client.connector.csl.conn.impl.DefaultCslGwCfgClientConnectionFactory;

public class DefaultCslGwCfgClientConnector implements ICslGwCfgClientConnector
{

    public DefaultCslGwCfgClientConnector()
    {
    }

    @Override
    public <S> ICslGwCfgClientConnectionFactory<S> createClientConnectionFactory(
                                                                                 ICslClientBasicFactory cslBasicFactory,
                                                                                 ICslClientConnectionFactory<S> cslConnectionFactory)
                                                                                                                                     throws IllegalArgumentException
    {

        // Null checks run before anything is requested from the basic factory.
        ArgUtils.assertNotNull(cslBasicFactory);
        ArgUtils.assertNotNull(cslConnectionFactory);

        // Both helpers are requested from the basic factory on every call; this connector caches
        // neither.
        DefaultCslGwCfgClientCmdIoChannelAdapterProvider cmdIoChannelAdapterProvider = new DefaultCslGwCfgClientCmdIoChannelAdapterProvider(cslBasicFactory.createSessionHandler(),
                                                                                                                                            cslBasicFactory.createDataChannelFactory());

        return new DefaultCslGwCfgClientConnectionFactory<S>(cslConnectionFactory,
                                                             cmdIoChannelAdapterProvider);
    }

}
