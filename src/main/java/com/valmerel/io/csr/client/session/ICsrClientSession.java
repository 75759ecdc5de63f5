package com.valmerel.io.csr.client.session;

import com.valmerel.io.csr.client.context.ICsrClientContext;

public interface ICsrClientSession
{
	boolean isSecure();
	
	/**
	 * @return maximum payload size, or 0 if it is not specified. 
	 */
	int getMaxPayloadSize();
	
	/**
	 * Sessions built by SimpleCsrClientSession.Builder never return null here.
	 */
	ICsrClientContext getClientContext();
	
	Object getLowerLayerSession(); 
}
