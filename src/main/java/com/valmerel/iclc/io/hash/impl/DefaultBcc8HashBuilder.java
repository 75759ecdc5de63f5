/*
 * Computes a one-byte block check as the XOR of every byte across all input sequences, starting
 * from zero. XOR does not depend on order and cancels itself, so reordering bytes or inserting a
 * pair of equal bytes leaves the checksum unchanged.
 */
package com.valmerel.iclc.io.hash.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

/**
 * Le type IO.HASH.DefaultBcc8HashBuilder génère une valeur
 * de contrôle BCC sur 1 octet : le OU exclusif de tous les octets.
 */
public class DefaultBcc8HashBuilder
    extends AbstractHashBuilder
{
    @Override
    public byte[]
    create(final byte[][] data)
            throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(data);
        
        byte[] bytes;
        byte   bcc8  = DefaultBcc8HashBuilder.INITIAL_VALUE;

        for (int i = 0; i < data.length; i++) {
            bytes = data[i];
            ArgUtils.assertNotNull(bytes);
            
            for (final byte val : bytes) {
                bcc8 ^= val;
            }
        }
        // For bytes 0x0F and 0xF0 the result is {0xFF}. An empty batch, or a batch of empty
        // arrays, gives {0x00}.
        return (new byte[] {bcc8});
    }

    @Override
    public byte[]
    create(final IBytes[] data)
            throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(data);
        
        IBytes bytes;
        byte   bcc8  = DefaultBcc8HashBuilder.INITIAL_VALUE;

        for (int i = 0; i < data.length; i++) {
            bytes = data[i];
            ArgUtils.assertNotNull(bytes);
            
            for (int j = 0; j < bytes.length(); j++) {
                bcc8 ^= bytes.get(j);
            }
        }
        return (new byte[] {bcc8});
    }
    
    /**
     * Zero is the identity for XOR, so the first byte passes through unchanged.
     */
    private static final byte INITIAL_VALUE = (byte) 0x00;
    
    private static final int BCC8_HASH_SIZE = 1;
    
    @Override
    public int
    getHashSize() {
        return DefaultBcc8HashBuilder.BCC8_HASH_SIZE;
    }
}
