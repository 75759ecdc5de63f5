package com.valmerel.io.csr.core.context;

import com.valmerel.io.csr.core.frame.ICsrFrameValidator;
import com.valmerel.io.csr.core.frame.ICsrRequestFrameFactory;
import com.valmerel.io.csr.core.frame.ICsrResponseFrameFactory;
import com.valmerel.io.csr.core.frame.codec.ICsrFrameCodec;

/**
 * Bundles the frame codec, validator and request and response frame factories that one CSR I/O
 * exchange needs. The default implementation requires all four to be non-null.
 */
public interface ICsrCoreIoContext {
	
	/**
	 * Returns the CSR frame codec.
	 * 
	 * @return CSR frame codec
	 */
	public ICsrFrameCodec getFrameCodec();
	
	/**
	 * Returns the CSR frame validator.
	 *  
	 * @return CSR frame validator
	 */
	public ICsrFrameValidator getFrameValidator();
	
	/**
	 * Returns the CSR request frame factory
	 * 
	 * @return CSR request frame factory
	 */
	public ICsrRequestFrameFactory getRequestFrameFactory();
	
	/**
	 * Returns the CSR response frame factory
	 * 
	 * @return CSR response frame factory
	 */
	public ICsrResponseFrameFactory getResponseFrameFactory();
	
}
