package com.valmerel.iclc.io.hash;

/**
 * Polynomials are in MSB-first form. The builders bit-reverse them when reverse is true, e.g.
 * 0x1021 becomes 0x8408 and 0x04C11DB7 becomes 0xEDB88320.
 */
public final class CrcConstants {
    
    private CrcConstants() { }
    
    
    /**
     * Constantes pour le polynôme 8 bits du format CRC-8-CCIT.
     */
    public static final int CRC8_CCITT_POLY  = 0x07;
    /**
     * Constante pour le polynôme 8 bits du format CRC-8-OWB.
     */
    public static final int CRC8_OWB_POLY    = 0x31;
    /**
     * Constante pour le polynôme 8 bits du format CRC-8.
     */
    public static final int CRC8_POLY        = 0xD5;
    
    /**
     * Constante pour le polynôme 16 bits du format CRC-16-ANSI.
     */
    public static final int CRC16_ANSI_POLY  = 0x8005;
    /**
     * Constante pour le polynôme 16 bits du format CRC-16-CCITT
     */
    public static final int CRC16_CCITT_POLY = 0x1021;
    /**
     * Constante pour le polynôme 16 bits du format CRC-16-DECT
     */
    public static final int CRC16_DECT_POLY  = 0x0589;
    
    /**
     * Constante pour le polynôme 32 bits du format CRC-32-POSIX.
     */
    public static final long CRC32_POSIX_POLY = 0x04C11DB7L;
}
