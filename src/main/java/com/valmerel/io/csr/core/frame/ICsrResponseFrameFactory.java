package com.valmerel.io.csr.core.frame;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.model.protocol.CsrErrorCode;

/**
 * CSR response frame factory
 */
public interface ICsrResponseFrameFactory {
	
	/**
	 * Creates an error response as response to the given request header.
	 * 
	 * @param requestHeader CSR request frame header (cannot be <code>null</code>)
	 * @param errorCode CSR error code (cannot be <code>null</code>)
	 * 
	 * @return CSR error response frame
	 * 
	 * @throws IllegalArgumentException if an argument is <code>null</code>.
	 */
	public CsrFrame createCommandErrorResponse(final CsrHeader requestHeader,
											   final CsrErrorCode errorCode)
	throws IllegalArgumentException;
	
	/**
	 * Creates a response as response to the given request header.
	 * 
	 * @param requestHeader CSR request frame header (cannot be <code>null</code>)
	 * 
	 * @return CSR response frame
	 * 
	 * @throws IllegalArgumentException if an argument is <code>null</code>.
	 */
	public CsrFrame createResponse(final CsrHeader requestHeader)
	throws IllegalArgumentException;
	
	/**
	 * Creates a response as response to the given request header.
	 * 
	 * @param requestHeader CSR request frame header (cannot be <code>null</code>)
	 * @param payloadData CSR response payload data (cannot be <code>null</code>)
	 * 
	 * @return CSR response frame
	 * 
	 * @throws IllegalArgumentException if an argument is <code>null</code>.
	 */
	public CsrFrame createResponse(final CsrHeader requestHeader,
								   final UBytes payloadData)
	throws IllegalArgumentException;
	
}
