package com.valmerel.iclc.utils.lang.array;

import java.util.Arrays;

/**
 * Bytes is an immutable wrapper for byte[].<br>
 * It provides safe copies only.<br>
 */
public final class Bytes extends AbstractBytes implements Comparable<Bytes> {

    /**
     * Immutable empty byte array representation.
     */
    public static final Bytes EMPTY = new Bytes(EMPTY_ARRAY);

    // ==========================================================================
    // // // // // // // // // CONSTRUCTORS // // // // // // // // // // // // //
    // ==========================================================================

    /**
     * Private constructor to prevent direct instantiation.
     *
     * @param data The array to wrap.
     */
    private Bytes(final byte[] data) throws IllegalArgumentException {
        super(data);
    }

    /**
     * Instantiates a new bytes object for the given data. If 'null' or empty array is given, the {@link #EMPTY} instance will be returned.
     *
     * @param data The array to copy and wrap.
     * @return The created Bytes or the singleton EMPTY object.
     */
    public static Bytes create(final byte[] data) {
        // null and empty both map to the one EMPTY instance, so such results are also the same
        // reference.
        if (data == null || data.length == 0) {
            return EMPTY;
        } else {
            // The clone keeps later changes to the caller's array out of this instance.
            return new Bytes(data.clone());
        }
    }

    /**
     * Instantiates a new bytes object for the given data without copying the array.<br>
     * If 'null' or empty array is given, the {@link #EMPTY} instance will be returned.<br>
     * <br>
     * Be aware: Use only when not referencing the data array elsewhere!
     *
     * @param data The array to wrap.
     * @return The created Bytes or the singleton EMPTY object.
     */
    public static Bytes createUnsafe(final byte[] data) {
        if (data == null || data.length == 0) {
            return EMPTY;
        } else {
            // Wraps the caller's array directly; any later write to it changes this Bytes, its
            // hashCode and its ordering.
            return new Bytes(data);
        }
    }

    // ==========================================================================
    // // // // // // // // // INSTANCE METHODS // // // // // // // // // // // // //
    // ==========================================================================

    @Override
    public int compareTo(final Bytes o) {
        if (o == null) {
            return 1;
        }

        // Orders by length first, then bytewise: any longer array is greater, so {1, 2, 3} sorts
        // above {9, 9}. Bytes compare as signed, so (byte) 0xff, which is -1, sorts below 0x01. A
        // null argument ranks below every instance.
        if (data.length > o.data.length) {
            return 1;
        }
        if (o.data.length > data.length) {
            return -1;
        }
        for (int i = 0; i < data.length; ++i) {
            if (data[i] > o.data[i]) {
                return 1;
            }
            if (o.data[i] > data[i]) {
                return -1;
            }
        }
        return 0;
    }

    @Override
    public final String contentString() {
        return Arrays.toString(data);
    }

}
