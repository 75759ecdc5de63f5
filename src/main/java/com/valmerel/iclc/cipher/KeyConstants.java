/*
 * Key algorithm names, elliptic curve names and key sizes in bits and bytes. Byte sizes divide
 * bits by Byte.SIZE, so AES-256 gives 256 / 8 = 32.
 */
package com.valmerel.iclc.cipher;

public final class KeyConstants {
    public static final String ALGORITHM_NAME_RSA   = "RSA";
    public static final String ALGORITHM_NAME_DSA   = "DSA";
    public static final String ALGORITHM_NAME_EC    = "EC";
    public static final String ALGORITHM_NAME_AES   = "AES";
    public static final String ALGORITHM_NAME_DES   = "DES";
    public static final String ALGORITHM_NAME_3DES  = "DESede";
    public static final String ALGORITHM_NAME_XTEA  = "XTEA";
    /**
     * Alias of the 3DES name, so both resolve to DESede.
     */
    public static final String ALGORITHM_NAME_TDES  = ALGORITHM_NAME_3DES;

    public static final String ECC_CURVE_NAME_SECP192R1 = "secp192r1";
    public static final String ECC_CURVE_NAME_SECP224R1 = "secp224r1";
    public static final String ECC_CURVE_NAME_SECP256R1 = "secp256r1";

    /**
     * Each private key size is the curve size in bytes: 192, 224 and 256 bits give 24, 28 and 32.
     */
    public static final int PRIVATE_KEY_SIZE_BYTES_SECP192R1 = 24;
    public static final int PRIVATE_KEY_SIZE_BYTES_SECP224R1 = 28;
    public static final int PRIVATE_KEY_SIZE_BYTES_SECP256R1 = 32;

    /**
     * Each public size is twice the private size, for example 2 × 32 = 64 for secp256r1, as for
     * two coordinates with no prefix byte.
     */
    public static final int PUBLIC_KEY_SIZE_BYTES_SECP192R1 = 48;
    public static final int PUBLIC_KEY_SIZE_BYTES_SECP224R1 = 56;
    public static final int PUBLIC_KEY_SIZE_BYTES_SECP256R1 = 64;

    public static final int KEY_SIZE_BITS_AES128 = 128;
    public static final int KEY_SIZE_BITS_AES192 = 192;
    public static final int KEY_SIZE_BITS_AES256 = 256;

    public static final int KEY_SIZE_BYTES_AES128 = (KEY_SIZE_BITS_AES128 / Byte.SIZE);
    public static final int KEY_SIZE_BYTES_AES192 = (KEY_SIZE_BITS_AES192 / Byte.SIZE);
    public static final int KEY_SIZE_BYTES_AES256 = (KEY_SIZE_BITS_AES256 / Byte.SIZE);

    public static final int KEY_SIZE_BITS_DES_PB  = 64; //56 + parity (8)
    /**
     * Key bits with the parity bits left out.
     */
    public static final int KEY_SIZE_BITS_DES_NO_PB  = 56;

    public static final int KEY_SIZE_BITS_2K3DES_PB  = 128; //112 + parity (16)
    /**
     * Two-key 3DES has 2 × 56 effective bits, and three-key 3DES has 3 × 56.
     */
    public static final int KEY_SIZE_BITS_2K3DES_NO_PB  = 112;
    public static final int KEY_SIZE_BITS_3K3DES_PB  = 192; //168 + parity (24)
    public static final int KEY_SIZE_BITS_3K3DES_NO_PB  = 168;

    /**
     * Byte sizes include the parity bits: 64, 128 and 192 bits give 8, 16 and 24 bytes.
     */
    public static final int KEY_SIZE_BYTES_DES_PB    = KEY_SIZE_BITS_DES_PB / Byte.SIZE;
    public static final int KEY_SIZE_BYTES_2K3DES_PB = KEY_SIZE_BITS_2K3DES_PB / Byte.SIZE;
    public static final int KEY_SIZE_BYTES_3K3DES_PB = KEY_SIZE_BITS_3K3DES_PB / Byte.SIZE;

    public static final int KEY_SIZE_BITS_XTEA  = 128;
    /**
     * 128 / 8 = 16 bytes.
     */
    public static final int KEY_SIZE_BYTES_XTEA = (KEY_SIZE_BITS_XTEA / Byte.SIZE);

    /**
     * The RSA and DSA sizes are given in bits only.
     */
    public static final int KEY_SIZE_BITS_RSA_1024  = 1024;
    public static final int KEY_SIZE_BITS_RSA_2048  = 2048;
    public static final int KEY_SIZE_BITS_RSA_4096  = 4096;

    public static final int KEY_SIZE_BITS_DSA  = 1024;

    private KeyConstants() {}
}
