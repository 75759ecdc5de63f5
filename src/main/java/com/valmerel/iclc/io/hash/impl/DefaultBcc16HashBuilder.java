/*
 * Computes a two-byte block check: the XOR of every byte of every input sequence, followed by the
 * bitwise complement of that XOR. The second byte is always the first with all bits inverted, so
 * the two bytes of any result XOR to 0xFF.
 */
package com.valmerel.iclc.io.hash.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

/**
 * Le type IO.HASH.DefaultBcc16HashBuilder génère une valeur
 * de contrôle BCC sur 2 octets : le OU exclusif de tous les
 * octets suivi de son complément.
 */
public class DefaultBcc16HashBuilder
extends AbstractHashBuilder {
    
    @Override
    public byte[]
    create(final byte[][] data)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(data);
        
        byte[] bytes;
        byte   bcc8  = INITIAL_VALUE;

        for (int i = 0; i < data.length; i++) {
            bytes = data[i];
            ArgUtils.assertNotNull(bytes);

            for (int j = 0; j < bytes.length; j++) {
                bcc8 ^= bytes[j];
            }
        }
        // For bytes 0x01 and 0x02, the XOR is 0x03 and the result is {0x03, 0xFC}. Empty input
        // gives {0x00, 0xFF}.
        return (new byte[] {bcc8, (byte) (~bcc8)});
    }

    @Override
    public byte[]
    create(final IBytes[] data)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(data);
        
        IBytes bytes;
        // XOR does not depend on order or grouping, so splitting the data across IBytes entries
        // leaves the result unchanged.
        byte   bcc8  = INITIAL_VALUE;

        for (int i = 0; i < data.length; i++) {
            bytes = data[i];
            ArgUtils.assertNotNull(bytes);

            for (int j = 0; j < bytes.length(); j++) {
                bcc8 ^= bytes.get(j);
            }
        }
        return (new byte[] {bcc8, (byte) (~bcc8)});
    }

    private static final byte INITIAL_VALUE = (byte) 0x00;
    
    private static final int BCC16_HASH_SIZE = 2;
    
    @Override
    public int
    getHashSize() {
        return DefaultBcc16HashBuilder.BCC16_HASH_SIZE;
    }
}
