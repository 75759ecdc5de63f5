package com.valmerel.io.csl.core.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EqualsUtils;
import com.valmerel.iclc.utils.time.DateTimeUtils;
import com.valmerel.iclc.utils.time.ITimeoutFactory;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.csl.core.ICslCoreFactory;
import com.valmerel.io.csl.core.context.ICslCoreIoContextFactory;
import com.valmerel.io.csl.core.context.impl.DefaultCslCoreIoContextFactory;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoKeyNotAvailableException;
import com.valmerel.io.csl.core.crypto.keystore.ECslCryptoKeyType;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.frame.CslProtocolVersion;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodecFactory;
import com.valmerel.io.csl.core.frame.codec.impl.DefaultCslFrameCodecFactory;

import java.util.Map;

import lombok.SneakyThrows;

/**
 * Abstract default component factory implementation.
 *
 */
public abstract class AbstractCslCoreFactory implements ICslCoreFactory {

    public final CslProtocolVersion protocolVersion;

    public ITimestampProvider timestampProvider = DateTimeUtils.createUnixTimestampProvider();
    public ITimeoutFactory timeoutFactory = DateTimeUtils.createDefaultTimeoutFactory();



    /**
     * Creates a new {@link AbstractCslCoreFactory} instance.
     *
     * @param protocolVersion the csl protocol version emitted by instances of this class; not {@code null}
     *
     * @throws IllegalArgumentException if an argument isn't valid
     */
    public AbstractCslCoreFactory (final CslProtocolVersion protocolVersion) throws IllegalArgumentException {
        ArgUtils.assertNotNull(protocolVersion);

        this.protocolVersion = protocolVersion;
    }



    /**
     * Asserts that a ckp contains a required crypto key.
     *
     * @param cryptoSystemId the assigned crypto system ID; used for error reporting only; not {@code null}
     * @param cryptoKeyProvider the ckp to be checked; not {@code null}
     * @param cryptoKeyType the required crypto key's type; not {@code null}
     *
     * @throws IllegalArgumentException if an argument isn't valid
     * @throws CslCryptoKeyNotAvailableException if {@code cryptoKeyProvider} does not {@link ICslCryptoKeyProvider#containsKey(ECslCryptoKeyType) contain} key
     * type {@code cryptoKeyType}
     */
    private void doAssertKeyAvailable (final CslCryptoSystemID cryptoSystemId, final ICslCryptoKeyProvider cryptoKeyProvider, final ECslCryptoKeyType cryptoKeyType) throws CslCryptoKeyNotAvailableException {
        ArgUtils.assertNotNull(cryptoSystemId);
        ArgUtils.assertNotNull(cryptoKeyProvider);
        ArgUtils.assertNotNull(cryptoKeyType);

        if(!cryptoKeyProvider.containsKey(cryptoKeyType)) {
            throw new CslCryptoKeyNotAvailableException("mandatory ckp key not available: " + cryptoSystemId + " - " + cryptoKeyType);
        }
    }

    /**
     * Requires an asymmetric ckp available to the caller.
     *
     * @param cryptoSystemId the assigned crypto system ID the returned ckp is associated with; not {@code null}
     * @param cryptoKeyProviders the set of ckps available to the caller; not {@code null}
     *
     * @return the required asymmetric ckp associated with {@code cryptoSystemId}; not {@code null}
     *
     * @throws IllegalArgumentException if an argument isn't valid
     * @throws CslCryptoKeyNotAvailableException
     *              if no ckp is available for {@code cryptoSystemId} within {@code cryptoKeyProviders}
     *              or if the available ckp lacks one of the required asymmetric keys
     */
    @SneakyThrows
    public final ICslCryptoKeyProvider requireAsymmetricKeyProvider (final CslCryptoSystemID cryptoSystemId, final Map<CslCryptoSystemID, ICslCryptoKeyProvider> cryptoKeyProviders) {
        ArgUtils.assertNotNull(cryptoSystemId);
        ArgUtils.assertNotNull(cryptoKeyProviders);

        final ICslCryptoKeyProvider cryptoKeyProvider = cryptoKeyProviders.get(cryptoSystemId);
        if(cryptoKeyProvider == null) {
            throw new CslCryptoKeyNotAvailableException("mandatory ckp not available: " + cryptoSystemId);
        }

        doAssertKeyAvailable(cryptoSystemId, cryptoKeyProvider, ECslCryptoKeyType.ASYMMETRIC_SHS_PUBLIC);
        doAssertKeyAvailable(cryptoSystemId, cryptoKeyProvider, ECslCryptoKeyType.ASYMMETRIC_SHS_PRIVATE);

        return cryptoKeyProvider;
    }

    /**
     * Requires a symmetric ckp available to the caller.
     *
     * @param cryptoSystemId the assigned crypto system ID the returned ckp is associated with; not {@code null}
     * @param cryptoKeyProviders the set of ckps available to the caller; not {@code null}
     *
     * @return the required symmetric ckp associated with {@code cryptoSystemId}; not {@code null}
     *
     * @throws IllegalArgumentException if an argument is {@code null}
     * @throws CslCryptoKeyNotAvailableException
     *              if no ckp is available for {@code cryptoSystemId} within {@code cryptoKeyProviders}
     *              or if the available ckp lacks one of the required symmetric keys
     */
    @SneakyThrows
    public final ICslCryptoKeyProvider requireSymmetricKeyProvider (final CslCryptoSystemID cryptoSystemId, final Map<CslCryptoSystemID, ICslCryptoKeyProvider> cryptoKeyProviders) {
        ArgUtils.assertNotNull(cryptoSystemId);
        ArgUtils.assertNotNull(cryptoKeyProviders);

        final ICslCryptoKeyProvider cryptoKeyProvider = cryptoKeyProviders.get(cryptoSystemId);
        if(cryptoKeyProvider == null) {
            throw new CslCryptoKeyNotAvailableException("mandatory ckp not available: " + cryptoSystemId);
        }

        doAssertKeyAvailable(cryptoSystemId, cryptoKeyProvider, ECslCryptoKeyType.SYMMETRIC_PAYLOAD);
        doAssertKeyAvailable(cryptoSystemId, cryptoKeyProvider, ECslCryptoKeyType.SYMMETRIC_SIGNATURE);

        return cryptoKeyProvider;
    }





    /**
     * {@inheritDoc}
     */
    @Override
    public ICslCoreIoContextFactory createCoreIoContextFactory () {
        return createCoreIoContextFactory(createFrameCodecFactory());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ICslCoreIoContextFactory createCoreIoContextFactory (final ICslFrameCodecFactory frameCodecFactory) throws IllegalArgumentException {
        ArgUtils.assertNotNull(frameCodecFactory);

        final CslProtocolVersion actualProtocolVersion = frameCodecFactory.getProtocolVersion();
        final CslProtocolVersion expectedProtocolVersion = this.protocolVersion;
        if(!EqualsUtils.areEqual(expectedProtocolVersion, actualProtocolVersion)) {
            throw new IllegalArgumentException("protocol version mismatch - exp: " + expectedProtocolVersion + "; got: " + frameCodecFactory.getProtocolVersion());
        }

        return new DefaultCslCoreIoContextFactory(frameCodecFactory, timeoutFactory, timestampProvider);
    }



    /**
     * {@inheritDoc}
     */
    @Override
    public ICslFrameCodecFactory createFrameCodecFactory () {
        return new DefaultCslFrameCodecFactory(protocolVersion);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CslProtocolVersion getProtocolVersion () {
        return protocolVersion;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ITimeoutFactory getTimeoutFactory () {
        return timeoutFactory;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ITimestampProvider getTimestampProvider () {
        return timestampProvider;
    }



    /**
     * {@inheritDoc}
     */
    @Override
    public void setTimeoutFactory (final ITimeoutFactory timeoutFactory) throws IllegalArgumentException {
        ArgUtils.assertNotNull(timeoutFactory);

        this.timeoutFactory = timeoutFactory;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTimestampProvider (final ITimestampProvider timestampProvider) throws IllegalArgumentException {
        ArgUtils.assertNotNull(timestampProvider);

        this.timestampProvider = timestampProvider;
    }
}
