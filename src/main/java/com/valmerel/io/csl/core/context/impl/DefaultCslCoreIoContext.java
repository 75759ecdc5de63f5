/*
 * Bundles the services one IO context needs into one holder: a crypto context, an error code
 * codec, a ciphered frame codec, a frame validator, a timeout factory and a timestamp provider.
 * The constructor rejects a null for any of the six. Since the fields are final and never
 * reassigned, every getter returns the same non-null object it was given.
 * DefaultCslCoreIoContextFactory builds instances from a frame codec factory plus shared timing
 * services.
 */
package com.valmerel.io.csl.core.context.impl;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimeoutFactory;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.csl.core.context.ICslCoreIoContext;
import com.valmerel.io.csl.core.crypto.context.ICslCoreCryptoContext;
import com.valmerel.io.csl.core.frame.ICslFrameValidator;
import com.valmerel.io.csl.core.frame.codec.ICslCipheredFrameCodec;
import com.valmerel.io.csl.core.frame.codec.ICslErrorCodeCodec;

/**
 * Standard implementation of {@link ICslCoreIoContext}.
 */
public class DefaultCslCoreIoContext extends AbstractSimplePojo implements ICslCoreIoContext {
    // ----------------------------------------------------------------------------------------------------------------
    // members
    public final ICslCoreCryptoContext cryptoContext;
    /**
     * These fields are public as well as exposed through the getters. They hold the references
     * passed in, so the objects are shared with the caller rather than copied.
     */
    public final ICslErrorCodeCodec errorCodeCodec;
    public final ICslFrameValidator frameValidator;
    public final ICslCipheredFrameCodec cipheredFrameCodec;
    public final ITimeoutFactory timeoutFactory;
    public final ITimestampProvider timestampProvider;

    // ----------------------------------------------------------------------------------------------------------------
    /**
     * Constructor.
     *
     * @param cryptoContext the applicable crypto context of the crypto system.
     * @param errorCodeCodec the error code codec
     * @param cipheredFrameCodec the encrypted frame codec.
     * @param frameValidator the frame validator
     * @param timeoutFactory the timeout factory
     * @param timestampProvider the timestamp provider
     * @throws IllegalArgumentException in case of invalid arguments.
     * @see DefaultCslCoreIoContext.
     */
    public DefaultCslCoreIoContext(ICslCoreCryptoContext cryptoContext,
                                   ICslErrorCodeCodec errorCodeCodec,
                                   ICslCipheredFrameCodec cipheredFrameCodec,
                                   ICslFrameValidator frameValidator,
                                   ITimeoutFactory timeoutFactory,
                                   ITimestampProvider timestampProvider) throws IllegalArgumentException {
        // validate arguments
        ArgUtils.assertNotNull(cryptoContext);
        // Every null check runs before any field is assigned, so a bad argument fails the
        // constructor before any state is stored.
        ArgUtils.assertNotNull(errorCodeCodec);
        ArgUtils.assertNotNull(cipheredFrameCodec);
        ArgUtils.assertNotNull(frameValidator);
        ArgUtils.assertNotNull(timeoutFactory);
        ArgUtils.assertNotNull(timestampProvider);

        // init members
        this.cryptoContext = cryptoContext;
        this.cipheredFrameCodec = cipheredFrameCodec;
        this.errorCodeCodec = errorCodeCodec;
        this.frameValidator = frameValidator;
        this.timeoutFactory = timeoutFactory;
        this.timestampProvider = timestampProvider;
    }

    // ----------------------------------------------------------------------------------------------------------------
    // helpers and implementation
    @Override
    public ICslCipheredFrameCodec getCipheredFrameCodec() {
        // Returns the instance stored at construction; no codec is created per call, so all users
        // of this context work with the same object.
        return cipheredFrameCodec;
    }

    @Override
    public ICslCoreCryptoContext getCoreCryptoContext() {
        return cryptoContext;
    }

    @Override
    public ICslErrorCodeCodec getErrorCodeCodec() {
        return errorCodeCodec;
    }

    @Override
    public ICslFrameValidator getFrameValidator() {
        return frameValidator;
    }

    @Override
    public ITimeoutFactory getTimeoutFactory() {
        return timeoutFactory;
    }

    @Override
    public ITimestampProvider getTimestampProvider() {
        return timestampProvider;
    }

}
