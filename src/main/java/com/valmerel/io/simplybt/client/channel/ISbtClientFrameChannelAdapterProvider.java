/*
 * Defines a pluggable adapter that turns a generic IConnection into an SBT client frame channel:
 * isSupported screens a connection class, create builds a channel from a client context and
 * connection, dispose tears it down, and the two getters report local and remote endpoint
 * addresses.
 */
package com.valmerel.io.simplybt.client.channel;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.io.simplybt.client.conn.SbtClientEpAddress;
import com.valmerel.io.simplybt.client.context.ISbtClientContext;

import java.io.IOException;

public interface ISbtClientFrameChannelAdapterProvider {

    public boolean isSupported(Class<?> connClass);

    public ISbtClientFrameChannel create(ISbtClientContext context, IConnection conn) throws IllegalArgumentException, InterruptedException, IOException;

    public void dispose(ISbtClientFrameChannel channel, IConnection conn) throws IllegalArgumentException, InterruptedException, IOException;

    public SbtClientEpAddress getLocalEpAddress(ISbtClientFrameChannel channel, IConnection conn) throws IllegalArgumentException, IOException;

    public SbtClientEpAddress getRemoteEpAddress(ISbtClientFrameChannel channel, IConnection conn) throws IllegalArgumentException, IOException;
}
