package com.valmerel.iclc.io.hash.impl;

/**
 * Classe regroupant les fonctions d'encodage en octets
 * des valeurs de contrôle CRC-16 et CRC-32.
 */
public final class CrcHashBuilderUtils {
    
    /**
     * Encoder une valeur de controle CRC-16
     */
    public static byte[]
    encodeCrc16(final int crc, final boolean encodeCrcAsLittleEndian) {
        // Only the low 16 bits of crc are encoded. For 0x1234, little endian gives {0x34, 0x12}
        // and big endian gives {0x12, 0x34}.
        final byte[] crcBytes = new byte[2];

        for (int i = 0; i < 2; i++) {
            if (encodeCrcAsLittleEndian) {
                crcBytes[i] = (byte) ((crc >> i * 8) & 0xFF);
                
            } else {
                crcBytes[i] = (byte) ((crc >> (8 - i * 8)) & 0xFF); 
            }
        }
        return crcBytes;
    }

    /**
     * Encoder une valeur de controle CRC-32
     */
    public static byte[]
    encodeCrc32(long crc, boolean encodeCrcAsLittleEndian)
    {
        final byte[] crcBytes = new byte[4];

        for (int i = 0; i < 4; i++) {
            if (encodeCrcAsLittleEndian) {
                // Shift binds tighter than &, so the byte is masked after shifting. For
                // 0x11223344, little endian gives {0x44, 0x33, 0x22, 0x11}.
                crcBytes[i] = (byte) (crc >> (i * 8) & 0xFFL);

            } else {
                crcBytes[i] = (byte) (crc >> (24 - i * 8) & 0xFFL);
            }
        }
        
        return crcBytes;
    }
    
    private CrcHashBuilderUtils() { }
    
}
