package com.valmerel.io.csr.core.frame;

import com.valmerel.io.csr.core.frame.exception.CsrInvalidRequestFrameException;
import com.valmerel.io.csr.core.frame.exception.CsrInvalidResponseFrameException;

/**
 * CSR frame validator
 */
public interface ICsrFrameValidator {
	
	/**
	 * Checks whether the given request frame is valid.
	 * 
	 * @param requestFrame request frame (cannot be <code>null</code>)
	 * 
	 * @throws IllegalArgumentException if the given request frame is <code>null</code>.
	 * @throws CsrInvalidRequestFrameException if the request frame could not be validated.
	 */
	public void checkRequest(final CsrFrame requestFrame)
	throws IllegalArgumentException, CsrInvalidRequestFrameException;
	
	/**
	 * Checks whether the given response frame is valid.
	 * 
	 * @param responseFrame response frame (cannot be <code>null</code>)
	 * 
	 * @throws IllegalArgumentException if the given response frame is <code>null</code>.
	 * @throws CsrInvalidResponseFrameException if the response frame could not be validated.
	 */
	public void checkResponse(final CsrFrame responseFrame)
	throws IllegalArgumentException, CsrInvalidResponseFrameException;
	
}
