package com.valmerel.soap;

import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class V364Aes128 {

    private static final String TAG = "Aes128";
    private final Logger logger = Logger.getLogger(TAG);

    private Cipher cipher;
    private SecretKeySpec key;
    private AlgorithmParameterSpec spec;

    public V364Aes128(byte[] pKey, byte[] pIV ) {

        createSpec(pIV);
        createAes128Csp(pKey);

    }

    private void createAes128Csp(byte[] pKey){

        try {
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
            key = new SecretKeySpec(pKey, "AES");
        } catch (NoSuchAlgorithmException e) {
            logger.log(Level.WARNING, e.getMessage());
        } catch (NoSuchPaddingException e) {
            logger.log(Level.WARNING, e.getMessage());
        }


    }

    // Represents parameters which are used together with a secret key in cryptographic operations.
    // One example is a cipher which uses an IV as the additional parameter.
    private void createSpec(byte[] pIV)  {
        // The standard way of encrypting the first block in block chaining mode is to XOR the first block of plaintext with the IV.
        spec = new IvParameterSpec(pIV);
    }


    public byte[] decrypt(byte[] pByteData) {
        try {
            cipher.init(Cipher.DECRYPT_MODE, key,spec);
            return cipher.doFinal(pByteData);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

    }

    public byte[] encrypt(byte[] pByteData) {
        try {
            cipher.init(Cipher.ENCRYPT_MODE, key,spec);
            return cipher.doFinal(pByteData);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

}
