/*
 * Runs the CSR frame channel on top of a lower-layer connection: connecting opens the lower
 * connection and then asks the adapter provider to create the channel, and disconnecting disposes
 * the channel before closing the lower connection. The frameChannel field is the shared state: it
 * is non-null only after a successful connect or reconnect, getFrameChannel and isConnected depend
 * on it, and every failure path clears it. Connect and reconnect both undo a partial setup by a
 * full disconnect before rethrowing.
 */
package com.valmerel.io.csr.client.conn.impl;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.iclc.io.conn.exception.ConnectFailedException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.client.channel.ICsrClientFrameChannel;
import com.valmerel.io.csr.client.channel.ICsrClientFrameChannelAdapterProvider;
import com.valmerel.io.csr.client.context.ICsrClientContext;
import com.valmerel.io.csr.client.exception.CsrClientConnectFailedException;
import com.valmerel.io.csr.client.exception.CsrClientLowerLayerConnectFailedException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleStackedCsrClientConnection extends AbstractSimpleStackedCsrClientConnection {
    private final static Logger                   LOGGER =
            LoggerFactory.getLogger(SimpleStackedCsrClientConnection.class);


    /**
     * Null means no channel; isConnected requires it to be set as well as the lower connection to
     * be connected.
     */
    private ICsrClientFrameChannel                frameChannel = null;
    private final ICsrClientFrameChannelAdapterProvider         frameChannelAdapterProvider;


    /**
     * Never throws: failures are logged, an interrupt re-sets the thread's flag so callers can
     * still see it, and the finally block clears the field whatever happened, so a failed dispose
     * is not retried.
     */
    private void internalDisposeFrameChannel() {
        final ICsrClientFrameChannel       channel = frameChannel;
        if (channel == null) return;

        try { frameChannelAdapterProvider.dispose(channel, lowerConnection); }
        catch(InterruptedException iexc) {
            LOGGER.info("interrupted while disposing frame channel", iexc);
            Thread.currentThread().interrupt();
        }
        catch(IOException ioexc) {
            final String msg = "disposing frame channel failed due to i/o error - " + ioexc.getMessage();
            if (LOGGER.isTraceEnabled())
                LOGGER.trace(msg, ioexc);
            else if (LOGGER.isDebugEnabled())
                LOGGER.debug(msg);
        }
        catch(RuntimeException rtexc) {
            LOGGER.info("disposing frame channel failed due to internal error", rtexc);
        }
        finally { frameChannel = null; }
    }


    //called once the lower-layer connection has been opened
    private void internalInitFrameChannel()
            throws CsrClientConnectFailedException {
        try {
            // The field is only assigned when create returns; on any exception it keeps its
            // previous value, which both callers have already cleared.
            frameChannel = frameChannelAdapterProvider.create(context, lowerConnection);
        }
        catch(IOException ioexc) {
            throw new CsrClientConnectFailedException("CSR channel initialization failed due to i/o error",
                    ioexc);
        }
        catch(InterruptedException iexc) {
            throw new CsrClientConnectFailedException("CSR channel initialization interrupted", iexc);
        }
        catch(RuntimeException rtexc) {
            throw new CsrClientConnectFailedException("CSR channel initialization failed due to internal error - " +
                    rtexc.getMessage(), rtexc);
        }
    }

    private void internalTryConnect() throws CsrClientConnectFailedException {
        try { lowerConnection.connect(); } // can throw ConnectFailedException
        catch (ConnectFailedException cfexc) {
            // Lower-layer refusal gets its own subtype so callers can tell it apart from a channel
            // setup failure; a runtime error from the lower connection is wrapped as a plain
            // connect failure.
            throw new CsrClientLowerLayerConnectFailedException(cfexc);
        }
        catch (RuntimeException rtexc) {
            throw new CsrClientConnectFailedException("internal error in llConn", rtexc);
        }

        LOGGER.trace("lower-layer connection opened");
    }


    @Override
    public void connect()
            throws IllegalStateException, CsrClientConnectFailedException {
        LOGGER.debug("pre-connect cleanup..");
        // Clearing first makes a repeated connect start from nothing instead of stacking a second
        // channel on an existing one.
        disconnect();

        try {
            LOGGER.debug("connecting..");

            internalTryConnect();
            internalInitFrameChannel();
        }
        catch (CsrClientConnectFailedException cexc) {
            LOGGER.debug("connect failed: {}", cexc.toString());
            // The lower connection may already be open without a channel, so it is closed again
            // before the error goes to the caller.
            disconnect();
            throw cexc;
        }

        LOGGER.debug("connected");
    }

    @Override
    public void disconnect() {
        internalDisposeFrameChannel();
        lowerConnection.disconnect();
        LOGGER.debug("disconnected");
    }

    @Override
    public ICsrClientFrameChannel getFrameChannel()
            throws CsrClientNotConnectedException {
        // Read once into a local so the null check and the return see the same value.
        ICsrClientFrameChannel ret = frameChannel;
        if (ret == null)
            throw new CsrClientNotConnectedException("not connected");

        return ret;
    }

    @Override
    public boolean isConnected() {
        return (super.isConnected() && (frameChannel != null));
    }

    @Override
    public void reconnect()
            throws CsrClientConnectFailedException {
        LOGGER.debug("reconnecting..");

        //close the frame channel and the underlying connection, then reopen both
        internalDisposeFrameChannel();
        lowerConnection.disconnect();

        try {
            internalTryConnect(); // can throw ConnectFailedException
            internalInitFrameChannel();
        }
        catch (CsrClientConnectFailedException cexc) {
            LOGGER.debug("reconnect failed: {}", cexc.toString());
            disconnect();
            throw cexc;
        }

        LOGGER.debug("reconnected");
    }


    public SimpleStackedCsrClientConnection(ICsrClientContext context, IConnection connection,
            ICsrClientFrameChannelAdapterProvider frameChannelAdapterProvider)
            throws IllegalArgumentException {
        super(context, connection);
        ArgUtils.assertNotNull(frameChannelAdapterProvider);

        this.frameChannelAdapterProvider = frameChannelAdapterProvider;
    }

}
