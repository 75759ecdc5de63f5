/*
 * Creates unicast or broadcast client connections from a client context and an endpoint specifier
 * of generic type S. Broadcast creation may throw UnsupportedOperationException, and
 * canCreateBroadcastClientConnection reports whether it is supported.
 */
package com.valmerel.io.csl.client.conn;

import com.valmerel.io.csl.client.context.ICslClientContext;
import com.valmerel.io.csl.client.exception.CslClientCreationException;

public interface ICslClientConnectionFactory<S> {

	ICslUnicastClientConnection createUnicastClientConnection(ICslClientContext clientContext, S connectionSpecifier) 
			throws IllegalArgumentException, CslClientCreationException;

	ICslBroadcastClientConnection createBroadcastClientConnection(ICslClientContext clientContext, S connectionSpecifier) 
			throws IllegalArgumentException, CslClientCreationException, UnsupportedOperationException;
	

	boolean canCreateBroadcastClientConnection();
}
