package com.valmerel.io.csl.core.context;

import com.valmerel.iclc.utils.time.ITimeoutFactory;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.csl.core.crypto.context.ICslCoreCryptoContext;

/**
 * Factory interface for creating {@link ICslCoreIoContext} instances.
 *
 */
public interface ICslCoreIoContextFactory {

    /**
     * Creates a new CSL core IO context that is using the specified cryptographic
     * context.
     *
     */
    ICslCoreIoContext createCoreIoContext(ICslCoreCryptoContext cryptoContext) throws IllegalArgumentException;

    /**
     * Returns the timeout factory used by contexts created from this factory.
     *
     */
    ITimeoutFactory getTimeoutFactory();

    /**
     * Returns the timestamp provider used by contexts created from this factory.
     *
     */
    ITimestampProvider getTimestampProvider();
}
