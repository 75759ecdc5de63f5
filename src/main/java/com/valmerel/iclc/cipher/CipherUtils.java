/*
 * Low-level cipher helpers: byte-wise XOR of equal-length blocks, AlgorithmParameters holding an
 * IV, encryption of one zero block with a given key, and Cipher creation from names built by
 * CipherConstants. Each XOR helper either changes its target in place or works on a clone.
 * CMacSupport uses the in-place form and encryptZeroBlock. Every getInstance call here uses the
 * JCA default provider order, so a provider inserted first, such as Bouncy Castle through
 * BouncyCastleUtils, is tried first.
 */
package com.valmerel.iclc.cipher;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidParameterSpecException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public final class CipherUtils {
    // --------------------------------------------------------------------------------

    private CipherUtils() {}

    // --------------------------------------------------------------------------------

        public static void doXorInline(final byte[] target, final IBytes toXor)
        throws IllegalArgumentException {

        // Reads toXor only through length() and get(i). The lengths must match exactly, with no
        // truncation or padding.
        ArgUtils.assertNotNull(target);
        ArgUtils.assertNotNull(toXor);

        if (target.length != toXor.length()) {
            throw new IllegalArgumentException("block size mismatch");
        }

        // XOR writes into target, so {0x0F, 0xF0} XORed with {0xFF, 0xFF} becomes {0xF0, 0x0F}.
        for (int i = 0; i < target.length; i++) {
            target[i] ^= toXor.get(i);
        }
    }

        public static void doXorInline(final byte[] target, final byte[] toXor)
        throws IllegalArgumentException {

        ArgUtils.assertNotNull(target);
        ArgUtils.assertNotNull(toXor);

        // Mismatched lengths throw before any byte changes, so the target is never left partly
        // XORed.
        if (target.length != toXor.length) {
            throw new IllegalArgumentException("block size mismatch");
        }

        for (int i = 0; i < target.length; i++) {
            target[i] ^= toXor[i];
        }
    }

        public static byte[] doXor(final byte[] arr, final byte[] toXor)
        throws IllegalArgumentException {

        ArgUtils.assertNotNull(arr);

        // XORs the clone, so arr is unchanged. The null and length checks on toXor happen in
        // doXorInline.
        final byte[] retVal = arr.clone();
        CipherUtils.doXorInline(retVal, toXor);
        return retVal;
    }

    // --------------------------------------------------------------------------------

        public static AlgorithmParameters createAesIv(byte[] iv)
        throws IllegalArgumentException,
               NoSuchAlgorithmException, InvalidParameterSpecException {

        // AES needs a 16-byte IV, and any other length is rejected before the parameters are
        // built.
        ArgUtils.assertArraySize(iv, CipherConstants.BLOCK_SIZE_BYTES_AES);
        return CipherUtils.createIv(CipherConstants.ALGORITHM_NAME_AES, iv);
    }

        public static AlgorithmParameters createIv(String algorithmName, byte[] iv)
        throws IllegalArgumentException,
               NoSuchAlgorithmException, InvalidParameterSpecException {

        ArgUtils.assertNotNull(algorithmName);
        ArgUtils.assertNotNull(iv);

        // Throws NoSuchAlgorithmException when no provider supplies parameters for that name. The
        // IV length itself is not checked here.
        final AlgorithmParameters retVal = AlgorithmParameters.getInstance(algorithmName);
        retVal.init(new IvParameterSpec(iv));
        return retVal;
    }

        public static AlgorithmParameters createZeroedAesIv()
        throws NoSuchAlgorithmException, InvalidParameterSpecException {

        // Builds a zero IV of the 16-byte AES block size.
        return CipherUtils.createZeroedIv(CipherConstants.ALGORITHM_NAME_AES, CipherConstants.BLOCK_SIZE_BYTES_AES);
    }

        public static AlgorithmParameters createZeroedIv(String algorithmName, int ivSize)
        throws IllegalArgumentException,
               NoSuchAlgorithmException, InvalidParameterSpecException {

        ArgUtils.assertUInt(ivSize);
        ArgUtils.assertNotNull(algorithmName);

        final byte[] ivData = new byte[ivSize];
        Arrays.fill(ivData, (byte) 0x00);
        return CipherUtils.createIv(algorithmName, ivData);
    }

    // --------------------------------------------------------------------------------

        public static byte[] encryptZeroBlock(final Cipher ciph, final SecretKey encrKey)
        throws IllegalArgumentException, GeneralSecurityException {

        ArgUtils.assertNotNull(ciph);
        ArgUtils.assertNotNull(encrKey);

        // The input length is the cipher's block size. A cipher that is not a block cipher reports
        // 0, so an empty input is encrypted.
        final byte[] data = new byte[ciph.getBlockSize()];
        Arrays.fill(data, (byte) 0x00);
        // Reinitialises the passed cipher, replacing any earlier mode or key it held.
        ciph.init(Cipher.ENCRYPT_MODE, encrKey);
        // Without padding the output is exactly one block. With padding it can be longer.
        return ciph.doFinal(data);
    }

    // --------------------------------------------------------------------------------

        public static Cipher createCipher(String cipherTransformationName)
        throws IllegalArgumentException,
               NoSuchAlgorithmException, NoSuchPaddingException {

        // Resolves through the default provider order, and an unknown algorithm or padding in the
        // name throws the declared exceptions.
        return Cipher.getInstance(cipherTransformationName);
    }

        public static Cipher createCipher(String algorithmName,
                                          String algorithmModeName,
                                          String paddingName)
        throws IllegalArgumentException,
               NoSuchAlgorithmException, NoSuchPaddingException {

        // The name is checked and joined first, so a mode without padding fails with
        // IllegalArgumentException before any provider lookup.
        return CipherUtils.createCipher(CipherConstants.createCipherTransformationName(algorithmName,
                                                                                       algorithmModeName,
                                                                                       paddingName));
    }
}
