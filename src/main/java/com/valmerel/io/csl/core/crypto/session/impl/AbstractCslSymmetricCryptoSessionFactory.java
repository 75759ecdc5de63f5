/*
 * Turns a completed handshake into a usable crypto session for one crypto system. createSession
 * checks that the handshake result is still valid and was made for this factory's crypto system
 * ID, has the codec factory build a frame codec from the result's key provider plus a frame
 * factory, and wraps both with the result's session ID and session info in a
 * DefaultCslCryptoSession. The same codec factory also supplies the codec for session requests, so
 * sessions and requests of this factory share one algorithm.
 */
package com.valmerel.io.csl.core.crypto.session.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.codec.ICslCryptoSessionRequestCodec;
import com.valmerel.io.csl.core.crypto.codec.ICslSymmetricCryptoCodecFactory;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoInitException;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoKeyNotAvailableException;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSession;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionFactory;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionHandshakeResult;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionInfo;
import com.valmerel.io.csl.core.frame.ICslFrameFactory;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodec;

/**
 * Diese Klasse implementiert einen {@link ICslCryptoSessionFactory} für symmetrische Verschlüsselungsverfahren. {@link DefaultCslCryptoSession}s erfordern einen
 * {@link ICslFrameCodec} sowie {@link ICslFrameFactory}, welche über die {@link ICslSymmetricCryptoCodecFactory} erstellt werden.
 */
public abstract class AbstractCslSymmetricCryptoSessionFactory implements ICslCryptoSessionFactory {

    /** Dieses Attribut enthält die Kennung des Kryptosystems */
    public final CslCryptoSystemID cryptoSystemId;

    /** Dieses Attribut enthält den mit dem zu verwendeten Algorithmus assoziierten {@link ICslSymmetricCryptoCodecFactory} */
    public final ICslSymmetricCryptoCodecFactory codecFactory;

    /** Dieses Attribut enthält einen {@link ITimestampProvider} */
    public final ITimestampProvider timestampProvider;


    /**
     * @param aCryptoSystemId Kennung des zu verwendenden Kryptosystems
     * @param aCodecFactory {@link ICslSymmetricCryptoCodecFactory}
     * @param aTimestampProvider {@link ITimestampProvider}
     * @throws IllegalArgumentException gilt für NULL-Argumente
     */
    public AbstractCslSymmetricCryptoSessionFactory(CslCryptoSystemID aCryptoSystemId, ICslSymmetricCryptoCodecFactory aCodecFactory, ITimestampProvider aTimestampProvider) throws IllegalArgumentException {

        // Each argument is checked before any field is set, so a null value fails the constructor
        // with IllegalArgumentException instead of leaving a factory with a missing collaborator.
        ArgUtils.assertNotNull(aCryptoSystemId);
        ArgUtils.assertNotNull(aCodecFactory);
        ArgUtils.assertNotNull(aTimestampProvider);
        this.cryptoSystemId = aCryptoSystemId;
        this.codecFactory = aCodecFactory;
        this.timestampProvider = aTimestampProvider;
    }


    /**
     * The order is: reject null or invalidated results, check the crypto system, build the codec
     * from the keys, then build the frame factory and the session. A failure at any step leaves no
     * session behind.
     */
    @Override
    public ICslCryptoSession createSession(ICslCryptoSessionHandshakeResult aHandshakeResult) throws IllegalArgumentException, CslCryptoInitException, CslCryptoKeyNotAvailableException {

        final ICslSymmetricCryptoCodecFactory lCryptoCodec = this.codecFactory;
        ArgUtils.assertNotNull(aHandshakeResult);
        // An invalidated result is refused before any of its data is read, because its session
        // data and keys may already be gone.
        if (!aHandshakeResult.isValid()) {
            throw (new IllegalArgumentException("invalidated handshake result"));
        }
        final ICslCryptoSessionInfo lHandshakeResult = aHandshakeResult.getSessionInfo();
        // The keys are only meaningful for the algorithm they were negotiated for. For example, a
        // result whose session info names a different CslCryptoSystemID than this factory's is
        // refused here and never reaches the codec factory.
        if (!getCryptoSystemId().equals(lHandshakeResult.getCryptoSystemId())) {
            throw (new IllegalArgumentException("invalid handshake result - " + lHandshakeResult));
        }
        final ICslCryptoKeyProvider lKeyProvider = aHandshakeResult.getSessionCryptoKeyProvider();
        final ICslFrameCodec lCodec;
        // Any RuntimeException thrown while building the codec from the key provider is rethrown
        // as IllegalArgumentException that names the handshake result, with the original as its
        // cause. Checked exceptions are not caught here.
        try {
            lCodec = lCryptoCodec.createFrameCodec(lKeyProvider);
        } catch (final RuntimeException e) {
            throw (new IllegalArgumentException("invalid shs result", e));
        }
        // The frame factory is built without the key provider, so it does not depend on the
        // negotiated keys.
        final ICslFrameFactory lFactory = lCryptoCodec.createFrameFactory();
        return (new DefaultCslCryptoSession(aHandshakeResult.getSessionId(), lHandshakeResult, lCodec, lFactory));
    }


    @Override
    public ICslCryptoSessionRequestCodec createSessionRequestCodec() {

        // A new request codec is taken from the codec factory on every call. The factory's state
        // is not used for it.
        return (this.codecFactory.createCryptoSessionRequestCodec());
    }


    @Override
    public CslCryptoSystemID getCryptoSystemId() {

        return (this.cryptoSystemId);
    }

}
