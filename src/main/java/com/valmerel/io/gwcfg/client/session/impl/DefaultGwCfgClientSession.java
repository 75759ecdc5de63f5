/*
 * Holds a required client context, a lower-layer session object of any type, and a counter for
 * request ids. The counter starts at 1, and each getNextRequestId call returns its current value
 * and then advances it by one.
 */
package com.valmerel.io.gwcfg.client.session.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.client.context.IGwCfgClientContext;
import com.valmerel.io.gwcfg.client.session.IGwCfgClientSession;

public class DefaultGwCfgClientSession implements IGwCfgClientSession {
	
	// ======================================================================
	// Members
	// ======================================================================
	
	private int requestId;
	
	private final IGwCfgClientContext context;
	
	private final Object lowerLayerSession;
	
	// ======================================================================
	// Construction
	// ======================================================================
	
	public DefaultGwCfgClientSession(final IGwCfgClientContext context, final Object lowerLayerSession) throws IllegalArgumentException {
		// Ids start at 1, so the first getNextRequestId call returns 1 and the second returns 2.
		this.requestId = 1;
		
		ArgUtils.assertNotNull(context);
		this.context = context;
		
		// Not checked, so a null lower-layer session is accepted and returned as is.
		this.lowerLayerSession = lowerLayerSession;
	}
	
	// ======================================================================
	// Implementation of IGwCfgClientSession
	// ======================================================================
	
	@Override
	public IGwCfgClientContext getContext() {
		return this.context;
	}
	
	@Override
	public Object getLowerLayerSession() {
		return this.lowerLayerSession;
	}

	@Override
	public int getNextRequestId() {
		// Post-increment: the current id is returned and the stored one moves up by one; past
		// Integer.MAX_VALUE the int wraps to Integer.MIN_VALUE.
		int result = this.requestId;
		this.requestId++;
		return result;
	}

}
