package com.valmerel.io.csl.core.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.context.ICslCoreCryptoContextFactory;
import com.valmerel.io.csl.core.crypto.context.impl.DefaultAes128Csl2CoreCryptoContextFactory;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoException;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoKeyNotAvailableException;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.frame.CslProtocolVersion;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodecFactory;

import java.util.Map;

/**
 * Default CSL2 component factory implementation supporting psk/AES128 crypto.
 *
 */
public class DefaultCsl2PskAesCoreFactory extends AbstractCslCoreFactory {

    /**
     * This factory's protocol version.
     */
    public static final CslProtocolVersion FACTORY_PROTOCOL_VERSION = CslProtocolVersion.PROTOCOL_VERSION_2;



    public final ICslCryptoKeyProvider baseCryptoKeyProvider;
    public final ICslCryptoKeyProvider aes128CryptoKeyProvider;



    /**
     * Creates a new {@link DefaultCsl2PskAesCoreFactory} instance.
     *
     * @throws CslCryptoException
     *              if the default key material could not be created
     * 
     * @deprecated uses the built-in default key material
     */
    @Deprecated
    public DefaultCsl2PskAesCoreFactory () throws CslCryptoException {
        this(Csl2FactoryCryptoUtils.createDefaultAesPskCryptoKeyProviderMap());
    }

    /**
     * Creates a new {@link DefaultCsl2PskAesCoreFactory} instance.
     *
     * @param cryptoKeyProviders a map of all ckps available to this factory; not {@code null}
     *
     * @throws IllegalArgumentException if an argument is {@code null} or invalid
     * @throws CslCryptoException
     *              if a required ckp or key is not available
     */
    public DefaultCsl2PskAesCoreFactory (final Map<CslCryptoSystemID, ICslCryptoKeyProvider> cryptoKeyProviders) throws IllegalArgumentException, CslCryptoException {
        super(FACTORY_PROTOCOL_VERSION);

        this.baseCryptoKeyProvider = requireSymmetricKeyProvider(CslCryptoSystemID.BASE, cryptoKeyProviders);
        this.aes128CryptoKeyProvider = requireSymmetricKeyProvider(CslCryptoSystemID.AES128, cryptoKeyProviders);
    }



    /**
     * {@inheritDoc}
     */
    @Override
    public ICslCoreCryptoContextFactory createCoreCryptoContextFactory () throws IllegalArgumentException, CslCryptoKeyNotAvailableException {
        return createCoreCryptoContextFactory(createFrameCodecFactory());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ICslCoreCryptoContextFactory createCoreCryptoContextFactory (final ICslFrameCodecFactory frameCodecFactory) throws IllegalArgumentException, CslCryptoKeyNotAvailableException {
        ArgUtils.assertNotNull(frameCodecFactory);

        return new DefaultAes128Csl2CoreCryptoContextFactory(frameCodecFactory, baseCryptoKeyProvider, aes128CryptoKeyProvider, timestampProvider);
    }

}
