/*
 * JCA algorithm, mode and padding names plus block sizes, and a builder that joins the names into
 * a transformation string for Cipher.getInstance. Byte block sizes are the bit sizes divided by
 * Byte.SIZE, so AES gives 128 / 8 = 16.
 */
package com.valmerel.iclc.cipher;

import com.valmerel.iclc.utils.lang.ArgUtils;

public final class CipherConstants {

    public static final String ALGORITHM_NAME_RSA   = "RSA";
    public static final String ALGORITHM_NAME_AES   = "AES";
    public static final String ALGORITHM_NAME_ECIES = "ECIES";
    public static final String ALGORITHM_NAME_DES   = "DES";
    public static final String ALGORITHM_NAME_3DES  = "DESede";
    /**
     * Alias of the 3DES name, so both resolve to DESede.
     */
    public static final String ALGORITHM_NAME_TDES  = ALGORITHM_NAME_3DES;
    public static final String ALGORITHM_NAME_XTEA  = "XTEA";

    public static final int BLOCK_SIZE_BITS_DES  = 64;
    /**
     * 64 / 8 = 8 bytes.
     */
    public static final int BLOCK_SIZE_BYTES_DES = (BLOCK_SIZE_BITS_DES / Byte.SIZE);

    /**
     * 3DES reuses the DES block, so both its sizes equal the DES ones.
     */
    public static final int BLOCK_SIZE_BITS_3DES   = BLOCK_SIZE_BITS_DES;
    public static final int BLOCK_SIZE_BYTES_3DES  = BLOCK_SIZE_BYTES_DES;

    public static final int BLOCK_SIZE_BITS_XTEA  = 64;
    public static final int BLOCK_SIZE_BYTES_XTEA = (BLOCK_SIZE_BITS_XTEA / Byte.SIZE);

    public static final int BLOCK_SIZE_BITS_AES = 128;
    public static final int BLOCK_SIZE_BYTES_AES = (BLOCK_SIZE_BITS_AES / Byte.SIZE);

    public static final String ALGORITHM_MODE_NAME_NONE = "NONE";
    public static final String ALGORITHM_MODE_NAME_CBC  = "CBC";
    public static final String ALGORITHM_MODE_NAME_PCBC = "PCBC";
    public static final String ALGORITHM_MODE_NAME_OFB  = "OFB";
    public static final String ALGORITHM_MODE_NAME_CFB  = "CFB";
    public static final String ALGORITHM_MODE_NAME_CTS  = "CTS";
    public static final String ALGORITHM_MODE_NAME_CTR  = "CTR";
    public static final String ALGORITHM_MODE_NAME_ECB  = "ECB";

    public static final String PADDING_NAME_NONE     = "NoPadding";
    public static final String PADDING_NAME_PKCS1    = "PKCS1Padding";
    public static final String PADDING_NAME_PKCS5    = "PKCS5Padding";
    public static final String PADDING_NAME_SSL3     = "SSL3Padding";
    public static final String PADDING_NAME_ISO10126 = "ISO10126Padding";

    private CipherConstants() {}

    // --------------------------------------------------------------------------------

    public static final char CIPHER_TRANSFORMATION_NAME_SEPARATOR = '/';

        /**
         * Returns the bare algorithm name when both mode and padding are null or empty, and
         * otherwise joins all three with slashes. For example, (AES, CBC, PKCS5Padding) gives
         * AES/CBC/PKCS5Padding, and (AES, null, null) gives AES.
         */
        public static final String createCipherTransformationName(final String algorithmName,
                                                                  final String algorithmModeName,
                                                                  final String paddingName)
        throws IllegalArgumentException {

        ArgUtils.assertStringNotEmpty(algorithmName);

        // fullName becomes false only when both optional parts are missing. Either part alone
        // keeps it true.
        boolean fullName = true;
        if ((algorithmModeName == null) || (algorithmModeName.length() == 0)) {
            if ((paddingName == null) || (paddingName.length() == 0)) {
                fullName = false;
            }
        }

        final String retVal;
        if (fullName) {
            // If only one of mode or padding is given, as in (AES, CBC, null), the missing one
            // fails here, so a two-part name is never built.
            ArgUtils.assertStringNotEmpty(algorithmModeName);
            ArgUtils.assertStringNotEmpty(paddingName);

            // Uses a literal slash, the same character as CIPHER_TRANSFORMATION_NAME_SEPARATOR.
            retVal = (algorithmName + "/" + algorithmModeName + "/" + paddingName);
        } else {
            retVal = algorithmName;
        }

        return retVal;
    }
}
