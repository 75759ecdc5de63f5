/*
 * Factory contract that builds a GwCfg client connection from a client context and a remote source
 * of caller-chosen type S.
 */
package com.valmerel.io.gwcfg.client.conn;

import com.valmerel.io.gwcfg.client.context.IGwCfgClientContext;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientCreationException;

public interface IGwCfgClientConnectionFactory<S> {

	IGwCfgClientConnection createClientConnection(IGwCfgClientContext context, S remoteSource)
			throws IllegalArgumentException, GwCfgClientCreationException;
	
}
