/*
 * Wraps a byte array whose length is fixed at construction and hands out its bytes through copies:
 * whole-array clones, ranged copies into fresh arrays, and copies into arrays the caller supplies,
 * all built on System.arraycopy. Subclasses supply only the text form of the content, which
 * toString embeds. Equality and hash codes follow the array content.
 */
package com.valmerel.iclc.utils.lang.array;

import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.Arrays;

/**
 * AbstractBytes is an immutable wrapper for byte[].<br>
 * It provides safe copies only.<br>
 */
public abstract class AbstractBytes implements IBytes {

    public static final byte[] EMPTY_ARRAY = new byte[0];

    // ==========================================================================
    // // // // // // // // // INSTANCE VARIABLES // // // // // // // // // // // //
    // ==========================================================================

    public final byte[] data;

    /**
     * Set once from data.length in the constructor; length() and copyTo(dest, destFrom) read it.
     */
    public final int byteCount;

    // ==========================================================================
    // // // // // // // // // INSTANCE METHODS // // // // // // // // // // // // //
    // ==========================================================================

    @Override
    public void copyTo(final byte[] dest) throws IllegalArgumentException {
        copyTo(dest, 0);
    }

    @Override
    public byte[] toArray() {
        return data.clone();
    }

    @Override
    public void copyTo(final byte[] dest, final int destFrom) throws IllegalArgumentException, IndexOutOfBoundsException {
        ArgUtils.assertNotNull(dest);
        ArgUtils.assertUInt(destFrom);

        // Copies only as many bytes as fit after destFrom. With a dest of length 10, destFrom 6
        // and 8 bytes held, l is 4 and the first 4 bytes land at indexes 6 to 9. A destFrom beyond
        // dest.length makes l negative, and System.arraycopy then throws
        // IndexOutOfBoundsException.
        final int l = Math.min(dest.length - destFrom, byteCount);
        System.arraycopy(data, 0, dest, destFrom, l);
    }

    @Override
    public byte[] toArray(final int from, final int len) throws IllegalArgumentException, java.lang.IndexOutOfBoundsException {
        ArgUtils.assertUInt(from);
        ArgUtils.assertUInt(len);
        // A zero length returns the shared EMPTY_ARRAY instead of allocating a new array.
        if (len == 0) {
            return EMPTY_ARRAY;
        }
        final byte[] dest = new byte[len];
        copyTo(from, dest, 0, len);
        return dest;
    }

    @Override
    public void copyTo(final int srcFrom, final byte[] dest, final int destFrom, final int len) throws IllegalArgumentException, java.lang.IndexOutOfBoundsException {
        ArgUtils.assertUInt(srcFrom);
        ArgUtils.assertUInt(destFrom);
        ArgUtils.assertUInt(len);
        ArgUtils.assertNotNull(dest);

        // System.arraycopy throws IndexOutOfBoundsException and copies nothing when srcFrom + len
        // runs past the wrapped array or destFrom + len runs past dest.
        System.arraycopy(data, srcFrom, dest, destFrom, len);
    }

    // ==========================================================================
    // // // // // // // // // CONSTRUCTORS // // // // // // // // // // // // //
    // ==========================================================================

    /**
     * Constructor. Wraps the given array without copying it.
     *
     * @param data The array to wrap.
     */
    public AbstractBytes(final byte[] data) {
        ArgUtils.assertNotNull(data);

        this.data = data;
        byteCount = data.length;
    }

    public abstract String contentString();

    /** Tests if this byte[] contains the same content as other object. */
    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        } else if (other == null) {
            return false;
        }
        // Requires the exact same runtime class, so two different subclasses holding equal bytes
        // are not equal. The content check that follows matches the Arrays.hashCode used in
        // hashCode.
        if (!getClass().equals(other.getClass())) {
            return false;
        }

        final AbstractBytes o = (AbstractBytes) other;
        return Arrays.equals(data, o.data);
    }

    @Override
    public byte get(final int index) throws IndexOutOfBoundsException {
        return data[index];
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public int length() {
        return byteCount;
    }

    @Override
    public String toString() {
        final String content = contentString();
        // For a Bytes holding {1, 2} this yields Bytes[l=2,arr=[1, 2]].
        return getClass().getSimpleName() + "[l=" + byteCount + ",arr=" + content + "]";
    }
}
