/*
 * Groups six argument-free getters for the ciphered frame and error code codecs, the frame
 * validator, the crypto context and the clocks; the crypto context in turn gives the base crypto
 * session, session management and the session request codec.
 */
package com.valmerel.io.csl.core.context;

import com.valmerel.iclc.utils.time.ITimeoutFactory;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.csl.core.crypto.context.ICslCoreCryptoContext;
import com.valmerel.io.csl.core.frame.ICslFrameValidator;
import com.valmerel.io.csl.core.frame.codec.ICslCipheredFrameCodec;
import com.valmerel.io.csl.core.frame.codec.ICslErrorCodeCodec;

/**
 * What the CSL frame layer shares: codecs, validator, crypto context and clocks.
 */
public interface ICslCoreIoContext {

    ICslCipheredFrameCodec getCipheredFrameCodec();

    ICslCoreCryptoContext getCoreCryptoContext();

    ICslErrorCodeCodec getErrorCodeCodec();

    ICslFrameValidator getFrameValidator();

    ITimeoutFactory getTimeoutFactory();

    ITimestampProvider getTimestampProvider();

}
