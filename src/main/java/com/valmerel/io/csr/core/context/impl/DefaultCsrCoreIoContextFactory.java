/*
 * Assembles a new core I/O context on each call. It combines a frame codec from the injected codec
 * factory with freshly created default validator, request frame and response frame factories. The
 * codec factory is the only collaborator given from outside; the other three parts are fixed
 * default implementations.
 */
package com.valmerel.io.csr.core.context.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.core.context.ICsrCoreIoContext;
import com.valmerel.io.csr.core.context.ICsrCoreIoContextFactory;
import com.valmerel.io.csr.core.frame.codec.ICsrFrameCodec;
import com.valmerel.io.csr.core.frame.codec.ICsrFrameCodecFactory;
import com.valmerel.io.csr.core.frame.impl.DefaultCsrFrameValidator;
import com.valmerel.io.csr.core.frame.impl.DefaultCsrRequestFrameFactory;
import com.valmerel.io.csr.core.frame.impl.DefaultCsrResponseFrameFactory;

/**
 * Default CSR I/O context factory
 */
public class DefaultCsrCoreIoContextFactory implements ICsrCoreIoContextFactory {
	
	// --
	// -- Attributes
	public final ICsrFrameCodecFactory frameCodecFactory;
	
	
	// --
	// -- Construction
	/**
	 * Constructor.
	 * 
	 * @param frameCodecFactory frame codec factory (cannot be <code>null</code>)
	 * 
	 * @throws IllegalArgumentException if an argument is <code>null</code>.
	 */
	public DefaultCsrCoreIoContextFactory(final ICsrFrameCodecFactory frameCodecFactory)
	throws IllegalArgumentException {
		// check arguments
		ArgUtils.assertNotNull(frameCodecFactory);
		
		// store references
		this.frameCodecFactory = frameCodecFactory;
	}
	
	
	// --
	// -- CsrCoreIoContextFactory Implementation
	@Override
	public ICsrCoreIoContext createCoreIoContext() {
		// The codec comes from the injected factory on every call, so whether contexts share a
		// codec depends on what that factory returns.
		final ICsrFrameCodec frameCodec = frameCodecFactory.createFrameCodec();
		// These three defaults are new objects each time, so no two contexts from this method
		// share a validator or frame factory.
		final DefaultCsrFrameValidator frameValidator = new DefaultCsrFrameValidator ();
		final DefaultCsrRequestFrameFactory requestFrameFactory = new DefaultCsrRequestFrameFactory ();
		final DefaultCsrResponseFrameFactory responseFrameFactory = new DefaultCsrResponseFrameFactory ();
		
		// The context constructor checks all four arguments for null, so a null codec from
		// createFrameCodec is reported here as an IllegalArgumentException.
		return new DefaultCsrCoreIoContext (
				frameCodec,
				frameValidator,
				requestFrameFactory,
				responseFrameFactory);
	}
	
}
