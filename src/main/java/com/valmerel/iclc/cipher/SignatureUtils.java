/*
 * Signs and verifies byte arrays with java.security.Signature under a named algorithm, and offers
 * SHA1withDSA shortcuts that delegate to the general methods. Each call checks its arguments and
 * creates a fresh Signature. It then initializes that Signature with the key, feeds the whole data
 * array once, and signs or verifies, so nothing is kept between calls.
 */
package com.valmerel.iclc.cipher;

import com.valmerel.iclc.utils.lang.ArgUtils;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;

public final class SignatureUtils
{
    private SignatureUtils() {}
    
    public static byte[] sign(final byte[] data, final PrivateKey key, final String signatureAlg) throws IllegalArgumentException, GeneralSecurityException
    {
        ArgUtils.assertStringNotEmpty(signatureAlg);
        ArgUtils.assertNotNull(data);
        ArgUtils.assertNotNull(key);
        // An unknown algorithm name fails here with NoSuchAlgorithmException, and a key that does
        // not fit the algorithm fails in initSign with InvalidKeyException.
        final Signature signature = Signature.getInstance(signatureAlg);
        
        signature.initSign(key);
        signature.update(data);
        return signature.sign();
    }

    public static byte[] signWithSha1WithDSA(final byte[] data, final PrivateKey key) throws IllegalArgumentException, GeneralSecurityException
    {
        return sign(data, key, "SHA1withDSA");
    }

    //<editor-fold desc="SIGNATURE" defaultstate="collapsed">
    public static boolean verify(final byte[] data, final byte[] signedData, final PublicKey key, final String signatureAlg) throws IllegalArgumentException, GeneralSecurityException
    {
        ArgUtils.assertNotNull(data);
        ArgUtils.assertNotNull(signedData);
        ArgUtils.assertNotNull(key);
        ArgUtils.assertStringNotEmpty(signatureAlg);

        final Signature signature = Signature.getInstance(signatureAlg);
        
        signature.initVerify(key);
        signature.update(data);
        // Returns false when the signature does not match, while a malformed signature can raise
        // SignatureException instead.
        return signature.verify(signedData);
    }

    public static boolean verifyWithSha1WithDSA(final byte[] data, final byte[] signedData, final PublicKey key) throws IllegalArgumentException, GeneralSecurityException
    {
        return verify(data, signedData, key, "SHA1withDSA");
    }
    //</editor-fold>
}
