/*
 * Carries the outcome of a handshake, its session ID, session info and key provider, until a
 * session factory turns it into a session. The result counts as valid exactly while sessionId is
 * non-null. invalidate clears the ID and the info and invalidates the key provider. After that,
 * getSessionId throws IllegalStateException and getSessionInfo returns null, while
 * getSessionCryptoKeyProvider still returns the provider.
 */
package com.valmerel.io.csl.core.crypto.session.impl;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionHandshakeResult;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionInfo;
import com.valmerel.io.csl.core.frame.CslSessionID;

public class DefaultCslCryptoSessionHandshakeResult extends AbstractSimplePojo implements ICslCryptoSessionHandshakeResult {

    /** Dieses Attribut enthält die {@link CslSessionID} */
    private CslSessionID sessionId;

    /** Dieses Attribut enthält die {@link ICslCryptoSessionInfo} */
    private ICslCryptoSessionInfo sessionInfo;

    /** Dieses Attribut enthält den {@link ICslCryptoKeyProvider} */
    private final ICslCryptoKeyProvider cryptoKeyProvider;


    /**
     * Dieser Konstruktor richtet das neue {@link DefaultCslCryptoSessionHandshakeResult} ein
     * 
     * @param aSessionInfo {@link ICslCryptoSessionInfo}
     * @param aSessionId {@link CslSessionID}
     * @param aCryptoKeyProvider {@link ICslCryptoKeyProvider}
     */
    public DefaultCslCryptoSessionHandshakeResult(CslSessionID aSessionId, ICslCryptoSessionInfo aSessionInfo, ICslCryptoKeyProvider aCryptoKeyProvider) throws IllegalArgumentException {

        ArgUtils.assertNotNull(aSessionId);
        ArgUtils.assertNotNull(aSessionInfo);
        ArgUtils.assertNotNull(aCryptoKeyProvider);
        this.sessionId = aSessionId;
        this.sessionInfo = aSessionInfo;
        this.cryptoKeyProvider = aCryptoKeyProvider;
    }


    @Override
    public ICslCryptoKeyProvider getSessionCryptoKeyProvider() {

        // There is no validity check here. After invalidate this returns the provider, which has
        // already been invalidated itself.
        return (this.cryptoKeyProvider);
    }


    @Override
    public CslSessionID getSessionId() throws IllegalStateException {

        if (!isValid()) {
            throw (new IllegalStateException("invalidated"));
        }
        return (this.sessionId);
    }


    @Override
    public ICslCryptoSessionInfo getSessionInfo() {

        // There is no validity check here. This returns null after invalidate, so callers should
        // check isValid first.
        return (this.sessionInfo);
    }


    @Override
    public void invalidate() {

        // A second call returns here, so the key provider's invalidate runs only once.
        if (this.sessionId == null) {
            return;
        }
        this.sessionId = null;
        this.sessionInfo = null;
        this.cryptoKeyProvider.invalidate();
    }


    @Override
    public boolean isValid() {

        return (this.sessionId != null);
    }

}
