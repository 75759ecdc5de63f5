package com.valmerel.io.csl.core.crypto;

import com.valmerel.iclc.cipher.KeyAgreementUtils;
import com.valmerel.iclc.cipher.KeyUtils;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoException;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Utilities for CSL/ECDH-specific handling of keys.
 */
public final class CslEcdhUtils {

    // ----------------------------------------------------------------------------------------------------------------
    /**
     * Constructor.
     *
     * @see CslEcdhUtils.
     */
    private CslEcdhUtils() {
    }

    // ----------------------------------------------------------------------------------------------------------------
    // helpers

    /**
     * Converts the specific ECDH public key into CSL raw bytes.
     *
     * @param pk
     *          the public key.
     * @return the raw data.
     * @throws IllegalArgumentException in case of invalid arguments.
     */
    public static UBytes createPublicKeyRawData(PublicKey pk) throws IllegalArgumentException {
        // validate arguments
        ArgUtils.assertNotNull(pk);

        // An encoding failure is reported as IllegalArgumentException, meaning the key is treated
        // as unusable input rather than a processing error.
        try {
            final byte[] rawPtData = KeyUtils.createEcPublicKeyRawPointData(pk);
            return UBytes.createUnsafe(rawPtData);
        } catch (GeneralSecurityException exc) {
            throw new IllegalArgumentException("invalid key", exc);
        }
    }

    /**
     * Restores a public key from its CSL raw data. Use only for the ECDH/SECP224R1 variant.
     *
     * @param rawData
     *          the raw data.
     * @return the restored public key.
     * @throws IllegalArgumentException in case of invalid arguments.
     * @throws CslCryptoException in case of processing errors.
     */
    public static PublicKey createSecp224r1PublicKey(UBytes rawData) throws IllegalArgumentException, CslCryptoException {
        // validate arguments
        ArgUtils.assertNotNull(rawData);

        try {
            // The key utilities take a plain byte array, so the UBytes content is turned into one
            // first.
            final byte[] binPkData = rawData.toArray();
            final PublicKey pk = KeyUtils.createEcSecp224r1PublicKeyFromRawPointData(binPkData);

            return pk;
        } catch (IllegalArgumentException exc) {
            // Malformed point data becomes CslCryptoException here. Only a null rawData yields
            // IllegalArgumentException, unlike createPublicKeyRawData.
            throw new CslCryptoException("invalid PK data", exc);
        } catch (GeneralSecurityException exc) {
            // Failures from the security provider while building the key are also reported as
            // CslCryptoException.
            throw new CslCryptoException("failed to init PK", exc);
        }
    }

    /**
     * Generates the ECDH shared secret (also known as Z) between the peer's public key and the local private key.
     *
     * @param pkPeer
     *          the peer public key (created with {@link #createSecp224r1PublicKey(UBytes)})
     * @param skLocal
     *          the local private key.
     * @return the raw shared secret data Z.
     * @throws CslCryptoException in case of processing errors.
     * @throws IllegalArgumentException in case of invalid arguments.
     */
    public static byte[] generateSharedSecret(PublicKey pkPeer, PrivateKey skLocal)
            throws IllegalArgumentException, CslCryptoException {

        // validate arguments
        ArgUtils.assertNotNull(pkPeer);
        // Both keys are checked before any KeyAgreement object is created.
        ArgUtils.assertNotNull(skLocal);

        // generate shared secret
        try {
            // A new ECDH KeyAgreement is created on every call, so no state carries over between
            // calls. The order is local private key first, then peer public key.
            final byte[] sharedSecret = KeyAgreementUtils.generateSharedSecret(
                    KeyAgreementUtils.createEcdhKeyAgreement(), skLocal, pkPeer);

            // Returns the raw shared secret Z with no key derivation applied.
            return sharedSecret;
        } catch (GeneralSecurityException exc) {
            // Key agreement failures are reported as CslCryptoException, never as
            // IllegalArgumentException.
            throw new CslCryptoException("failed to calc shared secret", exc);
        }
    }
}
