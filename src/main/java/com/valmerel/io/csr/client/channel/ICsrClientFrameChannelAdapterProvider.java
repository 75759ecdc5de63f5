/*
 * Pluggable frame channel source: isSupported checks a client context class, create builds a
 * channel for a context over a connection, and dispose takes back a channel together with its
 * connection.
 */
package com.valmerel.io.csr.client.channel;

import com.valmerel.iclc.io.conn.IConnection;
import com.valmerel.io.csr.client.context.ICsrClientContext;

import java.io.IOException;

public interface ICsrClientFrameChannelAdapterProvider {

	public boolean isSupported(Class<?> clientContextType);

	public ICsrClientFrameChannel create(
			ICsrClientContext context,
			IConnection connection
		) throws IllegalArgumentException, InterruptedException, IOException;

	public void dispose(
			ICsrClientFrameChannel frameChannel,
			IConnection connection
		) throws IllegalArgumentException, InterruptedException, IOException;

}
