/*
 * Computes a 32-bit CRC over one or more byte sequences read as one stream, using a 256-entry
 * table filled in the constructor. Values are held in longs so that 32-bit unsigned registers stay
 * positive, and every result is masked to 32 bits. When reverse is set, the reflected polynomial,
 * reflected initial value, right-shift table and updateCrc32Rev are used. Otherwise the MSB-first
 * counterparts are used. The register is encoded to four bytes in the chosen order, with no final
 * XOR.
 */
package com.valmerel.iclc.io.hash.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

//Le type IO.HASH.CachedCrc32HashBuilder contient
//des méthodes prédéfinies pour générer des valeurs de contrôle
//pour l'algorithme CRC-32.
//
//Cette implémentation utilise un cache d'octets
//pour optimiser les performances de traitement.
//
//La taille de la clé du cache est de 256.
public class CachedCrc32HashBuilder
extends AbstractHashBuilder
{
    
    private final boolean encodeCrcAsLittleEndian;
    private final boolean reverse;
    
    /**
     * Each entry is masked to 32 bits when stored, so the update steps can combine entries without
     * further masking of the table value.
     */
    private final long[] crcTable;
    private final long   initialValue;
    private final long   polynomial;
    
    @Override
    public byte[]
    create(final byte[][] data)
            throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(data);
        
        byte[] bytes;
        long   crcVal = this.initialValue;
        
        // The register carries from one sub-array to the next, so splitting the data into several
        // arrays does not change the result.
        for (int i = 0; i < data.length; i++) {
            bytes = data[i];
            ArgUtils.assertNotNull(bytes);
            
            for (final byte val : bytes) {
                if (this.reverse) {
                    crcVal = this.updateCrc32Rev(crcVal, val);
                } else {
                    crcVal = this.updateCrc32(crcVal, val);
                }
            }
        }

        return CrcHashBuilderUtils.encodeCrc32(
            crcVal, this.encodeCrcAsLittleEndian
        );
    }

    @Override
    public byte[]
    create(final IBytes[] data)
            throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(data);
        
        IBytes bytes;
        long   crcVal = this.initialValue;
        
        for (int i = 0; i < data.length; i++) {
            bytes = data[i];
            ArgUtils.assertNotNull(bytes);
            
            for (int j = 0; j < bytes.length(); j++) {
                final byte val = bytes.get(j);
                if (this.reverse) {
                    crcVal = this.updateCrc32Rev(crcVal, val);
                } else {
                    crcVal = this.updateCrc32(crcVal, val);
                }
            }
        }
        
        return CrcHashBuilderUtils.encodeCrc32(
            crcVal, this.encodeCrcAsLittleEndian
        );
    }

    /**
     * Créer une nouvelle instance de <code>CachedCrc32HashBuilder</code>.
     */
    public
    CachedCrc32HashBuilder(final long polynomial, final long initialValue, final boolean reverse, final boolean encodeCrcAsLittleEndian)
            throws IllegalArgumentException
    {
        ArgUtils.assertUInt32(polynomial);
        ArgUtils.assertUInt32(initialValue);
        
        if (reverse) {
            // Long.reverse puts the 32 value bits in the top half, and shifting them down by 32
            // gives the reflected value. For example, 0x04C11DB7 becomes 0xEDB88320.
            this.polynomial   = ((Long.reverse(polynomial)   >>> 32) & 0xFFFFFFFFL);
            this.initialValue = ((Long.reverse(initialValue) >>> 32) & 0xFFFFFFFFL);

        } else {
            this.polynomial   = polynomial;
            this.initialValue = initialValue;
        }
        
        this.crcTable = new long[256];
        this.encodeCrcAsLittleEndian = encodeCrcAsLittleEndian;
        this.reverse = reverse;
        
        this.initLookupTable(reverse);
    }
    
    private void
    initLookupTable(final boolean reverse)
    {
        if (reverse) {
            for (int i = 0; i < this.crcTable.length; i++) {
                // Reflected table: start from i and shift right eight times, XORing in the
                // reflected polynomial whenever the bit shifted out is 1.
                long crc = i;
                for (int j = 0; j < 8; j++) {
                    if ((crc & CRC_LSB_MASK) != 0) {
                        crc = (crc >>> 1) ^ this.polynomial;

                    } else {
                        crc = (crc >>> 1);
                    }
                }
                this.crcTable[i] = (crc & 0xFFFFFFFFL);
            }

        } else {
            for (int i = 0; i < this.crcTable.length; i++) {
                long crc = 0;
                
                // Bits above 31 can build up in the long during the left shifts. They never reach
                // the bit tested by CRC_MSB_MASK or the low 32 bits, and the final mask drops
                // them.
                for (int j = 0x80; j > 0; j >>= 1) {
                    final boolean crcBit = ((crc  & CRC_MSB_MASK) != 0);
                    final boolean dataBit = ((i   & j) != 0);
                    
                    if (crcBit != dataBit) {
                        crc = (crc << 1) ^ this.polynomial;

                    } else {
                        crc = (crc << 1);
                    }
                }

                this.crcTable[i] = (crc & 0xFFFFFFFFL);
            }
        }
    }
    
    private long
    updateCrc32(final long crc, final byte val)
    {
        // crc >> 24 takes the register's top byte. After the left shift by 8, the mask removes the
        // byte pushed above bit 31.
        return ((
            (crc << 8) ^ this.crcTable[
                (int)((val ^ (crc >> 24)) & 0xFF)
            ]
        ) & 0xFFFFFFFFL);
    }
    
    private long
    updateCrc32Rev(final long crc, final byte val)
    {
        // The 0x00FFFFFF mask keeps the three bytes that move down. The low byte has already been
        // folded into the table index.
        return ((
            ((crc >>> 8) & 0x00FFFFFF) ^ this.crcTable[(int)((val ^ crc) & 0xFF)]
        ) & 0xFFFFFFFFL);
    }
    
    private static final long CRC_MSB_MASK = 0x80000000L;
    private static final long CRC_LSB_MASK = 0x00000001L;
    
    private static final int CRC32_HASH_SIZE = 4;
    
    @Override
    public int
    getHashSize() {
        return CachedCrc32HashBuilder.CRC32_HASH_SIZE;
    }
}
