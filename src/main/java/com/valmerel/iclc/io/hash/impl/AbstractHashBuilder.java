/*
 * Supplies the single-input create overloads and every verify overload of IHashBuilder. They are
 * built on two primitives each subclass provides, create(byte[][]) and create(IBytes[]), plus
 * getHashSize. A single sequence is wrapped as a one-element batch, so one code path computes
 * every checksum. Verification recomputes the checksum and compares it byte for byte with the
 * expected value.
 */
package com.valmerel.iclc.io.hash.impl;

import com.valmerel.iclc.io.hash.IHashBuilder;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

import java.util.Arrays;

//Implémentation de base des méthodes create() et verify()
//de l'interface IHashBuilder.
public abstract class AbstractHashBuilder
implements IHashBuilder {
    
    @Override
    public byte[]
    create(final byte[] data)
            throws IllegalArgumentException {
        // A null data becomes a one-element array holding null, so rejecting it is left to the
        // subclass's per-element check.
        return this.create(
            new byte[][]{data}
        );
    }

    @Override
    public byte[]
    create(final IBytes data)
            throws IllegalArgumentException {
        return this.create(
            new IBytes[]{data}
        );
    }

    @Override
    public boolean
    verify(final byte[][] data, final byte[] hash)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(hash);

        // A hash of the wrong length can never match, so this returns false before data is looked
        // at. With a wrong-length hash, a null data therefore yields false rather than an
        // exception.
        if (hash.length != this.getHashSize()) {
            return false;
        }

        return Arrays.equals(this.create(data), hash);
    }

    @Override
    public boolean
    verify(final IBytes[] data, final byte[] hash)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(hash);

        if (hash.length != this.getHashSize()) {
            return false;
        }

        return Arrays.equals(this.create(data), hash);
    }

    @Override
    public boolean
    verify(final IBytes[] data, final IBytes hash)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(hash);
        // The IBytes hash is copied to an array and handed to the byte[] overload, which performs
        // the length check and the comparison.
        return this.verify(data, hash.toArray());
    }

    @Override
    public boolean
    verify(byte[] data, byte[] hash)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(hash);

        if (hash.length != this.getHashSize()) {
            return false;
        }

        return Arrays.equals(this.create(data), hash);
    }

    @Override
    public boolean
    verify(final IBytes data, final byte[] hash)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(hash);

        if (hash.length != this.getHashSize()) {
            return false;
        }

        return Arrays.equals(this.create(data), hash);
    }

    @Override
    public boolean
    verify(final IBytes data, final IBytes hash)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(hash);
        return this.verify(data, hash.toArray());
    }
}
