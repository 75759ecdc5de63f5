/*
 * Computes a 16-bit CRC over one or more byte sequences treated as one continuous stream, using a
 * 256-entry table built once in the constructor. When reverse is set, the reflected LSB-first
 * algorithm is used: the polynomial and initial value are bit-reversed, the table is built with
 * right shifts, and updateCrc16Rev is applied. Otherwise the MSB-first table and updateCrc16 are
 * used. The final register is encoded to two bytes in the chosen byte order, with no final XOR.
 */
package com.valmerel.iclc.io.hash.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

//Le type IO.HASH.CachedCrc16HashBuilder contient
//des méthodes prédéfinies pour générer des valeurs de contrôle
//pour l'algorithme CRC-16.
//
//Cette implémentation utilise un cache d'octets
//pour optimiser les performances de traitement.
//
//La taille de la clé du cache est de 256.
public class CachedCrc16HashBuilder
extends AbstractHashBuilder
{
    
    private final boolean encodeCrcAsLittleEndian;
    private final boolean reverse;
    
    private final int[] crcTable;
    private final int initialValue;
    private final int polynomial;
    
    @Override
    public byte[]
    create(final byte[][] data)
            throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(data);

        byte[] bytes;
        int    crcVal = this.initialValue;
        
        // The register carries across sub-arrays, so {a, b} gives the same CRC as a and b joined
        // into one array. An empty batch returns the encoded initial value.
        for (int i = 0; i < data.length; i++) {
            bytes = data[i];
            ArgUtils.assertNotNull(bytes);
            
            for (final byte val : bytes) {
                if (this.reverse) {
                    crcVal = this.updateCrc16Rev(crcVal, val);
                } else {
                    crcVal = this.updateCrc16(crcVal, val);
                }
            }
        }

        return CrcHashBuilderUtils.encodeCrc16(
            crcVal, this.encodeCrcAsLittleEndian
        );
    }

    @Override
    public byte[]
    create(final IBytes[] data)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(data);
        
        IBytes bytes;
        int    crcVal  = this.initialValue;
        
        for (int i = 0; i < data.length; i++) {
            bytes = data[i];
            ArgUtils.assertNotNull(bytes);
            
            for (int j = 0; j < bytes.length(); j++) {
                final byte val = bytes.get(j);
                if (this.reverse) {
                    crcVal = this.updateCrc16Rev(crcVal, val);
                } else {
                    crcVal = this.updateCrc16(crcVal, val);
                }
            }
        }
        
        return CrcHashBuilderUtils.encodeCrc16(
            crcVal, this.encodeCrcAsLittleEndian
        );
    }
    
    /**
     * Constructeur de la classe <code>CachedCrc16HashBuilder</code>.
     */
    public
    CachedCrc16HashBuilder(final int polynomial, final int initialValue, final boolean reverse, final boolean encodeCrcAsLittleEndian)
            throws IllegalArgumentException {
        ArgUtils.assertUInt16(polynomial);
        ArgUtils.assertUInt16(initialValue);
        
        if (reverse) {
            // Reversing the 32-bit int moves the 16 value bits into the top half, and the unsigned
            // shift by 16 brings them back down. For 0x1021 this gives 0x8408.
            this.polynomial   = ((Integer.reverse(polynomial)   >>> 16) & 0xFFFF);
            this.initialValue = ((Integer.reverse(initialValue) >>> 16) & 0xFFFF);

        } else {
            this.polynomial   = polynomial;
            this.initialValue = initialValue;
        }
        
        this.crcTable = new int[256];
        this.encodeCrcAsLittleEndian = encodeCrcAsLittleEndian;
        this.reverse = reverse;
        
        // This must run after polynomial is assigned, because every table entry is derived from
        // it.
        this.initLookupTable(reverse);
    }
    
    private void
    initLookupTable(final boolean reverse) {
        if (reverse) {
            for (int i = 0; i < this.crcTable.length; i++) {
                int crc = i;
                for (int j = 0; j < 8; j++) {
                    if ((crc & 0x01) != 0) {
                        crc = (crc >>> 1) ^ this.polynomial;
                    } else {
                        crc = (crc >>> 1);
                    }
                }
                
                this.crcTable[i] = (crc & 0xFFFF);
            }
        } else {
            for (int i = 0; i < this.crcTable.length; i++) {
                int crc = 0;
                
                // Feeds the bits of i, MSB first, into a zero register and XORs in the polynomial
                // when the register's top bit differs from the incoming data bit. This gives the
                // same entry as shifting i<<8 through eight steps.
                for (int j = 0x80; j > 0; j >>= 1) {
                    final boolean crcBit = ((crc & CachedCrc16HashBuilder.CRC_MSB_MASK) != 0);
                    final boolean dataBit = ((i & j) != 0);
                    
                    if (crcBit != dataBit) {
                        crc = (crc << 1) ^ this.polynomial;
                        
                    } else {
                        crc = (crc << 1);
                    }
                }

                // The left shifts push bits above bit 15, and the mask keeps only the 16-bit
                // register.
                this.crcTable[i] = (crc & 0xFFFF);
            }
        }
    }
    
    private int
    updateCrc16(final int crc, final byte val) {
        // MSB-first step: the register's high byte XOR the data byte picks the table entry, which
        // is combined with the low byte moved up. The & 255 also undoes sign extension, since
        // (byte)0x80 widens to -128.
        return ((
            (crc << 8) ^ this.crcTable[(val ^ (crc >> 8)) & 255]
        ) & 0xFFFF);
    }
    
    private int
    updateCrc16Rev(final int crc, final byte val) {
        // LSB-first step: the register's low byte XOR the data byte indexes the table, and the
        // remaining high byte shifts down into the low position.
        return (((crc >>> 8) & 0xFF) ^ this.crcTable[(val ^ crc) & 255]) & 0xFFFF;
    }
    
    private static final int CRC_MSB_MASK = 0x8000;
    private static final int CRC_LSB_MASK = 0x0001;
    
    private static final int CRC16_HASH_SIZE = 2;
    
    @Override
    public int
    getHashSize() {
        return CachedCrc16HashBuilder.CRC16_HASH_SIZE;
    }
}
