/*
 * Encrypts and decrypts byte data in one step with a caller-supplied Cipher, a replaceable
 * SecretKey and optional AlgorithmParameters. Each encode or decode call re-initializes the shared
 * cipher in the matching mode and runs doFinal on the whole input. The IBytes overloads convert to
 * arrays and delegate here. Cryptographic failures become InvalidInputException when the input
 * length or padding is wrong and CodecException otherwise.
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

public class SimpleSymmetricCipherCodec implements ICipherCodec
{
    private SecretKey secretKey;
    private final Cipher cipher;
    private final AlgorithmParameters algParams;

    public SimpleSymmetricCipherCodec(final Cipher cipher, final SecretKey secretKey) throws IllegalArgumentException
    {
        this(cipher, secretKey, null);
    }

    public SimpleSymmetricCipherCodec(
            final Cipher cipher,
            final SecretKey secretKey,
            final AlgorithmParameters algParams
    ) throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(cipher);
        ArgUtils.assertNotNull(secretKey);
        this.secretKey = secretKey;
        this.cipher = cipher;
        // The same algParams go to both modes, so for a mode that needs an IV, decode only inverts
        // encode if that IV is supplied here.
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
    public byte[] encode(final byte[] data) throws IllegalArgumentException, CodecException
    {
        try
        {
            // Initializing on every call makes the result depend only on this call's input and the
            // current key, whatever was done with the cipher before.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, algParams);
            return cipher.doFinal(data);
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
            throw new CodecException("internal error", ex);
        }
    }

    @Override
    public byte[] decode(final byte[] data) throws IllegalArgumentException, CodecException
    {
        try
        {
            cipher.init(Cipher.DECRYPT_MODE, secretKey, algParams);
            return cipher.doFinal(data);
        }
        catch (final IllegalBlockSizeException | BadPaddingException ex)
        {
            // With a padding cipher, BadPaddingException here usually means a wrong key or altered
            // ciphertext.
            throw new InvalidInputException(ex);
        }
        catch (final GeneralSecurityException ex)
        {
            throw new CodecException(ex);
        }
        catch (final RuntimeException ex)
        {
            throw new CodecException("internal error", ex);
        }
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

    public SecretKey getSecretKey()
    {
        return secretKey;
    }

    /**
     * The key is not final, so a new key applies to every later encode and decode.
     */
    public void setSecretKey(final SecretKey secretKey) throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(secretKey);
        this.secretKey = secretKey;
    }
}
