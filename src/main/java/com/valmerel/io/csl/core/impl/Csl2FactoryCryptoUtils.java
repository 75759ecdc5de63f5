package com.valmerel.io.csl.core.impl;

import com.valmerel.iclc.cipher.KeyUtils;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoException;
import com.valmerel.io.csl.core.crypto.keystore.CslCryptoKd56cSettings;
import com.valmerel.io.csl.core.crypto.keystore.ECslCryptoKeyType;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.crypto.keystore.impl.DefaultCslCryptoKeyProvider;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;

/**
 * Utility class to support plain crypto for default ECDH224/AES128 csl2 factory implementation.
 *
 */
public final class Csl2FactoryCryptoUtils {

    /**
     * Creates random EC224r1 key pair.
     *
     * @return the created key pair; not {@code null}
     *
     * @throws CslCryptoException
     *              if a problem occured
     */
    public static KeyPair createRandomEc224r1KeyPair () throws CslCryptoException {
        try {
            final KeyPair ecdh224r1KeyPair = KeyUtils.createRandomEcSecp224r1KeyPair();
            return ecdh224r1KeyPair;
        }
        catch(GeneralSecurityException ex) {
            throw new CslCryptoException("failed to create random key pair", ex);
        }
    }



    /**
     * Creates the default base AES128 payload key.
     *
     * @return the created key; not {@code null}
     */
    public static SecretKey createDefaultBaseAes128PayloadKey () {
        return KeyUtils.createAes128Key(new byte[]{});
    }
    /**
     * Creates the default base AES128 signature key.
     *
     * @return the created key; not {@code null}
     */
    public static SecretKey createDefaultBaseAes128SignatureKey () {
        return KeyUtils.createAes128Key(new byte[]{});
    }

    /**
     * Creates a new default KD56C settings instance.
     *
     * @return the created instance; not {@code null}
     */
    public static CslCryptoKd56cSettings createDefaultKd56cSettings () {
        return new CslCryptoKd56cSettings.Builder()
            .setKdf108LabelData(UBytes.createUnsafe(new byte[]{}))
            .setKdf108ContextData(UBytes.createUnsafe(new byte[]{}))
            .build();
    }



    /**
     * Creates the default session AES128 payload key.
     *
     * @return the created key; not {@code null}
     */
    public static SecretKey createDefaultSessionAes128PayloadKey () {
        return KeyUtils.createAes128Key(new byte[]{});
    }
    /**
     * Creates the default session AES128 signature key.
     *
     * @return the created key; not {@code null}
     */
    public static SecretKey createDefaultSessionAes128SignatureKey () {
        return KeyUtils.createAes128Key(new byte[]{});
    }



    /**
     * Creates the default ECDH224r1 test SHS private key.
     *
     * @return the created key; not {@code null}
     */
    public static PrivateKey createTestEcdh224r1ShsPrivateKey () throws CslCryptoException {
        try {
            final PrivateKey privateKey = KeyUtils.createEcSecp224r1PrivateKeyFromRawValueData(new byte[]{});

            return privateKey;
        }
        catch(GeneralSecurityException ex) {
            throw new CslCryptoException("failed to create key", ex);
        }
    }

    /**
     * Creates the default ECDH224r1 test SHS public key.
     *
     * @return the created key; not {@code null}
     */
    public static PublicKey createTestEcdh224r1ShsPublicKey () throws CslCryptoException {
        try {
            final PublicKey publicKey = KeyUtils.createEcSecp224r1PublicKeyFromRawPointData(new byte[]{});

            return publicKey;
        }
        catch(GeneralSecurityException ex) {
            throw new CslCryptoException("failed to create key", ex);
        }
    }



    /**
     * Creates a new ckp map consisting of the given keys.
     *
     * @param basePayloadKeyData base payload keying data; not {@code null}
     * @param baseSignatureKeyData base signature keying data; not {@code null}
     * @param aes128PayloadKeyData aes128 payload keying data; not {@code null}
     * @param aes128SignatureKeyData aes128 signature keying data; not {@code null}
     *
     * @return the created map; not {@code null}
     *
     * @throws IllegalArgumentException if an argument is {@code null} or invalid
     */
    public static Map<CslCryptoSystemID, ICslCryptoKeyProvider> createCustomAesPskCryptoKeyProviderMap (final byte[] basePayloadKeyData, final byte[] baseSignatureKeyData, final byte[] aes128PayloadKeyData, final byte[] aes128SignatureKeyData) throws IllegalArgumentException {
        return createCustomAesPskCryptoKeyProviderMap(
                KeyUtils.createAes128Key(basePayloadKeyData), KeyUtils.createAes128Key(baseSignatureKeyData),
                KeyUtils.createAes128Key(aes128PayloadKeyData), KeyUtils.createAes128Key(aes128SignatureKeyData));
    }

    /**
     * Creates a new ckp map consisting of the given keys.
     *
     * @param basePayloadKey base payload key; not {@code null}
     * @param baseSignatureKey base signature key; not {@code null}
     * @param aes128PayloadKey aes128 payload key; not {@code null}
     * @param aes128SignatureKey aes128 signature key; not {@code null}
     *
     * @return the created map; not {@code null}
     *
     * @throws IllegalArgumentException if an argument is {@code null} or invalid
     */
    public static Map<CslCryptoSystemID, ICslCryptoKeyProvider> createCustomAesPskCryptoKeyProviderMap (final SecretKey basePayloadKey, final SecretKey baseSignatureKey, final SecretKey aes128PayloadKey, final SecretKey aes128SignatureKey) throws IllegalArgumentException {
        ArgUtils.assertNotNull(basePayloadKey);
        ArgUtils.assertNotNull(baseSignatureKey);
        ArgUtils.assertNotNull(aes128PayloadKey);
        ArgUtils.assertNotNull(aes128SignatureKey);

        final DefaultCslCryptoKeyProvider baseCkp = new DefaultCslCryptoKeyProvider();
        baseCkp.putKey(ECslCryptoKeyType.SYMMETRIC_PAYLOAD, basePayloadKey);
        baseCkp.putKey(ECslCryptoKeyType.SYMMETRIC_SIGNATURE, baseSignatureKey);

        final DefaultCslCryptoKeyProvider sessionCkp = new DefaultCslCryptoKeyProvider();
        sessionCkp.putKey(ECslCryptoKeyType.SYMMETRIC_PAYLOAD, aes128PayloadKey);
        sessionCkp.putKey(ECslCryptoKeyType.SYMMETRIC_SIGNATURE, aes128SignatureKey);

        final Map<CslCryptoSystemID, ICslCryptoKeyProvider> ckpMap = new HashMap<CslCryptoSystemID, ICslCryptoKeyProvider>();
        ckpMap.put(CslCryptoSystemID.BASE, baseCkp);
        ckpMap.put(CslCryptoSystemID.AES128, sessionCkp);

        return ckpMap;
    }

    /**
     * Creates the default crypto key provider map instance.
     *
     * @return the created map; not {@code null}
     */
    public static Map<CslCryptoSystemID, ICslCryptoKeyProvider> createDefaultAesPskCryptoKeyProviderMap () {
        return createCustomAesPskCryptoKeyProviderMap(
                createDefaultBaseAes128PayloadKey(), createDefaultBaseAes128SignatureKey(),
                createDefaultSessionAes128PayloadKey(), createDefaultSessionAes128SignatureKey());
    }



    /**
     * Creates the default crypto key provider map instance using a random ECDH224r1 key pair.
     *
     * @return the created map; not {@code null}
     *
     * @throws CslCryptoException
     *              if key creation failed
     */
    public static Map<CslCryptoSystemID, ICslCryptoKeyProvider> createDefaultAesEcdhCryptoKeyProviderMap () throws CslCryptoException {
        return createCustomAesEcdhCryptoKeyProviderMap(
                createDefaultBaseAes128PayloadKey(), createDefaultBaseAes128SignatureKey(),
                createRandomEc224r1KeyPair());
    }

    /**
     * Creates the default crypto key provider map instance using the given key pair.
     *
     * @param ecdsa224r1KeyPair the key pair used for ECDH224 SHS; not {@code null}
     *
     * @return the created map; not {@code null}
     *
     * @throws IllegalArgumentException if an argument is not valid
     */
    public static Map<CslCryptoSystemID, ICslCryptoKeyProvider> createDefaultAesEcdhCryptoKeyProviderMap (final KeyPair ecdsa224r1KeyPair) throws IllegalArgumentException {
        return createCustomAesEcdhCryptoKeyProviderMap(
                createDefaultBaseAes128PayloadKey(), createDefaultBaseAes128SignatureKey(),
                ecdsa224r1KeyPair);
    }

    /**
     * Creates a new ckp map consisting of the given keys.
     *
     * @param basePayloadKey base payload key; not {@code null}
     * @param baseSignatureKey base signature key; not {@code null}
     * @param ecdsa224r1KeyPair the key pair used for ECDH224 SHS; not {@code null}
     *
     * @return the created map; not {@code null}
     *
     * @throws IllegalArgumentException if an argument is not valid
     */
    public static Map<CslCryptoSystemID, ICslCryptoKeyProvider> createCustomAesEcdhCryptoKeyProviderMap (final SecretKey basePayloadKey, final SecretKey baseSignatureKey, final KeyPair ecdsa224r1KeyPair) throws IllegalArgumentException {
        ArgUtils.assertNotNull(basePayloadKey);
        ArgUtils.assertNotNull(baseSignatureKey);
        ArgUtils.assertNotNull(ecdsa224r1KeyPair);

        final DefaultCslCryptoKeyProvider baseCkp = new DefaultCslCryptoKeyProvider();
        baseCkp.putKey(ECslCryptoKeyType.SYMMETRIC_PAYLOAD, basePayloadKey);
        baseCkp.putKey(ECslCryptoKeyType.SYMMETRIC_SIGNATURE, baseSignatureKey);

        final DefaultCslCryptoKeyProvider ecdh224r1Ckp = new DefaultCslCryptoKeyProvider();
        ecdh224r1Ckp.putKey(ECslCryptoKeyType.ASYMMETRIC_SHS_PUBLIC, ecdsa224r1KeyPair.getPublic());
        ecdh224r1Ckp.putKey(ECslCryptoKeyType.ASYMMETRIC_SHS_PRIVATE, ecdsa224r1KeyPair.getPrivate());

        // combine

        final Map<CslCryptoSystemID, ICslCryptoKeyProvider> ckpMap = createDefaultAesPskCryptoKeyProviderMap();
        ckpMap.put(CslCryptoSystemID.BASE, baseCkp);
        ckpMap.put(CslCryptoSystemID.AES128_ECDH224R1_KD56C, ecdh224r1Ckp);

        return ckpMap;
    }

    

    /**
     * Prevent instances.
     */
    private Csl2FactoryCryptoUtils () {}

}
