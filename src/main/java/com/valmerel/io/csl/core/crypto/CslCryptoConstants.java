/*
 * Lists crypto system identifiers as plain ints together with their block sizes. It also gives the
 * valid 16-bit identifier range and the allowed handshake step range of 1 to 4. CslCryptoSystemID
 * and CslCryptoSessionHandshakeStep repeat these numbers, so a change here must be made there too.
 */
package com.valmerel.io.csl.core.crypto;

/**
 * Cryptographic constants.
 */
public final class CslCryptoConstants {
	public static final int BASE_CRYPTO_SID = 0x7FFF;
	
    public static final int CRYPTO_SID_MIN_VALUE = 0x0000;
    public static final int CRYPTO_SID_MAX_VALUE = 0xFFFF;
    
    public static final int UNENCYRPTED_SID = 0x0000;
    public static final int UNENCYRPTED_BLOCK_SIZE = 16;
    
    public static final int AES128_SID = 0x0010;
    public static final int AES128_BLOCK_SIZE = 16;
    
    public static final int AES128_ECDH224R1_KD56C_SID = 0x0011;
    public static final int AES128_ECDH224R1_KD56C_BLOCK_SIZE = 16;
    
    public static final int HANDSHAKE_STEP_INDEX_MIN = 1;
    public static final int HANDSHAKE_STEP_INDEX_MAX = 4;

    // ----------------------------------------------------------------------------------------------------------------
    /**
     * Constructor.
     *
     * @see CslCryptoConstants.
     */
    private CslCryptoConstants() {
    }
}
