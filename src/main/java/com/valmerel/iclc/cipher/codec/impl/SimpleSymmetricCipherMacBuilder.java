/*
 * Builds a MAC by encrypting the data with a caller-supplied Cipher and keeping the last macSize
 * bytes of the ciphertext. With a chained mode such as CBC, those bytes depend on every input
 * block. By default macSize is the cipher's block size. Several parts are fed through
 * cipher.update and a final doFinal, so they are MACed as one continuous message, and the IBytes
 * overloads convert to arrays and delegate. Input-length problems become InvalidInputException and
 * other failures CodecException.
 */
package com.valmerel.iclc.cipher.codec.impl;

import com.valmerel.iclc.cipher.codec.ICipherMacBuilder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;

public class SimpleSymmetricCipherMacBuilder implements ICipherMacBuilder
{
    private SecretKey secretKey;
    private final Cipher cipher;
    private final AlgorithmParameters algParams;
    private final int macSize;

    public SimpleSymmetricCipherMacBuilder(final Cipher cipher, final SecretKey secretKey)
            throws IllegalArgumentException
    {
        // checkNotNull runs before getBlockSize, so a null cipher fails in ArgUtils rather than
        // with a NullPointerException, and a block size of 0 then meets the macSize check.
        this(ArgUtils.checkNotNull(cipher), secretKey, null, cipher.getBlockSize());
    }

    public SimpleSymmetricCipherMacBuilder(
            final Cipher cipher,
            final SecretKey secretKey,
            final AlgorithmParameters algParams
    ) throws IllegalArgumentException
    {
        this(ArgUtils.checkNotNull(cipher), secretKey, algParams, cipher.getBlockSize());
    }

    public SimpleSymmetricCipherMacBuilder(
            final Cipher cipher,
            final SecretKey secretKey,
            final AlgorithmParameters algParams,
            final int macSize
    ) throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(cipher);
        ArgUtils.assertNotNull(secretKey);
        ArgUtils.assertUIntNotZero(macSize);
        this.secretKey = secretKey;
        this.cipher = cipher;
        this.algParams = algParams;
        this.macSize = macSize;
    }

    @Override
    public byte[] encode(final byte[] data) throws IllegalArgumentException, CodecException
    {
        ArgUtils.assertNotNull(data);
        try
        {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, algParams);
            final byte[] result = cipher.doFinal(data);
            // A ciphertext shorter than the MAC cannot supply it, so this is an error rather than
            // a short MAC.
            if (result.length < macSize)
            {
                throw new CodecException("buffer underflow: " + result.length);
            }
            // For example, AES/CBC/PKCS5Padding with 20 input bytes and macSize 16 gives 32 bytes
            // of ciphertext, of which bytes 16 to 31 are returned.
            return Arrays.copyOfRange(result, result.length - macSize, result.length);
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
    public byte[] encode(final byte[][] data) throws IllegalArgumentException, CodecException
    {
        ArgUtils.assertArrayNotNull(data);
        try
        {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, algParams);
            final IByteArrEncoder encoder = new DefaultByteArrEncoder(macSize);
            for (final byte[] element : data)
            {
                // Each update continues from the state left by the previous one, so the ciphertext
                // matches encrypting all elements joined in order. doFinal then flushes the
                // buffered tail and any padding.
                encoder.addByteArr(cipher.update(element));
            }
            encoder.addByteArr(cipher.doFinal());
            final byte[] result = encoder.getBytes();
            if (result.length < macSize)
            {
                throw new CodecException("buffer underflow: " + result.length);
            }
            // Uses the same tail selection as the single-array encode.
            return Arrays.copyOfRange(result, result.length - macSize, result.length);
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
    public byte[] encode(final IBytes data) throws IllegalArgumentException, CodecException
    {
        ArgUtils.assertNotNull(data);
        return encode(data.toArray());
    }

    @Override
    public byte[] encode(final IBytes[] data) throws IllegalArgumentException, CodecException
    {
        ArgUtils.assertArrayNotNull(data);
        // Converts every IBytes to an array first so the byte[][] overload can stream them through
        // one cipher pass.
        final byte[][] rawData = new byte[data.length][];
        for (int i = 0; i < data.length; i++)
        {
            rawData[i] = data[i].toArray();
        }
        return encode(rawData);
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

    @Override
    public int getMacSize()
    {
        return macSize;
    }

    public SecretKey getSecretKey()
    {
        return secretKey;
    }

    /**
     * Replacing the key affects only later MACs, while macSize and the cipher stay fixed.
     */
    public void setSecretKey(final SecretKey secretKey) throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(secretKey);
        this.secretKey = secretKey;
    }
}
