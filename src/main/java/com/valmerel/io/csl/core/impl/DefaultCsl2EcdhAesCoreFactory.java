package com.valmerel.io.csl.core.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.context.ICslCoreCryptoContextFactory;
import com.valmerel.io.csl.core.crypto.context.impl.DefaultAes128Ecdh224Csl2CoreCryptoContextFactory;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoException;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoKeyNotAvailableException;
import com.valmerel.io.csl.core.crypto.keystore.CslCryptoKd56cSettings;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.frame.CslProtocolVersion;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodecFactory;

import java.util.Map;

/**
 * Default CSL2 component factory implementation supporting ECDH224/AES128 crypto.
 *
 */
public class DefaultCsl2EcdhAesCoreFactory extends AbstractCslCoreFactory {

    /**
     * This factory's protocol version.
     */
    public static final CslProtocolVersion FACTORY_PROTOCOL_VERSION = CslProtocolVersion.PROTOCOL_VERSION_2;



    public final ICslCryptoKeyProvider baseCryptoKeyProvider;
    public final ICslCryptoKeyProvider ecdhCryptoKeyProvider;
    public final CslCryptoKd56cSettings kd56cSettings;



    /**
     * Creates a new {@link DefaultCsl2EcdhAesCoreFactory} instance.
     *
     * @throws CslCryptoException
     *              if the default key material could not be created
     * 
     * @deprecated uses the built-in default key material
     */
    @Deprecated
    public DefaultCsl2EcdhAesCoreFactory () throws CslCryptoException {
        this(Csl2FactoryCryptoUtils.createDefaultAesEcdhCryptoKeyProviderMap(), Csl2FactoryCryptoUtils.createDefaultKd56cSettings());
    }

    /**
     * Creates a new {@link DefaultCsl2EcdhAesCoreFactory} instance.
     *
     * @param cryptoKeyProviders a map of all ckps available to this factory; not {@code null}
     *
     * @throws IllegalArgumentException if an argument is {@code null} or invalid
     * @throws CslCryptoException
     *              if the default key material could not be created
     *
     * @deprecated uses the built-in default KD56C settings
     */
    @Deprecated
    public DefaultCsl2EcdhAesCoreFactory (final Map<CslCryptoSystemID, ICslCryptoKeyProvider> cryptoKeyProviders) throws CslCryptoException {
        this(cryptoKeyProviders, Csl2FactoryCryptoUtils.createDefaultKd56cSettings());
    }



    /**
     * Creates a new {@link DefaultCsl2EcdhAesCoreFactory} instance.
     *
     * @param cryptoKeyProviders a map of all ckps available to this factory; not {@code null}
     * @param kd56cSettings settings for kd56c key derivation; not {@code null}
     *
     * @throws IllegalArgumentException if an argument isn't valid
     * @throws CslCryptoException
     *              if a required ckp or key is not available
     */
    public DefaultCsl2EcdhAesCoreFactory (final Map<CslCryptoSystemID, ICslCryptoKeyProvider> cryptoKeyProviders, final CslCryptoKd56cSettings kd56cSettings) throws IllegalArgumentException, CslCryptoException {
        super(FACTORY_PROTOCOL_VERSION);

        ArgUtils.assertNotNull(cryptoKeyProviders);
        ArgUtils.assertNotNull(kd56cSettings);

        this.baseCryptoKeyProvider = requireSymmetricKeyProvider(CslCryptoSystemID.BASE, cryptoKeyProviders);
        this.ecdhCryptoKeyProvider = requireAsymmetricKeyProvider(CslCryptoSystemID.AES128_ECDH224R1_KD56C, cryptoKeyProviders);
        this.kd56cSettings = kd56cSettings;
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

        return new DefaultAes128Ecdh224Csl2CoreCryptoContextFactory(frameCodecFactory, baseCryptoKeyProvider, ecdhCryptoKeyProvider, kd56cSettings, timestampProvider);
    }

}
