package com.valmerel.io.csl.core;

import com.valmerel.iclc.utils.time.ITimeoutFactory;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.csl.core.context.ICslCoreIoContextFactory;
import com.valmerel.io.csl.core.crypto.context.ICslCoreCryptoContextFactory;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoException;
import com.valmerel.io.csl.core.frame.CslProtocolVersion;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodecFactory;

/**
 * Factory and configuration entry point for constructing core CSL components.
 *
 */
public interface ICslCoreFactory {
    // ----------------------------------------------------------------------------------------------------------------
    // get / set
    CslProtocolVersion getProtocolVersion();

    /**
     * Gets the timeout factory.
     *
     */
    public ITimeoutFactory getTimeoutFactory();

    /**
     * Sets the timeout factory.
     *
     * @param timeoutFactory timeout factory.
     * @throws IllegalArgumentException in case of invalid arguments.
     */
    public void setTimeoutFactory(ITimeoutFactory timeoutFactory) throws IllegalArgumentException;

    /**
     * Gets the timestamp provider.
     *
     */
    public ITimestampProvider getTimestampProvider();

    /**
     * Sets the timestamp provider.
     *
     * @param timestampProvider timestamp provider.
     * @throws IllegalArgumentException in case of invalid arguments.
     */
    public void setTimestampProvider(ITimestampProvider timestampProvider) throws IllegalArgumentException;

    // ----------------------------------------------------------------------------------------------------------------
    // factory methods
    /**
     * Creates a new frame codec factory.
     *
     */
    ICslFrameCodecFactory createFrameCodecFactory();

    /**
     * Creates a new CSL core IO context factory with given {@code frameCodecFactory}.
     *
     */
    ICslCoreIoContextFactory createCoreIoContextFactory(ICslFrameCodecFactory frameCodecFactory) throws IllegalArgumentException;

    /**
     * Creates a new CSL core IO context factory.
     *
     */
    ICslCoreIoContextFactory createCoreIoContextFactory();

    /**
     * Creates a new CSL core crypto context factory with given {@code frameCodecFactory}.
     *
     */
    ICslCoreCryptoContextFactory createCoreCryptoContextFactory(ICslFrameCodecFactory frameCodecFactory) throws IllegalArgumentException, CslCryptoException;

    /**
     * Creates a new CSL core crypto context factory.
     *
     */
    ICslCoreCryptoContextFactory createCoreCryptoContextFactory() throws CslCryptoException;
}
