/*
 * Encrypts data by applying one Cipher several times in sequence, once per secret key, and
 * decrypts by undoing the rounds with the keys in reverse order. The same Cipher object and
 * optional AlgorithmParameters are reused for every round, so each round re-initializes the cipher
 * with its own key before doFinal. The IBytes overloads convert to arrays and delegate. Failures
 * become InvalidInputException for bad input lengths or padding and CodecException otherwise.
 */
package com.valmerel.iclc.cipher.codec.impl;

import com.valmerel.iclc.cipher.codec.ICipherCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;

public class MultipleRoundsSymmetricCipherCodec implements ICipherCodec
{
    private SecretKey[] secretKeys;
    private final Cipher cipher;
    private final AlgorithmParameters algParams;

    public MultipleRoundsSymmetricCipherCodec(final Cipher cipher, final SecretKey[] keys) throws IllegalArgumentException
    {
        this(cipher, keys, null);
    }

    public MultipleRoundsSymmetricCipherCodec(
            final Cipher cipher,
            final SecretKey[] keys,
            final AlgorithmParameters algParams
    ) throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(cipher);
        ArgUtils.assertArrayNotEmptyAndNotNull(keys);
        // The array is copied shallowly, so later changes to the caller's array cannot alter the
        // key order that decode relies on to mirror encode.
        this.secretKeys = keys.clone();
        this.cipher = cipher;
        this.algParams = algParams;
    }

    @Override
    public byte[] encode(final IBytes data) throws IllegalArgumentException, CodecException
    {
        ArgUtils.assertNotNull(data);
        return encode(data.toArray());
    }

    @Override
    public byte[] decode(final IBytes data) throws IllegalArgumentException, CodecException
    {
        ArgUtils.assertNotNull(data);
        return decode(data.toArray());
    }

    @Override
    public byte[] encode(byte[] bytes) throws IllegalArgumentException, CodecException
    {
        ArgUtils.assertNotNull(bytes);
        for (int r = 0; r < secretKeys.length; r++)
        {
            try
            {
                // Each round's output is the next round's input, so with a padding cipher the data
                // grows. For example, a 16-byte block cipher with PKCS5Padding turns 10 bytes into
                // 16 after round one and 32 after round two.
                cipher.init(Cipher.ENCRYPT_MODE, secretKeys[r], algParams);
                bytes = cipher.doFinal(bytes);
            }
            catch (final IllegalBlockSizeException ex)
            {
                throw new InvalidInputException(ex);
            }
            catch (final GeneralSecurityException ex)
            {
                throw new CodecException(ex);
            }
            catch (final RuntimeException ex)
            {
                // The message gives the failing round as a 1-based number.
                throw new CodecException("internal error - r: " + (r + 1), ex);
            }
        }
        return bytes;
    }

    @Override
    public byte[] decode(byte[] bytes) throws IllegalArgumentException, CodecException
    {
        ArgUtils.assertNotNull(bytes);
        // Runs the keys from last to first, so decrypting with the key of round r undoes exactly
        // the encryption done with that key.
        for (int r = secretKeys.length - 1; r >= 0; r--)
        {
            try
            {
                cipher.init(Cipher.DECRYPT_MODE, secretKeys[r], algParams);
                bytes = cipher.doFinal(bytes);
            }
            catch (final IllegalBlockSizeException | BadPaddingException ex)
            {
                throw new InvalidInputException(ex);
            }
            catch (final GeneralSecurityException ex)
            {
                throw new CodecException(ex);
            }
            catch (final RuntimeException ex)
            {
                throw new CodecException("internal error- r: " + ++r, ex);
            }
        }
        return bytes;
    }

    @Override
    public AlgorithmParameters getAlgParams()
    {
        return algParams;
    }

    @Override
    public Cipher getCipher()
    {
        return cipher;
    }

    public SecretKey[] getSecretKeys()
    {
        return secretKeys.clone();
    }

    public void setSecretKeys(final SecretKey[] keys) throws IllegalArgumentException
    {
        ArgUtils.assertArrayNotEmptyAndNotNull(keys);
        this.secretKeys = keys.clone();
    }
}
