/*
 * Client session contract: its context, an opaque lower-layer session object, and successive
 * request ids.
 */
package com.valmerel.io.gwcfg.client.session;

import com.valmerel.io.gwcfg.client.context.IGwCfgClientContext;

public interface IGwCfgClientSession {
	
	public IGwCfgClientContext getContext();

	public Object getLowerLayerSession();
	
	public int getNextRequestId();

}
