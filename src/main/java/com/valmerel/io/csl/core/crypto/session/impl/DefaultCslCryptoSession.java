/*
 * Holds everything needed to exchange frames in one established session: the session ID, the
 * session info, the frame codec and the frame factory. A valid flag controls access to them. After
 * invalidate, getFrameCodec, getFrameFactory and getSessionId throw
 * CslCryptoSessionInvalidException and the codec reference is dropped, while getSessionInfo keeps
 * returning the info. No method of this class sets the flag back to true.
 */
package com.valmerel.io.csl.core.crypto.session.impl;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSession;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionInfo;
import com.valmerel.io.csl.core.crypto.session.exception.CslCryptoSessionInvalidException;
import com.valmerel.io.csl.core.frame.CslSessionID;
import com.valmerel.io.csl.core.frame.ICslFrameFactory;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodec;

public class DefaultCslCryptoSession extends AbstractSimplePojo implements ICslCryptoSession {

    /** Dieses Attribut enthält den für die Verschlüsselung der Daten dieser Session zu verwendenden {@link ICslFrameCodec} */
    public ICslFrameCodec frameCodec;

    /** Dieses Attribut enthält die {@link CslSessionID} */
    public final CslSessionID sessionId;

    public final ICslCryptoSessionInfo sessionInfo;

    public final ICslFrameFactory frameFactory;

    /**
     * Starts as true. Within this class, only invalidate changes it.
     */
    public boolean valid = true;


    /**
     * Dieser Konstruktor richtet die neue {@link ICslCryptoSession} ein
     * 
     * @throws IllegalArgumentException gilt für NULL-Argumente
     */
    public DefaultCslCryptoSession(CslSessionID aSessionId, ICslCryptoSessionInfo aSessionInfo, ICslFrameCodec aFrameCodec, ICslFrameFactory aFrameFactory) throws IllegalArgumentException {

        ArgUtils.assertNotNull(aSessionId);
        ArgUtils.assertNotNull(aSessionInfo);
        ArgUtils.assertNotNull(aFrameCodec);
        ArgUtils.assertNotNull(aFrameFactory);
        this.sessionId = aSessionId;
        this.sessionInfo = aSessionInfo;
        this.frameCodec = aFrameCodec;
        this.frameFactory = aFrameFactory;
    }


    @Override
    public ICslFrameCodec getFrameCodec() throws CslCryptoSessionInvalidException {

        // Once the session is invalidated, every call fails here instead of handing out the codec,
        // whose reference is null by then.
        if (!this.valid) {
            throw (new CslCryptoSessionInvalidException());
        }
        return (this.frameCodec);
    }


    @Override
    public ICslFrameFactory getFrameFactory() throws CslCryptoSessionInvalidException {

        if (!this.valid) {
            throw (new CslCryptoSessionInvalidException());
        }
        return (this.frameFactory);
    }


    @Override
    public CslSessionID getSessionId() throws CslCryptoSessionInvalidException {

        if (!this.valid) {
            throw (new CslCryptoSessionInvalidException());
        }
        return (this.sessionId);
    }


    @Override
    public ICslCryptoSessionInfo getSessionInfo() throws CslCryptoSessionInvalidException {

        // This getter does not check the valid flag, so the session info can still be read after
        // invalidate.
        return (this.sessionInfo);
    }


    @Override
    public void invalidate() {

        this.valid = false;
        // Dropping the codec reference means an invalidated session no longer holds on to the
        // codec built from its keys.
        this.frameCodec = null;
    }


    @Override
    public boolean isValid() {

        return (this.valid);
    }

}
