/*
 * Creating a session takes two steps: createHandshakeHandler comes first, and createSession then
 * consumes an ICslCryptoSessionHandshakeResult carrying session id, info and key provider. Both
 * steps declare CslCryptoInitException and CslCryptoKeyNotAvailableException, createSession also
 * IllegalArgumentException, while the request codec and system id getters declare nothing.
 */
package com.valmerel.io.csl.core.crypto.session;

import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.codec.ICslCryptoSessionRequestCodec;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoInitException;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoKeyNotAvailableException;

/**
 * Creates the handshake handler and, from its result, the crypto session of one CSL crypto system.
 */
public interface ICslCryptoSessionFactory {

    ICslCryptoSessionHandshakeHandler createHandshakeHandler() throws CslCryptoInitException, CslCryptoKeyNotAvailableException;

    ICslCryptoSession createSession(ICslCryptoSessionHandshakeResult aHandshakeResult) throws IllegalArgumentException, CslCryptoInitException, CslCryptoKeyNotAvailableException;

    ICslCryptoSessionRequestCodec createSessionRequestCodec();

    CslCryptoSystemID getCryptoSystemId();

}
