package com.valmerel.io.csl.core.crypto.session;

import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.frame.CslSessionID;

/**
 * What a finished CSL handshake yields: session id, info and keys.
 */
public interface ICslCryptoSessionHandshakeResult {

    ICslCryptoKeyProvider getSessionCryptoKeyProvider();

    CslSessionID getSessionId() throws IllegalStateException;

    ICslCryptoSessionInfo getSessionInfo();

    void invalidate();

    boolean isValid();

}
