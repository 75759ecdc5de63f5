/*
 * Common parent of the crypto exceptions below. It extends CslException and passes each
 * constructor's message and cause straight to it, so callers can catch any crypto failure as one
 * type.
 */
package com.valmerel.io.csl.core.crypto.exception;

import com.valmerel.io.csl.core.exception.CslException;

public class CslCryptoException extends CslException {
	
	private static final long serialVersionUID = 1L;
	
	
	public CslCryptoException() {
		
		super();
	}
	
	
	public CslCryptoException(String message, Throwable cause) {
		
		super(message, cause);
	}
	
	
	public CslCryptoException(String message) {
		
		super(message);
	}
	
	
	public CslCryptoException(Throwable cause) {
		
		super(cause);
	}
	
}
