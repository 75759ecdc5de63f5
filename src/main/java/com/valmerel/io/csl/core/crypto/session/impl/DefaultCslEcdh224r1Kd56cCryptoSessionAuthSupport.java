/*
 * Derives the symmetric handshake keys for an ECDH session on the secp224r1 curve and supplies the
 * local public key and random-data settings the handshake needs. The constructor confirms that the
 * key provider holds the local private key and caches the raw public key bytes.
 * initShsSymmetricKeyProvider then chains three steps. First it computes an ECDH shared secret
 * from the remote public key. Next it makes a key-derivation key with an AES-128 CMAC keyed by
 * both random blocks. Finally it derives two keys by CMAC over the configured label and context
 * and stores them in the given provider as the payload and signature keys.
 */
package com.valmerel.io.csl.core.crypto.session.impl;

import static com.valmerel.iclc.utils.lang.ArgUtils.assertNotNull;

import app.text.StringOps;

import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils;
import com.valmerel.iclc.cipher.KeyUtils;
import com.valmerel.iclc.cipher.codec.ICipherMacBuilder;
import com.valmerel.iclc.cipher.codec.impl.SimpleCMacBuilder;
import com.valmerel.iclc.io.codec.ISimpleEncoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.array.ArrayUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.CslEcdhUtils;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoException;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoKeyNotAvailableException;
import com.valmerel.io.csl.core.crypto.keystore.CslCryptoKd56cSettings;
import com.valmerel.io.csl.core.crypto.keystore.ECslCryptoKeyType;
import com.valmerel.io.csl.core.crypto.keystore.ICslCryptoKeyProvider;
import com.valmerel.io.csl.core.crypto.session.ICslEcdhCryptoSessionAuthSupport;
import com.valmerel.io.csl.core.frame.codec.support.ICslDataGenerator;

import java.security.GeneralSecurityException;
import java.security.PublicKey;

import javax.crypto.SecretKey;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCslEcdh224r1Kd56cCryptoSessionAuthSupport implements ICslEcdhCryptoSessionAuthSupport {

    /**
     * Exact raw length required for both the local and the remote public key; a key of any other
     * length is rejected with IllegalArgumentException.
     */
    public static final int                         EC_PUBLIC_KEY_SIZE_BYTES   = 56;
    public static final int                         KD108_DKD_ARR_PAYLOAD_KEY_INDEX    = 0;
    public static final int                         KD108_DKD_ARR_SIGNATURE_KEY_INDEX  = 1;
    /**
     * Number of keys derived; it sets the loop bound in deriveKeys and the multiplier for the
     * length byte written into each derivation input.
     */
    public static final int                         KD108_DKD_ARR_SIZE         = 2;
    /**
     * Written twice in every derivation input: as the fixed separator byte after the label, and as
     * the base added to the per-key counter.
     */
    public static final int                         KD108_INITIAL_COUNTER_VALUE        = 0;
    /**
     * Length of each random block; the client and server blocks are joined, 8 + 8 = 16 bytes, to
     * form the AES-128 key data of the key-derivation CMAC.
     */
    public static final int                         RANDOM_DATA_SIZE           = 8;
    private static final Logger                     LOGGER;

    static {
        LOGGER = LoggerFactory.getLogger( DefaultCslEcdh224r1Kd56cCryptoSessionAuthSupport.class );
    }

    private final CslCryptoSystemID              systemId;
    private final ICslCryptoKeyProvider cryptoSystemKeyProvider;
    private final ICslDataGenerator   randomDataGenerator;
    private final CslCryptoKd56cSettings  kd56cSettings;
    private final UBytes              ecPublicKeyData;

    public DefaultCslEcdh224r1Kd56cCryptoSessionAuthSupport( CslCryptoSystemID systemId,
            ICslDataGenerator randomDataGenrator,
            ICslCryptoKeyProvider cryptoSystemKeyProvider,
            CslCryptoKd56cSettings kd56cFactory )
            throws IllegalArgumentException, CslCryptoKeyNotAvailableException {

        assertNotNull( systemId );
        assertNotNull( randomDataGenrator );
        assertNotNull( cryptoSystemKeyProvider );
        assertNotNull( kd56cFactory );

        this.systemId = systemId;
        this.cryptoSystemKeyProvider = cryptoSystemKeyProvider;
        randomDataGenerator = randomDataGenrator;
        kd56cSettings = kd56cFactory;

        // The private key must be present because calcSharedSecret reads it on every handshake;
        // its absence is reported as a missing key, not as an illegal argument.
        final ECslCryptoKeyType cryptoKeyType = ECslCryptoKeyType.ASYMMETRIC_SHS_PRIVATE;
        if ( !cryptoSystemKeyProvider.containsPrivateKey( cryptoKeyType ) )
            throw new CslCryptoKeyNotAvailableException( "type: " + cryptoKeyType );

        final PublicKey pub = cryptoSystemKeyProvider.getPublicKey( ECslCryptoKeyType.ASYMMETRIC_SHS_PUBLIC );
        // A public key that the ECDH helper cannot turn into raw bytes is reported as
        // CslCryptoKeyNotAvailableException, with the cause kept.
        try {
            ecPublicKeyData = CslEcdhUtils.createPublicKeyRawData( pub );
        } catch ( IllegalArgumentException ex ) {
            throw new CslCryptoKeyNotAvailableException( "invalid key: " +
                    ECslCryptoKeyType.ASYMMETRIC_SHS_PUBLIC, ex );
        }

        // Unlike the conversion failure above, a raw key of the wrong length raises
        // IllegalArgumentException.
        if ( ecPublicKeyData.length() != EC_PUBLIC_KEY_SIZE_BYTES ) throw new IllegalArgumentException(
                DeviceUtils.appendLength( ecPublicKeyData, new StringBuilder( "invalid public key size: " ) ) );
    }

    /**
     * Builds the key-derivation key as a CMAC over the ECDH shared secret, keyed with rndC
     * followed by rndS. Swapping the two blocks gives a different key, so both ends must pass them
     * in client-then-server order.
     */
    private byte[] calcKeyDerivationKey( byte[] sharedSecret, UBytes randomDataClient, UBytes randomDataServer )
            throws CslCryptoException {

        byte[] sacredDatum = ArrayUtils.append( randomDataClient.toArray(), randomDataServer.toArray() );
        ICipherMacBuilder cMacBuilder = createAes128CMacBuilder( sacredDatum );
        try {
            return cMacBuilder.encode( sharedSecret );
        } catch ( CodecException ex ) {
            throw new CslCryptoException( "failed to calculate kdk", ex );
        }
    }

    /**
     * Decodes the remote raw bytes into a secp224r1 public key and combines it with the local
     * private key to get the ECDH shared secret; runtime failures here are wrapped by the caller.
     */
    private byte[] calcSharedSecret( UBytes remotePublicKeyEc ) throws CslCryptoException {
        return CslEcdhUtils.generateSharedSecret( CslEcdhUtils.createSecp224r1PublicKey( remotePublicKeyEc ),
                cryptoSystemKeyProvider.getPrivateKey( ECslCryptoKeyType.ASYMMETRIC_SHS_PRIVATE ) );
    }

    /**
     * Turns raw bytes into an AES-128 key and a CMAC builder over it. Both key-setup failures and
     * runtime failures become CslCryptoException, so callers handle one checked type.
     */
    private ICipherMacBuilder createAes128CMacBuilder( byte[] baseKeyData ) throws CslCryptoException {

        try {
            final SecretKey kdk = KeyUtils.createAes128Key( baseKeyData );
            return SimpleCMacBuilder.createAesInstance( kdk );
        } catch ( RuntimeException | GeneralSecurityException ex ) {
            throw new CslCryptoException( "failed to init cmac builder", ex );
        }
    }

    /**
     * Expands the key-derivation key into KD108_DKD_ARR_SIZE blocks, one CMAC output each. Every
     * input is the label, a zero byte, the context, the length byte and the counter byte, so the
     * inputs differ only in the last byte. Example: with a mac size of 16 the length byte is 32,
     * the payload key uses counter 0 and the signature key uses counter 1.
     */
    private byte[][] deriveKeys( byte[] baseKeyKeyBytes ) throws CslCryptoException {

        final ICipherMacBuilder cmacBuilder = createAes128CMacBuilder( baseKeyKeyBytes );
        final byte[][] extractedKeys = new byte[ KD108_DKD_ARR_SIZE ][];
        final int keyBitSize = cmacBuilder.getMacSize() * KD108_DKD_ARR_SIZE;
        final IByteArrEncoder encoder = new DefaultByteArrEncoder();
        for ( int i = 0, arrIndex = KD108_DKD_ARR_PAYLOAD_KEY_INDEX; arrIndex < KD108_DKD_ARR_SIZE; i++, arrIndex++ ) {

            // The encoder is reused across iterations, so it must be reset before each input, or
            // the previous input would be prefixed to it.
            encoder.reset();
            encoder.addByteArr( kd56cSettings.getKdf108LabelData() );
            encoder.addUInt8( KD108_INITIAL_COUNTER_VALUE );
            encoder.addByteArr( kd56cSettings.getKdf108ContextData() );
            encoder.addUInt8( keyBitSize );
            encoder.addUInt8( i + KD108_INITIAL_COUNTER_VALUE );
            byte[] kdfInputData = encoder.getBytes();

            byte[] partialKey;
            try {
                partialKey = cmacBuilder.encode( kdfInputData );
            } catch ( CodecException ex ) {
                // The message includes the failing slot index: 0 for the payload key, 1 for the
                // signature key.
                throw new CslCryptoException( StringOps.appendInt( "failed to derive key: ", arrIndex ), ex );
            }

            extractedKeys[ arrIndex ] = partialKey;
        }
        return extractedKeys;
    }

    /**
     * Wraps the two derived blocks as AES-128 keys and stores them in the given provider. putKey
     * runs only after both conversions succeed, so a bad block leaves neither key stored.
     */
    private void initCryptoKeyProvider( ICslCryptoKeyProvider cryptoKeyProvider, byte[] payloadKeyBytes,
            byte[] signatureKeyBytes ) throws CslCryptoException {

        final SecretKey payloadKey;
        try {
            payloadKey = KeyUtils.createAes128Key( payloadKeyBytes );
        } catch ( IllegalArgumentException ex ) {
            throw new CslCryptoException( "unexpected pl key data", ex );
        }

        final SecretKey signatureKey;
        try {
            signatureKey = KeyUtils.createAes128Key( signatureKeyBytes );
        } catch ( IllegalArgumentException ex ) {
            throw new CslCryptoException( "unexpected sig key data", ex );
        }

        cryptoKeyProvider.putKey( ECslCryptoKeyType.SYMMETRIC_PAYLOAD, payloadKey );
        cryptoKeyProvider.putKey( ECslCryptoKeyType.SYMMETRIC_SIGNATURE, signatureKey );
    }

    @Override
    public UBytes getLocalPublicKeyData() { return ecPublicKeyData; }

    @Override
    public int getPublicKeyDataSize() { return ecPublicKeyData.length(); }

    @Override
    public ICslDataGenerator getRandomDataGenerator() { return randomDataGenerator; }

    @Override
    public int getRandomDataSize() { return RANDOM_DATA_SIZE; }

    @Override
    public CslCryptoSystemID getSystemId() { return systemId; }

    /**
     * Validates every input size before any cryptographic work, so a bad size never reaches the
     * ECDH or CMAC steps. The key provider is written only at the very end, after all derivation
     * has succeeded; an earlier failure leaves it unwritten.
     */
    @Override
    public void initShsSymmetricKeyProvider( ICslCryptoKeyProvider cryptoKeyProvider, UBytes remotePublicKeyEc,
            UBytes randomDataClient, UBytes randomDataServer ) throws IllegalArgumentException, CslCryptoException {
        assertNotNull( cryptoKeyProvider );

        assertNotNull( remotePublicKeyEc );
        if ( remotePublicKeyEc.length() != EC_PUBLIC_KEY_SIZE_BYTES )
            throw new IllegalArgumentException( DeviceUtils.appendLength( remotePublicKeyEc, new StringBuilder( "invalid remote pk size: " ) ) );

        assertNotNull( randomDataClient );
        if ( randomDataClient.length() != RANDOM_DATA_SIZE )
            throw new IllegalArgumentException( DeviceUtils.appendLength( randomDataClient, new StringBuilder( "invalid rndC size: " ) ) );

        assertNotNull( randomDataServer );
        if ( randomDataServer.length() != RANDOM_DATA_SIZE )
            throw new IllegalArgumentException( DeviceUtils.appendLength( randomDataServer, new StringBuilder( "invalid rndS size: " ) ) );

        if ( LOGGER.isTraceEnabled() ) {
            LOGGER.trace( "remote pk: {}", remotePublicKeyEc );
            LOGGER.trace( "rndC: {}", randomDataClient );
            LOGGER.trace( "rndS: {}", randomDataServer );
        }

        // RuntimeExceptions from the ECDH and derivation steps are rewrapped as
        // CslCryptoException, while checked CslCryptoExceptions pass through unchanged.
        final byte[] sharedSecret;
        try {
            sharedSecret = calcSharedSecret( remotePublicKeyEc );
        } catch ( RuntimeException ex ) {
            throw new CslCryptoException( "failed to calculate shared secret", ex );
        }

        final byte[] baseKeyBytes = calcKeyDerivationKey( sharedSecret, randomDataClient, randomDataServer );

        final byte[][] derivedKeys;
        try {
            derivedKeys = deriveKeys( baseKeyBytes );
        } catch ( RuntimeException ex ) {
            throw new CslCryptoException( "failed to derive keys", ex );
        }

        try {
            final byte[] payloadKeyBytes = derivedKeys[ KD108_DKD_ARR_PAYLOAD_KEY_INDEX ];
            final byte[] signatureKeyBytes = derivedKeys[ KD108_DKD_ARR_SIGNATURE_KEY_INDEX ];
            initCryptoKeyProvider( cryptoKeyProvider, payloadKeyBytes, signatureKeyBytes );
        } catch ( RuntimeException ex ) {
            throw new CslCryptoException( "failed to init key provider", ex );
        }
    }
}
