package com.valmerel.io.csr.client.conn;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.iclc.io.conn.address.IEpAddress;
import com.valmerel.io.csr.client.channel.ICsrClientFrameChannel;
import com.valmerel.io.csr.client.context.ICsrClientContext;
import com.valmerel.io.csr.client.exception.CsrClientConnectFailedException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;

/**
 * CSR client connection. This interface extends the baseline
 * {@link IConnection} interface according to the lower-layer stacking concept:
 * the lower-layer {@link IConnection} is usually owned by (delegated to from)
 * the {@link ICsrClientConnection} implementation, which adds a frame channel
 * on top of it.
 *
 */
public interface ICsrClientConnection extends IConnection {
    /**
     * Coming from the {@link IConnection} basic interface this function extends
     * the {@link IConnection#connect()} method: in addition to connecting, the
     * frame channel used for communicating with the CSR application is set up.
     *
     * @throws CsrClientConnectFailedException
     *             connecting or setting up the frame channel failed
     */
    @Override
    void connect()
            throws IllegalStateException, CsrClientConnectFailedException;

    /**
     * Returns {@link ICsrClientContext} backing this
     * {@link ICsrClientConnection} instance.
     *
     * @return
     *      context of this connection
     */
    ICsrClientContext getContext();

    /**
     * Drops the current channel for communicating with the CSR application
     * together with the lower-layer connection and sets both up again.
     *
     * @throws CsrClientConnectFailedException
     *             connecting using lower-layer connection or setting up the
     *             frame channel failed
     */
    void reconnect() throws CsrClientConnectFailedException;

    /**
     * Returns local address of the connection.
     *
     * @throws CsrClientNotConnectedException
     *             connection is not connected while {@link IEpAddress} was
     *             requested
     */
    @Override
    IEpAddress getLocalAddress() throws CsrClientNotConnectedException;

    /**
     * Returns channel that allows sending and receiving frames.
     *
     * @return
     *      Frame Channel object
     * @throws CsrClientNotConnectedException
     *             is thrown if not connected
     */
    ICsrClientFrameChannel getFrameChannel() throws CsrClientNotConnectedException;
}
