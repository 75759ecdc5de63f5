/*
 * Computes a CMAC over byte data with a block cipher run in raw ECB mode without padding. A
 * factory checks that the key matches the algorithm, builds the cipher and derives the two subkeys
 * through CMacSupport, and the constructor then fixes the block size and MAC length. encode chains
 * the blocks itself: each block is XORed with the previous result and encrypted by encryptBlock. A
 * full last block is first masked with subKey1, and a partial one is padded and masked with
 * subKey2. The result is cut to macSize bytes, and the other encode overloads merge their parts
 * and call it.
 */
package com.valmerel.iclc.cipher.codec.impl;

import app.text.StringOps;

import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils;
import com.valmerel.iclc.cipher.CMacSupport;
import com.valmerel.iclc.cipher.CipherUtils;
import com.valmerel.iclc.cipher.codec.ICipherMacBuilder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import lombok.SneakyThrows;

public class SimpleCMacBuilder implements ICipherMacBuilder
{
    public static final String CMAC_CIPHER_ALGORITHM_MODE = "ECB",
                               CMAC_CIPHER_PADDING_MODE = "NoPadding";

    /**
     * The factories without macSize take the full block as the MAC length: 8 bytes for DES and
     * DESede, 16 for AES.
     */
    public static SimpleCMacBuilder create3DesInstance(final SecretKey key) throws IllegalArgumentException, GeneralSecurityException
    {
        return createInstance("DESede", key, 8);
    }

    public static SimpleCMacBuilder createAesInstance(final SecretKey key) throws IllegalArgumentException, GeneralSecurityException
    {
        return createInstance("AES", key, 16);
    }

    public static SimpleCMacBuilder createDesInstance(final SecretKey key) throws IllegalArgumentException, GeneralSecurityException
    {
        return createInstance("DES", key, 8);
    }

    public static SimpleCMacBuilder create3DesInstance(final SecretKey key, final int macSize) throws IllegalArgumentException, GeneralSecurityException
    {
        return createInstance("DESede", key, macSize);
    }

    public static SimpleCMacBuilder createAesInstance(final SecretKey key, final int macSize) throws IllegalArgumentException, GeneralSecurityException
    {
        return createInstance("AES", key, macSize);
    }

    public static SimpleCMacBuilder createDesInstance(final SecretKey key, final int macSize) throws IllegalArgumentException, GeneralSecurityException
    {
        return createInstance("DES", key, macSize);
    }

    public final SecretKey key;
    public final Cipher cipher;
    public final int blockSize, macSize;
    public final byte[] subKey1, subKey2;

    private SimpleCMacBuilder(
            final Cipher cipher,
            final SecretKey key,
            final byte[] subKey1,
            final byte[] subKey2,
            final int macSize
    ) throws IllegalArgumentException, GeneralSecurityException
    {
        ArgUtils.assertNotNull(cipher);
        ArgUtils.assertNotNull(key);
        ArgUtils.assertUIntNotZero(macSize);
        this.cipher = cipher;
        this.key = key;
        this.blockSize = cipher.getBlockSize();
        // A cipher reporting no block size cannot be chained block by block, and a MAC longer than
        // one block cannot be taken from the single-block result.
        if (this.blockSize <= 0)
        {
            throw new IllegalArgumentException("invalid cipher");
        }
        else if (this.blockSize < macSize)
        {
            throw new IllegalArgumentException(StringOps.appendInt("unsupported CMAC size: ", macSize));
        }
        this.macSize = macSize;
        // The subkeys are XORed over a whole block buffer, so each must be exactly blockSize bytes
        // long.
        ArgUtils.assertArraySize(subKey1, this.blockSize);
        ArgUtils.assertArraySize(subKey2, this.blockSize);
        this.subKey1 = subKey1.clone();
        this.subKey2 = subKey2.clone();
    }

    private static SimpleCMacBuilder createInstance(final String algorithm, final SecretKey key, final int macSize) throws IllegalArgumentException, GeneralSecurityException
    {
        ArgUtils.assertStringNotEmpty(algorithm);
        ArgUtils.assertNotNull(key);
        // Key and algorithm names must match ignoring case, so for example an AES key passed to
        // the DESede factory is rejected.
        if (!algorithm.equalsIgnoreCase(key.getAlgorithm()))
        {
            throw new IllegalArgumentException("invalid key type - " + key.getAlgorithm());
        }
        final Cipher cipher = CipherUtils.createCipher(algorithm, CMAC_CIPHER_ALGORITHM_MODE, CMAC_CIPHER_PADDING_MODE);
        final byte[][] subKeys = CMacSupport.calcCMacSubKeys(cipher, key);
        return new SimpleCMacBuilder(cipher, key, subKeys[0], subKeys[1], macSize);
    }

    @Override
    public byte[] encode(final byte[] data) throws IllegalArgumentException, CodecException
    {
        ArgUtils.assertNotNull(data);
        try
        {
            // doFinal in encryptBlock returns the cipher to this initialized state, so one init
            // serves every block of the message.
            cipher.init(Cipher.ENCRYPT_MODE, key);
        }
        catch (final GeneralSecurityException ex)
        {
            throw new CodecException(DeviceUtils.appendExceptionMessage(ex, new StringBuilder("failed to prepare encoding - ")), ex);
        }

        final byte[] bufData = new byte[blockSize];
        // The chaining value starts as a zero block, so the first block is encrypted unchanged
        // apart from any subkey mask.
        byte[] result = new byte[blockSize];
        Arrays.fill(result, (byte) 0x00);

        // An empty message becomes a single block of 0x80 followed by zeros, which encryptBlock
        // masks with subKey2.
        if (data.length == 0)
        {
            Arrays.fill(bufData, (byte) 0x00);
            bufData[0] = (byte) 0x80;
            result = encryptBlock(subKey2, bufData);
        }
        else
        {
            int i = 0;
            while (i < data.length)
            {
                // Only the last block can have remains of blockSize or less, since i advances a
                // full block each time. For blockSize 16 and 40 bytes, offsets 0 and 16 are copied
                // plainly, and offset 32 holds 8 bytes, gets 0x80 at index 8 and is masked with
                // subKey2. With 32 bytes, the block at offset 16 is full and is masked with
                // subKey1.
                final int remains = data.length - i;
                if (remains > blockSize)
                {
                    System.arraycopy(data, i, bufData, 0, blockSize);
                }
                else if (remains == blockSize)
                {
                    System.arraycopy(data, i, bufData, 0, blockSize);
                    CipherUtils.doXorInline(bufData, subKey1);
                }
                else
                {
                    // Clearing first is needed because bufData still holds the previous block's
                    // bytes beyond the copied tail.
                    Arrays.fill(bufData, (byte) 0);
                    System.arraycopy(data, i, bufData, 0, remains);
                    bufData[remains] = (byte) 0x80;
                    CipherUtils.doXorInline(bufData, subKey2);
                }
                i += blockSize;
                result = encryptBlock(result, bufData); // CMAC-MODE
            }
        }

        if (macSize == blockSize)
        {
            return result;
        }
        else
        {
            // A shorter MAC keeps the leftmost bytes, so macSize 8 with AES takes bytes 0 to 7 of
            // the 16-byte result.
            return Arrays.copyOf(result, macSize);
        }
    }

    @Override
    public byte[] encode(final byte[][] data) throws IllegalArgumentException, CodecException
    {
        ArgUtils.assertNotNull(data);
        // A single part is MACed directly. Otherwise each part is null-checked and its length
        // summed to size a DefaultByteArrEncoder; the parts are then added in order and the
        // encoder's bytes are MACed as one message.
        if (data.length == 1)
        {
            return encode(data[0]);
        }
        else
        {
            int totalSize = 0;
            for (int i = 0; i < data.length; i++)
            {
                ArgUtils.assertNotNull(data[i]);
                totalSize += data[i].length;
            }
            final IByteArrEncoder encoder = new DefaultByteArrEncoder(totalSize);
            for (int i = 0; i < data.length; i++)
            {
                encoder.addByteArr(data[i]);
            }
            return encode(encoder.getBytes());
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
        if (data.length == 1)
        {
            // Follows the same scheme as the byte[][] overload, using each IBytes length to size
            // the buffer.
            return encode(data[0].toArray());
        }
        else
        {
            int totalSize = 0;
            for (int i = 0; i < data.length; i++)
            {
                totalSize += data[i].length();
            }
            final IByteArrEncoder encoder = new DefaultByteArrEncoder(totalSize);
            for (int i = 0; i < data.length; i++)
            {
                encoder.addByteArr(data[i]);
            }
            return encode(encoder.getBytes());
        }
    }

    @SneakyThrows
    public final byte[] encryptBlock(final byte[] mac, final byte[] buf)
    {
        try
        {
            CipherUtils.doXorInline(buf, mac);
            return cipher.doFinal(buf);
        }
        catch (final GeneralSecurityException ex)
        {
            throw new CodecException(DeviceUtils.appendExceptionMessage(ex, new StringBuilder("failed to encode block - ")), ex);
        }
    }

    @Override
    public AlgorithmParameters getAlgParams()
    {
        // ECB takes no parameters, so there are none to report.
        return null;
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
}
