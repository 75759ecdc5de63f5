package com.valmerel.iclc.utils.lang.array;

/**
 * Read-only view of a byte sequence: every method either reads one byte or copies bytes out.
 */
public interface IBytes {

    void copyTo(final byte[] dest) throws IllegalArgumentException;

    void copyTo(final byte[] dest, final int destFrom) throws IllegalArgumentException, IndexOutOfBoundsException;

    void copyTo(final int srcFrom, final byte[] dest, final int destFrom, final int len) throws IllegalArgumentException, IndexOutOfBoundsException;

    byte[] toArray();

    byte[] toArray(final int from, final int len) throws IllegalArgumentException, IndexOutOfBoundsException;

    /** @param index the index which is greater or equal to 0 and less than the length of this byte array. */
    byte get(final int index) throws IndexOutOfBoundsException;

    int length();

}
