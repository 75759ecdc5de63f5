/*
 * Computes an 8-bit CRC over one or more byte sequences read as one stream, using a 256-entry byte
 * table filled in the constructor. The reverse flag only changes how the polynomial, the initial
 * value and the table are built. The update step is the same in both modes, because an 8-bit
 * register has nothing left after a whole byte is shifted out. The result is the single register
 * byte, with no final XOR.
 */
package com.valmerel.iclc.io.hash.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

//Le type IO.HASH.CachedCrc8HashBuilder contient
//des méthodes prédéfinies pour générer des valeurs de contrôle
//pour l'algorithme CRC-8.
//
//Cette implémentation utilise un cache d'octets pour optimiser les 
//performances de traitement.
//
//La taille de la clé du cache est de 256.
public class CachedCrc8HashBuilder
extends AbstractHashBuilder
{
    /**
     * Entries are stored as signed bytes, and updateCrc8 masks them with 0xFF when reading to undo
     * sign extension.
     */
    private final byte[] crcTable;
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
        
        for (int i = 0; i < data.length; i++) {
            bytes = data[i];
            ArgUtils.assertNotNull(bytes);
            
            for (final byte val : bytes) {
                crcVal = this.updateCrc8(crcVal, val);
            }
        }
        
        // An empty batch returns the initial value, which is reflected if reverse was set.
        return (new byte[] {(byte) crcVal});
    }

    @Override
    public byte[]
    create(final IBytes[] data)
            throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(data);
        
        IBytes bytes;
        byte   val;
        int    crcVal  = this.initialValue;
        
        for (int i = 0; i < data.length; i++) {
            bytes = data[i];
            ArgUtils.assertNotNull(bytes);
            
            for (int j = 0; j < bytes.length(); j++) {
                val = bytes.get(j);
                crcVal = this.updateCrc8(crcVal, val);
            }
        }
        
        return (new byte[] {(byte) crcVal});
    }
    
    /**
     * Créer une nouvelle instance de <code>CachedCrc8HashBuilder</code>
     * et initialiser la table de calcul de la somme de contrôle.
     */
    public
    CachedCrc8HashBuilder(final int polynomial, final int initialValue, final boolean reverse) throws IllegalArgumentException
    {
        ArgUtils.assertUInt8(initialValue);
        ArgUtils.assertUInt8(polynomial);
        
        if (reverse) {
            // The signed shift by 24 fills the top with copies of the sign bit, so the 0xFF mask
            // is required. For example, 0x07 reverses to 0xE0000000, shifts to 0xFFFFFFE0 and
            // masks to 0xE0.
            this.initialValue = ((Integer.reverse(initialValue) >> 24) & 0xFF);
            this.polynomial   = ((Integer.reverse(polynomial)   >> 24) & 0xFF);

        } else {
            this.initialValue = initialValue;
            this.polynomial   = polynomial;
        }
        
        this.crcTable = new byte[256];
        this.initLookupTable(reverse);
    }
    
    private void
    initLookupTable(final boolean reverse) {
        if (reverse) {
            for (int i = 0; i < this.crcTable.length; i++) {
                int crc = ((i & 0xFF) ^ 0);
                
                for (int j = 0; j < 8; j++) {
                    if ((crc & 0x01) != 0) {
                        crc = (crc >>> 1) ^ this.polynomial;

                    } else {
                        crc = (crc >>> 1);
                    }
                }
                
                this.crcTable[i] = (byte) crc;
            }
            
        } else {
            for (int i = 0; i < this.crcTable.length; i++) {
                int crc = ((i & 0xFF) ^ 0);
                
                // MSB-first example: for polynomial 0x07 and i = 1, seven shifts bring the bit to
                // 0x80, and the eighth gives 0x100 ^ 0x07, which is stored as 0x07.
                for (int j = 0; j < 8; j++) {
                    if ((crc & CachedCrc8HashBuilder.CRC_MSB_MASK) != 0) {
                        crc = (crc << 1) ^ this.polynomial;

                    } else {
                        crc = (crc << 1);
                    }
                }
                
                // The byte cast drops the bits above bit 7 that the left shifts leave behind.
                this.crcTable[i] = (byte) crc;
            }
        }
    }
    
    private int
    updateCrc8(final int crc, final byte val) {
        // For an 8-bit register the whole register forms the table index with the data byte. The
        // old value does not survive the step, so no shift term is needed.
        return (this.crcTable[(crc ^ val) & 255] & 0xFF);
    }
    
    private static final int CRC_MSB_MASK = 0x80;
    private static final int CRC_LSB_MASK = 0x01;
    
    private static final int CRC8_HASH_SIZE = 1;
    
    @Override
    public int
    getHashSize() {
        return CachedCrc8HashBuilder.CRC8_HASH_SIZE;
    }
}
