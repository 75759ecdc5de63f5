/*
 * Subtype of CslCryptoException thrown by DefaultCslCryptoKeyProvider when a requested key type
 * has no stored key, or when the stored key is of a different class than the typed getter expects.
 */
package com.valmerel.io.csl.core.crypto.exception;

public class CslCryptoKeyNotAvailableException extends CslCryptoException {
	
	private static final long serialVersionUID = 1L;
	
	
	public CslCryptoKeyNotAvailableException() {
		
		super();
	}
	
	
	public CslCryptoKeyNotAvailableException(String message, Throwable cause) {
		
		super(message, cause);
	}
	
	
	public CslCryptoKeyNotAvailableException(String message) {
		
		super(message);
	}
	
	
	public CslCryptoKeyNotAvailableException(Throwable cause) {
		
		super(cause);
	}
	
}
