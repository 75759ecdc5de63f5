/*
 * Builds core IO contexts from a stored frame codec factory, timeout factory and timestamp
 * provider. For each crypto context passed to createCoreIoContext, it asks the codec factory for
 * an error code codec and a ciphered frame codec. It also creates a new default frame validator
 * and wraps everything in a DefaultCslCoreIoContext. The two timing services are the same
 * instances in every context this factory creates, while each context gets its own validator.
 */
package com.valmerel.io.csl.core.context.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimeoutFactory;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.csl.core.context.ICslCoreIoContext;
import com.valmerel.io.csl.core.context.ICslCoreIoContextFactory;
import com.valmerel.io.csl.core.crypto.context.ICslCoreCryptoContext;
import com.valmerel.io.csl.core.frame.ICslFrameValidator;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodecFactory;
import com.valmerel.io.csl.core.frame.impl.DefaultCslFrameValidator;

/**
 * Default factory implementation that composes a core IO context from a frame codec factory.
 */
public class DefaultCslCoreIoContextFactory implements ICslCoreIoContextFactory {
    // ----------------------------------------------------------------------------------------------------------------
    // members
    public final ICslFrameCodecFactory frameCodecFactory;
    public final ITimeoutFactory timeoutFactory;
    public final ITimestampProvider timestampProvider;

    // ----------------------------------------------------------------------------------------------------------------
    /**
     * Constructor.
     *
     * @param frameCodecFactory the applicable codec factory.
     * @param timeoutFactory the timeout factory
     * @param timestampProvider the timestamp provider
     * @throws IllegalArgumentException in case of invalid arguments.
     * @see DefaultCslCoreIoContextFactory.
     */
    public DefaultCslCoreIoContextFactory(ICslFrameCodecFactory frameCodecFactory,
                                          ITimeoutFactory timeoutFactory,
                                          ITimestampProvider timestampProvider) throws IllegalArgumentException {
        // validate arguments
        ArgUtils.assertNotNull(frameCodecFactory);
        ArgUtils.assertNotNull(timeoutFactory);
        ArgUtils.assertNotNull(timestampProvider);

        // init members
        this.frameCodecFactory = frameCodecFactory;
        this.timeoutFactory = timeoutFactory;
        this.timestampProvider = timestampProvider;
    }

    // ----------------------------------------------------------------------------------------------------------------
    // implementation
    @Override
    public ICslCoreIoContext createCoreIoContext(ICslCoreCryptoContext cryptoContext) throws IllegalArgumentException {
        // A null crypto context is rejected here, before any codec is requested from the frame
        // codec factory, although the context constructor would also reject it.
        ArgUtils.assertNotNull(cryptoContext);

        // A new validator is created on each call, so no two contexts built here hold the same
        // validator instance.
        final ICslFrameValidator frameValidator = new DefaultCslFrameValidator();

        final ICslCoreIoContext coreIoContext = new DefaultCslCoreIoContext(cryptoContext,
                frameCodecFactory.createErrorCodeCodec(), frameCodecFactory.createCipheredFrameCodec(),
                frameValidator, this.timeoutFactory, this.timestampProvider);

        return coreIoContext;
    }

    @Override
    public ITimeoutFactory getTimeoutFactory() {
        // This is the same instance that is handed to every context created by this factory.
        return this.timeoutFactory;
    }

    @Override
    public ITimestampProvider getTimestampProvider() {
        return this.timestampProvider;
    }
}
