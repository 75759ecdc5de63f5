/*
 * Contract for one side of a crypto-session handshake. A client side starts with initClientMode,
 * which returns a CslCryptoSessionRequest. A server side passes such a request, together with a
 * session id, to initServerMode and gets a handshake step back. Further steps go through
 * processHandshakeData, which may fail authentication with CslCryptoSessionInitAuthException.
 * Several getters declare IllegalStateException, so the handler's state matters when they are
 * called.
 */
package com.valmerel.io.csl.core.crypto.session;

import com.valmerel.io.csl.core.crypto.CslCryptoSessionHandshakeStep;
import com.valmerel.io.csl.core.crypto.CslCryptoSessionRequest;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.session.exception.CslCryptoSessionInitAuthException;
import com.valmerel.io.csl.core.crypto.session.exception.CslCryptoSessionInitException;
import com.valmerel.io.csl.core.frame.CslSessionID;

public interface ICslCryptoSessionHandshakeHandler {
	
	public ICslCryptoSessionHandshakeResult createHandshakeResult() throws IllegalStateException, CslCryptoSessionInitException;
	
	
	public CslCryptoSystemID getCryptoSystemId();
	
	
	public long getHandshakeTimestamp() throws IllegalStateException;
	
	
	public CslSessionID getSessionId() throws IllegalStateException;
	
	
	public CslCryptoSessionRequest initClientMode() throws IllegalStateException, CslCryptoSessionInitException;
	
	
	public CslCryptoSessionHandshakeStep initServerMode(CslSessionID sessionId, CslCryptoSessionRequest request) throws IllegalArgumentException, IllegalStateException, CslCryptoSessionInitException;
	
	
	public boolean isComplete();
	
	
	/**
	 * Takes the peer's step and returns this side's reply. An argument the handler rejects raises
	 * IllegalArgumentException.
	 */
	public CslCryptoSessionHandshakeStep processHandshakeData(CslCryptoSessionHandshakeStep inputData) throws IllegalArgumentException, IllegalStateException, CslCryptoSessionInitAuthException;
	
	
	public void reset();
	
}
