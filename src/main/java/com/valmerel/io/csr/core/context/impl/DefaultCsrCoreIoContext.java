package com.valmerel.io.csr.core.context.impl;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.core.context.ICsrCoreIoContext;
import com.valmerel.io.csr.core.frame.ICsrFrameValidator;
import com.valmerel.io.csr.core.frame.ICsrRequestFrameFactory;
import com.valmerel.io.csr.core.frame.ICsrResponseFrameFactory;
import com.valmerel.io.csr.core.frame.codec.ICsrFrameCodec;

/**
 * Default CSR I/O context 
 */
public class DefaultCsrCoreIoContext extends AbstractSimplePojo
									 implements ICsrCoreIoContext {
	
	// --
	// -- Private Attributes
	private final ICsrFrameCodec frameCodec;
	/**
	 * All four fields are final and checked non-null in the constructor, so the getters never
	 * return null.
	 */
	private final ICsrFrameValidator frameValidator;
	private final ICsrRequestFrameFactory requestFrameFactory;
	private final ICsrResponseFrameFactory responseFrameFactory;
	
	
	// --
	// -- Construction
	/**
	 * Constructor.
	 * 
	 * @param frameCodec CSR frame codec (cannot be <code>null</code>)
	 * @param validator CSR frame validator (cannot be <code>null</code>)
	 * @param requestFrameFactory CSR request frame factory (cannot be <code>null</code>)
	 * @param responseFrameFactory CSR response frame factory (cannot be <code>null</code>) 
	 * 
	 * @throws IllegalArgumentException if an argument is <code>null</code>.
	 */
	public DefaultCsrCoreIoContext(final ICsrFrameCodec frameCodec,
								   final ICsrFrameValidator validator,
								   final ICsrRequestFrameFactory requestFrameFactory,
								   final ICsrResponseFrameFactory responseFrameFactory)
	throws IllegalArgumentException {
		// check arguments
		ArgUtils.assertNotNull(frameCodec);
		// Every argument is checked before any field is stored, so a null in any position throws
		// IllegalArgumentException before construction completes.
		ArgUtils.assertNotNull(validator);
		ArgUtils.assertNotNull(requestFrameFactory);
		ArgUtils.assertNotNull(responseFrameFactory);
		
		// store references
		this.frameCodec = frameCodec;
		// The parameter named validator is stored as frameValidator and returned by
		// getFrameValidator.
		this.frameValidator = validator;
		this.requestFrameFactory = requestFrameFactory;
		this.responseFrameFactory = responseFrameFactory;
	}
	
	
	// --
	// -- CsrCoreIoContext Implementation
	@Override
	public ICsrFrameCodec getFrameCodec() {
		// Each call returns the same instance, so every user of this context shares one codec.
		return frameCodec;
	}
	
	@Override
	public ICsrFrameValidator getFrameValidator() {
		return frameValidator;
	}
	
	@Override
	public ICsrRequestFrameFactory getRequestFrameFactory() {
		return requestFrameFactory;
	}
	
	@Override
	public ICsrResponseFrameFactory getResponseFrameFactory() {
		return responseFrameFactory;
	}
	
}
