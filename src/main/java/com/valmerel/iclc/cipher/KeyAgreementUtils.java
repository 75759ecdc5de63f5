/*
 * Creates ECDH KeyAgreement objects and runs a single-phase agreement between our private key and
 * the peer's public key, returning the raw shared secret.
 */
package com.valmerel.iclc.cipher;

import com.valmerel.iclc.utils.lang.ArgUtils;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.KeyAgreement;

public final class KeyAgreementUtils {
    // --------------------------------------------------------------------------------

    private KeyAgreementUtils() {}

    // --------------------------------------------------------------------------------

    public static KeyAgreement createEcdhKeyAgreement()
    throws GeneralSecurityException {

        return KeyAgreement.getInstance(KeyAgreementConstants.ALGORITHM_NAME_ECDH);
    }

    public static byte[] generateSharedSecret(KeyAgreement keyAgreem,
                                              PrivateKey ourPriv,
                                              PublicKey theirPubl)
    throws IllegalArgumentException, GeneralSecurityException {

        ArgUtils.assertNotNull(keyAgreem);
        ArgUtils.assertNotNull(ourPriv);
        ArgUtils.assertNotNull(theirPubl);

        // KeyAgreement requires the order init, then doPhase with lastPhase true, then
        // generateSecret. Reinitialising on every call lets one object serve several agreements.
        keyAgreem.init(ourPriv);
        keyAgreem.doPhase(theirPubl, true);

        // Returns the raw secret bytes, not a derived key. Their length follows the curve, for
        // example 32 bytes for secp256r1.
        return keyAgreem.generateSecret();
    }
}
