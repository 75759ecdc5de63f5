/*
 * Subtype of CslCryptoException that ICslCryptoSessionMgmt.getCryptoSessionFactory declares it may
 * throw. Its constructors only forward message and cause to the parent and add no state.
 */
package com.valmerel.io.csl.core.crypto.exception;

public class CslCryptoSystemNotAvailableException extends CslCryptoException {
	
	private static final long serialVersionUID = 1L;
	
	
	public CslCryptoSystemNotAvailableException() {
		
		super();
	}
	
	
	public CslCryptoSystemNotAvailableException(String message, Throwable cause) {
		
		super(message, cause);
	}
	
	
	public CslCryptoSystemNotAvailableException(String message) {
		
		super(message);
	}
	
	
	public CslCryptoSystemNotAvailableException(Throwable cause) {
		
		super(cause);
	}
	
}
