/*
 * Subtype of CslCryptoException that adds no state or behaviour. Its four constructors forward
 * message and cause unchanged, so it differs from its parent only by type.
 */
package com.valmerel.io.csl.core.crypto.exception;

public class CslCryptoInitException extends CslCryptoException {
	
	private static final long serialVersionUID = 1L;
	
	
	public CslCryptoInitException() {
		
		super();
	}
	
	
	public CslCryptoInitException(String message, Throwable cause) {
		
		super(message, cause);
	}
	
	
	public CslCryptoInitException(String message) {
		
		super(message);
	}
	
	
	public CslCryptoInitException(Throwable cause) {
		
		super(cause);
	}
	
}
