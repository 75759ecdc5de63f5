/*
 * Describes a CSR client session with fixed fields: whether it is secure, its maximum payload
 * size, the client context and an opaque lower layer session. Instances come only from the nested
 * Builder, since the constructor is private; the builder needs a context up front and otherwise
 * defaults to not secure, payload size 0 and no lower layer session. calcMaxPayloadSize turns a
 * frame size into a payload limit through the context's frame codec, ready to pass to
 * setMaxPayloadSize.
 */
package com.valmerel.io.csr.client.session.impl;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.client.context.ICsrClientContext;
import com.valmerel.io.csr.client.session.ICsrClientSession;

public class SimpleCsrClientSession extends AbstractSimplePojo implements ICsrClientSession
{
	private final ICsrClientContext clientContext;
	private final int maxPayloadSize;
	private final boolean secure;
	private final Object lowerLayerSession;

	/**
	 * Does no checks of its own; the Builder has already rejected a null context and checked the
	 * payload size.
	 */
	private SimpleCsrClientSession( boolean secure, int maxPayloadSize, ICsrClientContext clientContext, Object lowerLayerSession)
		throws IllegalArgumentException
	{
 	
		this.clientContext= clientContext;
		this.maxPayloadSize= maxPayloadSize;
		this.secure= secure; 
		this.lowerLayerSession= lowerLayerSession;
	}

	public static int calcMaxPayloadSize( ICsrClientContext clientContext, int maxFrameSize)
		throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(clientContext);
		return clientContext.getCoreIoContext().getFrameCodec().calcMaxPayloadDataSize(maxFrameSize);
	}
	
	@Override
	public ICsrClientContext getClientContext()
	{
		return clientContext;
	}

	@Override
	public Object getLowerLayerSession() {
		return lowerLayerSession;
	}

	@Override
	public int getMaxPayloadSize()
	{
		return maxPayloadSize;
	}

	@Override
	public boolean isSecure()
	{
		return secure;
	}

	public static final class Builder
	{
		private boolean secure= false;
		private int maxPayloadSize= 0;
		private Object lowerLayerSession= null;
		
		private final ICsrClientContext clientContext;
		
		public Builder( ICsrClientContext clientContext)
			throws IllegalArgumentException
		{
			ArgUtils.assertNotNull(clientContext);
			this.clientContext= clientContext;
		}
		
		public SimpleCsrClientSession build()
		{
			return new SimpleCsrClientSession(secure, maxPayloadSize, clientContext, lowerLayerSession);
		}
		
		public Builder setSecure(boolean secure)
		{
			this.secure= secure;
			return this;
		}
		
		public Builder setMaxPayloadSize(int maxPayloadSize)
			throws IllegalArgumentException
		{
			// Checked before being stored, so a rejected value leaves the previous setting in
			// place.
			ArgUtils.assertUInt( maxPayloadSize);
			this.maxPayloadSize= maxPayloadSize;
			return this;
		}
	
		public Builder setLowerLayerSession(Object lowerLayerSession)
		{
			this.lowerLayerSession= lowerLayerSession;
			return this;
		}
	}
	
}
