/*
 * Builds new arrays by reversing, prepending or appending, with one overload per primitive element
 * type and generic versions for object arrays. Inputs are only read, and every result is a newly
 * allocated array except reverse of null, which returns null. The append and prepend methods treat
 * a null array as empty, so appending to null gives a one-element array or a copy of the other
 * argument. The generic append and prepend take the element class explicitly because a new T[] can
 * only be created through Array.newInstance with a runtime component type.
 */
package com.valmerel.iclc.utils.lang.array;

import com.valmerel.iclc.utils.lang.ArgUtils;

import java.lang.reflect.Array;

public final class ArrayUtils {

    /**
     * Returns null for null input. An empty input yields a clone, which keeps the empty array's
     * runtime type.
     */
    public static <T> T[] reverse(T[] src) {
        if (src == null) {
            return null;
        } else if (src.length == 0) {
            // A zero-length array has nothing to reorder, but clone still returns a distinct
            // array, so the caller never gets src itself back.
            return src.clone();
        }

        final int length = src.length;
        // The component type comes from the array's own runtime class, so null elements and mixed
        // subclasses are kept as they are. A Number[] holding only Integers comes back as a
        // Number[].
        @SuppressWarnings("unchecked")
        final T[] res = (T[]) Array.newInstance(src.getClass().getComponentType(), length);
        for (int i = 0; i < length; ++i) {
            // Fills the result from the back of the source. For length 3, res[0] = src[2], res[1]
            // = src[1] and res[2] = src[0], so the middle element of an odd length stays in place.
            res[i] = src[length - i - 1];
        }
        return res;
    }

    /**
     * Same contract as the generic reverse: null stays null, empty gives a fresh zero-length
     * array, and anything else gives a reversed copy. The short, int, long, float, double, boolean
     * and char overloads below repeat this body for their types.
     */
    public static byte[] reverse(byte[] src) {
        if (src == null) {
            return null;
        } else if (src.length == 0) {
            return new byte[0];
        }

        final int length = src.length;
        final byte[] res = new byte[length];
        for (int i = 0; i < length; ++i) {
            res[i] = src[length - i - 1];
        }
        return res;
    }

    public static short[] reverse(short[] src) {
        if (src == null) {
            return null;
        } else if (src.length == 0) {
            return new short[0];
        }

        final int length = src.length;
        final short[] res = new short[length];
        for (int i = 0; i < length; ++i) {
            res[i] = src[length - i - 1];
        }
        return res;
    }

    public static int[] reverse(int[] src) {
        if (src == null) {
            return null;
        } else if (src.length == 0) {
            return new int[0];
        }

        final int length = src.length;
        final int[] res = new int[length];
        for (int i = 0; i < length; ++i) {
            res[i] = src[length - i - 1];
        }
        return res;
    }

    public static long[] reverse(long[] src) {
        if (src == null) {
            return null;
        } else if (src.length == 0) {
            return new long[0];
        }

        final int length = src.length;
        final long[] res = new long[length];
        for (int i = 0; i < length; ++i) {
            res[i] = src[length - i - 1];
        }
        return res;
    }

    /**
     * Each float value is copied unchanged; only its position moves.
     */
    public static float[] reverse(float[] src) {
        if (src == null) {
            return null;
        } else if (src.length == 0) {
            return new float[0];
        }

        final int length = src.length;
        final float[] res = new float[length];
        for (int i = 0; i < length; ++i) {
            res[i] = src[length - i - 1];
        }
        return res;
    }

    public static double[] reverse(double[] src) {
        if (src == null) {
            return null;
        } else if (src.length == 0) {
            return new double[0];
        }

        final int length = src.length;
        final double[] res = new double[length];
        for (int i = 0; i < length; ++i) {
            res[i] = src[length - i - 1];
        }
        return res;
    }

    public static boolean[] reverse(boolean[] src) {
        if (src == null) {
            return null;
        } else if (src.length == 0) {
            return new boolean[0];
        }

        final int length = src.length;
        final boolean[] res = new boolean[length];
        for (int i = 0; i < length; ++i) {
            res[i] = src[length - i - 1];
        }
        return res;
    }

    public static char[] reverse(char[] src) {
        if (src == null) {
            return null;
        } else if (src.length == 0) {
            return new char[0];
        }

        final int length = src.length;
        final char[] res = new char[length];
        for (int i = 0; i < length; ++i) {
            res[i] = src[length - i - 1];
        }
        return res;
    }

    /**
     * A null prependTo yields a one-element array holding only insert. The result's component type
     * is the given type, not prependTo's runtime class, so its elements must be storable in an
     * array of that type or System.arraycopy throws ArrayStoreException.
     */
    public static <T> T[] prepend(T[] prependTo, T insert, Class<T> type) throws IllegalArgumentException {
        ArgUtils.assertNotNull(type); // because type erasure of Java generics

        // Array.newInstance with type creates a real runtime array of that class, which the
        // unchecked cast to T[] then exposes under the declared T.
        @SuppressWarnings("unchecked") final T[] newTypes = (T[]) Array.newInstance(type, (prependTo == null ? 1 : prependTo.length + 1));

        if (prependTo != null) {
            // Copies the old elements so they start at index 1, leaving index 0 for insert:
            // prepending x to [a, b] gives [x, a, b].
            System.arraycopy(prependTo, 0, newTypes, 1, prependTo.length);
        }
        newTypes[0] = insert;
        return newTypes;
    }

    /**
     * A null appendTo counts as empty, so the result is just {insert}. The short to char overloads
     * that follow behave the same.
     */
    public static byte[] append(byte[] appendTo, byte insert) {
        final int newLength = appendTo == null ? 1 : appendTo.length + 1;
        final byte[] newArr = new byte[newLength];

        if (appendTo != null) {
            System.arraycopy(appendTo, 0, newArr, 0, appendTo.length);
        }
        // The new element always takes the last slot, after the copied prefix: appending 9 to {1,
        // 2} gives {1, 2, 9}.
        newArr[newArr.length - 1] = insert;

        return newArr;
    }

    public static short[] append(short[] appendTo, short insert) {
        final int newLength = appendTo == null ? 1 : appendTo.length + 1;
        final short[] newArr = new short[newLength];

        if (appendTo != null) {
            System.arraycopy(appendTo, 0, newArr, 0, appendTo.length);
        }
        newArr[newArr.length - 1] = insert;

        return newArr;
    }

    public static int[] append(int[] appendTo, int insert) {
        final int newLength = appendTo == null ? 1 : appendTo.length + 1;
        final int[] newArr = new int[newLength];

        if (appendTo != null) {
            System.arraycopy(appendTo, 0, newArr, 0, appendTo.length);
        }
        newArr[newArr.length - 1] = insert;

        return newArr;
    }

    public static long[] append(long[] appendTo, long insert) {
        final int newLength = appendTo == null ? 1 : appendTo.length + 1;
        final long[] newArr = new long[newLength];

        if (appendTo != null) {
            System.arraycopy(appendTo, 0, newArr, 0, appendTo.length);
        }
        newArr[newArr.length - 1] = insert;

        return newArr;
    }

    public static float[] append(float[] appendTo, float insert) {
        final int newLength = appendTo == null ? 1 : appendTo.length + 1;
        final float[] newArr = new float[newLength];

        if (appendTo != null) {
            System.arraycopy(appendTo, 0, newArr, 0, appendTo.length);
        }
        newArr[newArr.length - 1] = insert;

        return newArr;
    }

    public static double[] append(double[] appendTo, double insert) {
        final int newLength = appendTo == null ? 1 : appendTo.length + 1;
        final double[] newArr = new double[newLength];

        if (appendTo != null) {
            System.arraycopy(appendTo, 0, newArr, 0, appendTo.length);
        }
        newArr[newArr.length - 1] = insert;

        return newArr;
    }

    /**
     * Same append pattern as for byte[]; a null boolean[] yields {insert}.
     */
    public static boolean[] append(boolean[] appendTo, boolean insert) {
        final int newLength = appendTo == null ? 1 : appendTo.length + 1;
        final boolean[] newArr = new boolean[newLength];

        if (appendTo != null) {
            System.arraycopy(appendTo, 0, newArr, 0, appendTo.length);
        }
        newArr[newArr.length - 1] = insert;

        return newArr;
    }

    public static char[] append(char[] appendTo, char insert) {
        final int newLength = appendTo == null ? 1 : appendTo.length + 1;
        final char[] newArr = new char[newLength];

        if (appendTo != null) {
            System.arraycopy(appendTo, 0, newArr, 0, appendTo.length);
        }
        newArr[newArr.length - 1] = insert;

        return newArr;
    }

    /**
     * Concatenates the two arrays, treating null as empty on either side; two nulls give a new
     * zero-length array. If the two lengths together exceed Integer.MAX_VALUE, the int sum wraps
     * negative and the allocation throws NegativeArraySizeException.
     */
    public static byte[] append(byte[] appendTo, byte[] insert) {
        final int appToLength = appendTo != null ? appendTo.length : 0;
        final int insToLength = insert != null ? insert.length : 0;
        final int newLength = appToLength + insToLength;
        final byte[] newArr = new byte[newLength];

        if (appendTo != null) {
            System.arraycopy(appendTo, 0, newArr, 0, appendTo.length);
        }
        if (insert != null) {
            // newLength - insert.length equals appendTo's length (or 0), so insert starts right
            // after the copied prefix: {1, 2} plus {3} puts 3 at index 2 of a length-3 array.
            System.arraycopy(insert, 0, newArr, newLength - insert.length, insert.length);
        }

        return newArr;
    }

    public static short[] append(short[] appendTo, short[] insert) {
        final int appToLength = appendTo != null ? appendTo.length : 0;
        final int insToLength = insert != null ? insert.length : 0;
        final int newLength = appToLength + insToLength;
        final short[] newArr = new short[newLength];

        if (appendTo != null) {
            System.arraycopy(appendTo, 0, newArr, 0, appendTo.length);
        }
        if (insert != null) {
            System.arraycopy(insert, 0, newArr, newLength - insert.length, insert.length);
        }

        return newArr;
    }

    /**
     * Same concatenation as the byte[] version. For {5} and null the result is a new copy {5}, not
     * the input array.
     */
    public static int[] append(int[] appendTo, int[] insert) {
        final int appToLength = appendTo != null ? appendTo.length : 0;
        final int insToLength = insert != null ? insert.length : 0;
        final int newLength = appToLength + insToLength;
        final int[] newArr = new int[newLength];

        if (appendTo != null) {
            System.arraycopy(appendTo, 0, newArr, 0, appendTo.length);
        }
        if (insert != null) {
            System.arraycopy(insert, 0, newArr, newLength - insert.length, insert.length);
        }

        return newArr;
    }

    public static long[] append(long[] appendTo, long[] insert) {
        final int appToLength = appendTo != null ? appendTo.length : 0;
        final int insToLength = insert != null ? insert.length : 0;
        final int newLength = appToLength + insToLength;
        final long[] newArr = new long[newLength];

        if (appendTo != null) {
            System.arraycopy(appendTo, 0, newArr, 0, appendTo.length);
        }
        if (insert != null) {
            System.arraycopy(insert, 0, newArr, newLength - insert.length, insert.length);
        }

        return newArr;
    }

    public static float[] append(float[] appendTo, float[] insert) {
        final int appToLength = appendTo != null ? appendTo.length : 0;
        final int insToLength = insert != null ? insert.length : 0;
        final int newLength = appToLength + insToLength;
        final float[] newArr = new float[newLength];

        if (appendTo != null) {
            System.arraycopy(appendTo, 0, newArr, 0, appendTo.length);
        }
        if (insert != null) {
            System.arraycopy(insert, 0, newArr, newLength - insert.length, insert.length);
        }

        return newArr;
    }

    public static double[] append(double[] appendTo, double[] insert) {
        final int appToLength = appendTo != null ? appendTo.length : 0;
        final int insToLength = insert != null ? insert.length : 0;
        final int newLength = appToLength + insToLength;
        final double[] newArr = new double[newLength];

        if (appendTo != null) {
            System.arraycopy(appendTo, 0, newArr, 0, appendTo.length);
        }
        if (insert != null) {
            System.arraycopy(insert, 0, newArr, newLength - insert.length, insert.length);
        }

        return newArr;
    }

    public static boolean[] append(boolean[] appendTo, boolean[] insert) {
        final int appToLength = appendTo != null ? appendTo.length : 0;
        final int insToLength = insert != null ? insert.length : 0;
        final int newLength = appToLength + insToLength;
        final boolean[] newArr = new boolean[newLength];

        if (appendTo != null) {
            System.arraycopy(appendTo, 0, newArr, 0, appendTo.length);
        }
        if (insert != null) {
            System.arraycopy(insert, 0, newArr, newLength - insert.length, insert.length);
        }

        return newArr;
    }

    /**
     * Same as the other concatenations; no separator is added, so {'a'} and {'b', 'c'} give {'a',
     * 'b', 'c'}.
     */
    public static char[] append(char[] appendTo, char[] insert) {
        final int appToLength = appendTo != null ? appendTo.length : 0;
        final int insToLength = insert != null ? insert.length : 0;
        final int newLength = appToLength + insToLength;
        final char[] newArr = new char[newLength];

        if (appendTo != null) {
            System.arraycopy(appendTo, 0, newArr, 0, appendTo.length);
        }
        if (insert != null) {
            System.arraycopy(insert, 0, newArr, newLength - insert.length, insert.length);
        }

        return newArr;
    }

    /**
     * Mirrors prepend but writes insert at the last index, and a null appendTo yields {insert}.
     * The array is created with the given type, so copying elements that are not assignable to it
     * throws ArrayStoreException.
     */
    public static <T> T[] append(T[] appendTo, T insert, Class<T> type) throws IllegalArgumentException {
        ArgUtils.assertNotNull(type); // because type erasure of Java generics

        @SuppressWarnings("unchecked") final T[] newTypes = (T[]) Array.newInstance(type, (appendTo == null ? 1 : appendTo.length + 1));

        if (appendTo != null) {
            System.arraycopy(appendTo, 0, newTypes, 0, appendTo.length);
        }
        newTypes[newTypes.length - 1] = insert;
        return newTypes;
    }

    /**
     * Concatenates two object arrays into a new array of the given component type. type is checked
     * before anything is allocated, and either array may be null, in which case it is skipped.
     */
    public static <T> T[] append(T[] appendTo, T[] insert, Class<T> type) throws IllegalArgumentException {
        ArgUtils.assertNotNull(type); // because type erasure of Java generics

        // Null arrays contribute a length of 0, so the result size is the sum of the non-null
        // lengths.
        final int appToLength = appendTo != null ? appendTo.length : 0;
        final int insToLength = insert != null ? insert.length : 0;
        final int newLength = appToLength + insToLength;
        @SuppressWarnings("unchecked") final T[] newTypes = (T[]) Array.newInstance(type, (newLength));

        if (appendTo != null) {
            System.arraycopy(appendTo, 0, newTypes, 0, appendTo.length);
        }
        if (insert != null) {
            // Writes insert right after the appendTo prefix, starting at index appToLength.
            System.arraycopy(insert, 0, newTypes, newLength - insert.length, insert.length);
        }

        return newTypes;
    }

    /**
     * Private constructor that keeps this static helper class from being instantiated.
     */
    private ArrayUtils() {
    }

}
