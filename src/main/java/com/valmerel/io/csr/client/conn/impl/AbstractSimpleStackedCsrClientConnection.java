/*
 * Base for CSR connections that sit on one lower-layer connection, forwarding address queries and
 * the connected state to it and turning its NotConnectedException into
 * CsrClientNotConnectedException. Subclasses supply connect, disconnect, reconnect and the frame
 * channel.
 */
package com.valmerel.io.csr.client.conn.impl;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.iclc.io.conn.IConnectionInfoProvider;
import com.valmerel.iclc.io.conn.address.IEpAddress;
import com.valmerel.iclc.io.conn.exception.NotConnectedException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.client.conn.ICsrClientConnection;
import com.valmerel.io.csr.client.context.ICsrClientContext;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;

/**
 * Utility helper class, delegates address-related and connection state methods
 * to the lower-layer connection.
 *
 */
public abstract class AbstractSimpleStackedCsrClientConnection
        implements ICsrClientConnection {

    /**
     * Shared with subclasses, which open and close it; this class only queries it.
     */
    public final IConnection                  lowerConnection;
    public final ICsrClientContext            context;

    @Override
    public ICsrClientContext getContext() {
        return context;
    }

    @Override
    public IEpAddress getLocalAddress() throws CsrClientNotConnectedException {
        try {
            return lowerConnection.getLocalAddress();
        }
        catch (NotConnectedException ncexc) {
            // Keeps the lower-layer exception as cause, so callers see a CSR-level type while the
            // underlying reason stays available.
            throw new CsrClientNotConnectedException(ncexc);
        }

    }

    @Override
    public IConnectionInfoProvider getLowerLayerConnectionInfo() {
        // The lower connection itself serves as the info provider.
        return lowerConnection;
    }

    @Override
    public IEpAddress getRemoteAddress() throws CsrClientNotConnectedException {
        try {
            return lowerConnection.getRemoteAddress();
        }
        catch (NotConnectedException ncexc) {
            throw new CsrClientNotConnectedException(ncexc);
        }
    }

    @Override
    public boolean isConnected() {
        // Says nothing about frame channels; a subclass that needs one has to narrow this result,
        // as SimpleStackedCsrClientConnection does.
        return lowerConnection.isConnected();
    }

    public AbstractSimpleStackedCsrClientConnection(ICsrClientContext context,
            IConnection lowerConnection) throws IllegalArgumentException {
        ArgUtils.assertNotNull(lowerConnection);
        ArgUtils.assertNotNull(context);

        this.lowerConnection = lowerConnection;
        this.context = context;
    }

}
