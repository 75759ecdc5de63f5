/*
 * Builds gateway-config client connections by stacking them on a CSL unicast connection.
 * createClientConnection checks its arguments, takes the CSL context from the gateway-config
 * context's lower-layer slot, asks the wrapped CSL factory for a unicast connection to the target,
 * and wraps the result in a SimpleStackedGwCfgClientConnection. The command I/O channel adapter
 * provider fixed at construction goes into that wrapper as well. Both collaborators are final and
 * set once, so one factory instance can serve any number of calls.
 */
package com.valmerel.io.gwcfg.client.connector.csl.conn.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.client.conn.ICslClientConnectionFactory;
import com.valmerel.io.csl.client.conn.ICslUnicastClientConnection;
import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.client.exception.CslClientCreationException;
import com.valmerel.io.gwcfg.client.channel.IGwCfgClientCmdIoChannelAdapterProvider;
import com.valmerel.io.gwcfg.client.conn.IGwCfgClientConnection;
import com.valmerel.io.gwcfg.client.conn.impl.SimpleStackedGwCfgClientConnection;
import com.valmerel.io.gwcfg.client.connector.csl.conn.ICslGwCfgClientConnectionFactory;
import com.valmerel.io.gwcfg.client.context.IGwCfgClientContext;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientCreationException;

public class DefaultCslGwCfgClientConnectionFactory<S> implements ICslGwCfgClientConnectionFactory<S>
{

    /**
     * Supplies the lower-layer connection that each created connection sits on.
     */
    private final ICslClientConnectionFactory<S>          cslConnectionFactory;
    private final IGwCfgClientCmdIoChannelAdapterProvider gwCfgCmdIoChannelAdapterProvider;



    public DefaultCslGwCfgClientConnectionFactory(ICslClientConnectionFactory<S> cslConnectionFactory,
                                                  IGwCfgClientCmdIoChannelAdapterProvider gwCfgCmdIoChannelAdapterProvider)
                                                                                                                                                                                          throws IllegalArgumentException
    {

        ArgUtils.assertNotNull(cslConnectionFactory);
        ArgUtils.assertNotNull(gwCfgCmdIoChannelAdapterProvider);
        this.cslConnectionFactory = cslConnectionFactory;
        this.gwCfgCmdIoChannelAdapterProvider = gwCfgCmdIoChannelAdapterProvider;
    }



    /**
     * Fails fast when the context was built for another lower layer: a null lower-layer context,
     * such as one made by passing null to DefaultGwCfgClientContext, also fails the instanceof
     * test and ends in IllegalArgumentException.
     */
    private ICslClientContext doExtractCslClientContext(IGwCfgClientContext context)
                                                                                   throws IllegalArgumentException
    {

        Object lowerLayerContext = context.getLowerLayerContext();
        if (!(lowerLayerContext instanceof ICslClientContext))
        {
            throw new IllegalArgumentException("invalid lower level context");
        }

        return (ICslClientContext) lowerLayerContext;
    }

    @Override
    public IGwCfgClientConnection createClientConnection(IGwCfgClientContext context, S target)
                                                                                               throws IllegalArgumentException,
                                                                                               GwCfgClientCreationException
    {

        ArgUtils.assertNotNull(context);
        ArgUtils.assertNotNull(target);

        // Extraction runs outside the try, so a wrong lower-layer context reaches the caller as
        // IllegalArgumentException rather than being wrapped.
        ICslClientContext cslContext = doExtractCslClientContext(context);

        ICslUnicastClientConnection connection = null;

        try
        {
            connection = this.cslConnectionFactory.createUnicastClientConnection(cslContext,
                                                                                 target);
        }
        catch (CslClientCreationException e)
        {
            throw new GwCfgClientCreationException("failed to init CSL connection", e);
        }
        catch (RuntimeException e)
        {
            throw new GwCfgClientCreationException("failed to init CSL connection", e);
        }

        return new SimpleStackedGwCfgClientConnection(context,
                                                      connection,
                                                      this.gwCfgCmdIoChannelAdapterProvider);
    }

}
