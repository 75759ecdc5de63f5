/*
 * Derives the two CMAC subkeys from a block cipher's encryption of a zero block.
 * calcCMacSubKeys(Cipher, SecretKey) gets that block from CipherUtils.encryptZeroBlock. The byte[]
 * overload shifts the block left one bit and XORs in the block-size constant from getCMacRb when
 * the shifted-out bit was set. It then repeats the step on the first subkey to get the second.
 * Only 8- and 16-byte blocks are supported, and other lengths fail in getCMacRb.
 */
package com.valmerel.iclc.cipher;

import com.valmerel.iclc.utils.lang.ArgUtils;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public final class CMacSupport {
    // --------------------------------------------------------------------------------

    public final static int CMAC_SUB_KEY_AMOUNT              = 2;

    private final static int CMAC_RB_64_BLOCK_SIZE           = 8;
    private final static int CMAC_RB_128_BLOCK_SIZE          = 16;

    /**
     * Filled in the static block and only ever handed out as clones, so callers cannot change the
     * shared tables.
     */
    private final static byte[] CMAC_RB_64  = new byte[CMAC_RB_64_BLOCK_SIZE];
    private final static byte[] CMAC_RB_128 = new byte[CMAC_RB_128_BLOCK_SIZE];

    public static final byte MSB_MASK = (byte) 0x80;

    static {
        for (int i = 0; i < (CMAC_RB_64.length - 1); i++) {
            CMAC_RB_64[i] = 0x00;
        }
        CMAC_RB_64[CMAC_RB_64.length - 1] = (byte) 0x1b;

        for (int i = 0; i < (CMAC_RB_128.length - 1); i++) {
            CMAC_RB_128[i] = 0x00;
        }
        CMAC_RB_128[CMAC_RB_128.length - 1] = (byte) 0x87;
    }

    // --------------------------------------------------------------------------------

    private CMacSupport() {}

    // --------------------------------------------------------------------------------

    public static byte[] getCMacRb(int blockSize)
    throws IllegalArgumentException {
        final byte[] rb;
        switch (blockSize) {
            case CMAC_RB_128_BLOCK_SIZE : {
                // Returns a clone so the caller may XOR into the result without altering the
                // shared table.
                rb = CMAC_RB_128.clone();
            } break;

            case CMAC_RB_64_BLOCK_SIZE : {
                rb = CMAC_RB_64.clone();
            } break;

            default : {
                throw new IllegalArgumentException("unsupported block size: " + blockSize);
            }
        }
        return rb;
    }

    public static void leftShiftOneBitInline(byte[] arr)
    throws IllegalArgumentException {

        ArgUtils.assertNotNull(arr);

        // The last byte has no lower neighbour, so its new low bit starts as 0.
        final boolean msbSetOnPrevByte = false;
        boolean carry = msbSetOnPrevByte;
        // Walks from the last byte to the first so each byte's old top bit becomes the low bit of
        // the byte before it. For example, {0x80, 0x81} becomes {0x01, 0x02}, and the first byte's
        // top bit is dropped.
        for (int i = (arr.length - 1); i >= 0; i--) {
            boolean msbSet = ((arr[i] & MSB_MASK) != 0x00);
            arr[i] <<= 1;
            if (carry) {
                arr[i] |= 0x01; // set LSB
            }
            carry = msbSet;
        }
    }

    public static byte[] leftShiftOneBit(byte[] arr)
    throws IllegalArgumentException {

        ArgUtils.assertNotNull(arr);

        // Shifts a copy, so the argument stays unchanged.
        final byte[] retVal = arr.clone();
        CMacSupport.leftShiftOneBitInline(retVal);
        return retVal;
    }

    public static byte[][] calcCMacSubKeys(byte[] zeroBlockEncr)
    throws IllegalArgumentException {

        ArgUtils.assertNotNull(zeroBlockEncr);

        // The input length selects the constant, so it must be exactly 8 or 16 bytes.
        final int blockSize = zeroBlockEncr.length;

        final byte[] rb = getCMacRb(blockSize);

        final byte[] subKey1 = new byte[blockSize];
        final byte[] subKey2 = new byte[blockSize];

        System.arraycopy(zeroBlockEncr, 0, subKey1, 0, zeroBlockEncr.length);
        leftShiftOneBitInline(subKey1);
        // Tests the unshifted input, whose top bit was just shifted out of subKey1.
        if ((zeroBlockEncr[0] & MSB_MASK) != 0x00) {
            CipherUtils.doXorInline(subKey1, rb);
        }

        System.arraycopy(subKey1, 0, subKey2, 0, subKey1.length);
        leftShiftOneBitInline(subKey2);
        // Applies the same rule one step on, using the top bit of subKey1 that was shifted out of
        // subKey2.
        if ((subKey1[0] & MSB_MASK) != 0x00) {
            CipherUtils.doXorInline(subKey2, rb);
        }

        // Index 0 is the first subkey and index 1 the second, giving CMAC_SUB_KEY_AMOUNT entries.
        return new byte[][] {
            subKey1,
            subKey2,
        };
    }

    public static byte[][] calcCMacSubKeys(Cipher ciph, SecretKey encrKey)
    throws IllegalArgumentException, GeneralSecurityException {

        // Reinitialises the passed cipher in encrypt mode. Its doFinal output must be exactly one
        // 8- or 16-byte block, or getCMacRb rejects it.
        final byte[] zeroBlockEncr = CipherUtils.encryptZeroBlock(ciph, encrKey);
        return calcCMacSubKeys(zeroBlockEncr);
    }
}
