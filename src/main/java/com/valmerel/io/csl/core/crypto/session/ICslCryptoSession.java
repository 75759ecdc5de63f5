/*
 * Four accessors (frame codec, frame factory, session id and session info) declare
 * CslCryptoSessionInvalidException, while invalidate and isValid declare none, so a caller can
 * test isValid before reading the others.
 */
package com.valmerel.io.csl.core.crypto.session;

import com.valmerel.io.csl.core.crypto.session.exception.CslCryptoSessionInvalidException;
import com.valmerel.io.csl.core.frame.CslSessionID;
import com.valmerel.io.csl.core.frame.ICslFrameFactory;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodec;

/**
 * An established CSL crypto session with its frame codec and factory.
 */
public interface ICslCryptoSession {

    ICslFrameCodec getFrameCodec() throws CslCryptoSessionInvalidException;

    ICslFrameFactory getFrameFactory() throws CslCryptoSessionInvalidException;

    CslSessionID getSessionId() throws CslCryptoSessionInvalidException;

    ICslCryptoSessionInfo getSessionInfo() throws CslCryptoSessionInvalidException;

    void invalidate();

    boolean isValid();

}
