/*
 * Looks up crypto support by CslCryptoSystemID. It exposes a default id, a support check, and a
 * factory getter that throws CslCryptoSystemNotAvailableException for an id it cannot serve.
 */
package com.valmerel.io.csl.core.crypto.session;

import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoSystemNotAvailableException;

public interface ICslCryptoSessionMgmt {
	
	public ICslCryptoSessionFactory getCryptoSessionFactory(CslCryptoSystemID systemId) throws IllegalArgumentException, CslCryptoSystemNotAvailableException;
	
	
	public CslCryptoSystemID getDefaultSystemID();
	
	
	public boolean isSystemSupported(CslCryptoSystemID systemId) throws IllegalArgumentException;
	
}
