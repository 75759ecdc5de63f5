/*
 * Static precondition checks that return normally or throw IllegalArgumentException. They reject a
 * null argument, an array, list, map or string of the wrong size, null elements, and numbers
 * outside a range. The public array checks for byte, int, long, char and object arrays first
 * reject null through assertNotNull, then pass only the length to shared private helpers, so each
 * size rule lives in one place. The exact-size overloads reuse the min/max helper with both bounds
 * equal. The named integer-width checks leave the range test to IntConstants and only supply the
 * message. Nothing is stored between calls.
 */
package com.valmerel.iclc.utils.lang;

import app.text.StringOps;

import java.util.List;
import java.util.Map;

public final class ArgUtils {

    /**
     * Shared lower-bound test behind every assertArrayMinSize overload. A size equal to the
     * minimum passes, so length 4 with minimum 4 is accepted and length 3 is not.
     */
    private static void doAssertArrayMinSize(int pSize, int pMinSize) throws IllegalArgumentException {
        if (pSize < pMinSize) {
            throw new IllegalArgumentException(StringOps.appendInt("argument array too small - min: ", pMinSize));
        }
    }

    /**
     * NULL_ARG_MSG is shared by assertNotNull and checkNotNull, and INVALID_LENGTH_ARG_MSG by both
     * string checks, so callers see one wording for each kind of failure.
     */
    private static final String NULL_ARG_MSG = "'null' argument";
    private static final String INVALID_LENGTH_ARG_MSG = "argument has an invalid length";

    /**
     * Null is checked before length is read, so a null array raises IllegalArgumentException
     * rather than NullPointerException. Every array overload below follows this order.
     */
    public static void assertArrayMinSize(byte[] pArray, int pMinSize) throws IllegalArgumentException {
        assertNotNull(pArray);
        doAssertArrayMinSize(pArray.length, pMinSize);
    }

    public static void assertArrayNotEmpty(byte[] pArray) throws IllegalArgumentException {
        assertNotNull(pArray);
        doAssertArrayNotEmpty(pArray.length);
    }

    public static void assertArraySize(byte[] pArray, int pMinSize, int pMaxSize) throws IllegalArgumentException {
        assertNotNull(pArray);
        doAssertArraySize(pArray.length, pMinSize, pMaxSize);
    }

    /**
     * A Java array length is never negative, so in practice this fails only at zero.
     */
    private static void doAssertArrayNotEmpty(int pSize) throws IllegalArgumentException {
        if (pSize <= 0) {
            throw new IllegalArgumentException("array argument must not be empty");
        }
    }

    /**
     * Both bounds are inclusive. With min 2 and max 5, lengths 2 to 5 pass, 1 fails the first test
     * and 6 the second. If pMinSize is greater than pMaxSize, no length can pass.
     */
    private static void doAssertArraySize(int pSize, int pMinSize, int pMaxSize) throws IllegalArgumentException {
        if (pSize < pMinSize) {
            throw new IllegalArgumentException(StringOps.appendInt("argument array too small - min: ", pMinSize));
        }
        if (pSize > pMaxSize) {
            throw new IllegalArgumentException(StringOps.appendInt("argument array too large - max: ", pMaxSize));
        }
    }

    /**
     * Bytes are compared as signed values. With pMin 0, the byte (byte)0x80 is -128 and fails.
     */
    public static void assertInRange(byte pValue, byte pMin, byte pMax) throws IllegalArgumentException {
        if ((pValue < pMin) || (pValue > pMax)) {
            throw new IllegalArgumentException(StringOps.newBuilderIntPairSuffix("argument out of range (", pMin, "..", pMax, ")").toString());
        }
    }

    /**
     * Zero passes here; the NotZero variants reject it as well as negative values.
     */
    public static void assertUInt(int pValue) throws IllegalArgumentException {
        if (pValue < 0) {
            throw new IllegalArgumentException("argument out of range (>=0)");
        }
    }

    public static void assertUIntNotZero(int pValue) throws IllegalArgumentException {
        if (pValue <= 0) {
            throw new IllegalArgumentException("argument out of range (>0)");
        }
    }

    /**
     * The long overloads repeat the int rules so a long value is checked without being narrowed
     * first.
     */
    public static void assertUInt(long pValue) throws IllegalArgumentException {
        if (pValue < 0) {
            throw new IllegalArgumentException("argument out of range (>=0)");
        }
    }

    public static void assertUIntNotZero(long pValue) throws IllegalArgumentException {
        if (pValue <= 0) {
            throw new IllegalArgumentException("argument out of range (>0)");
        }
    }

    public static void assertArrayMinSize(int[] pArray, int pMinSize) throws IllegalArgumentException {
        assertNotNull(pArray);
        doAssertArrayMinSize(pArray.length, pMinSize);
    }

    public static void assertArrayNotEmpty(int[] pArray) throws IllegalArgumentException {
        assertNotNull(pArray);
        doAssertArrayNotEmpty(pArray.length);
    }

    public static void assertArraySize(int[] pArray, int pMinSize, int pMaxSize) throws IllegalArgumentException {
        assertNotNull(pArray);
        doAssertArraySize(pArray.length, pMinSize, pMaxSize);
    }

    public static void assertArrayMinSize(long[] pArray, int pMinSize) throws IllegalArgumentException {
        assertNotNull(pArray);
        doAssertArrayMinSize(pArray.length, pMinSize);
    }

    public static void assertArrayNotEmpty(long[] pArray) throws IllegalArgumentException {
        assertNotNull(pArray);
        doAssertArrayNotEmpty(pArray.length);
    }

    public static void assertArraySize(long[] pArray, int pMinSize, int pMaxSize) throws IllegalArgumentException {
        assertNotNull(pArray);
        doAssertArraySize(pArray.length, pMinSize, pMaxSize);
    }

    public static void assertArrayMinSize(char[] pArray, int pMinSize) throws IllegalArgumentException {
        assertNotNull(pArray);
        doAssertArrayMinSize(pArray.length, pMinSize);
    }

    public static void assertArrayNotEmpty(char[] pArray) throws IllegalArgumentException {
        assertNotNull(pArray);
        doAssertArrayNotEmpty(pArray.length);
    }

    public static void assertArraySize(char[] pArray, int pMinSize, int pMaxSize) throws IllegalArgumentException {
        assertNotNull(pArray);
        doAssertArraySize(pArray.length, pMinSize, pMaxSize);
    }

    public static <T> void assertArrayMinSize(T[] pArray, int pMinSize) throws IllegalArgumentException {
        assertNotNull(pArray);
        doAssertArrayMinSize(pArray.length, pMinSize);
    }

    public static <T> void assertArrayNotEmpty(T[] pArray) throws IllegalArgumentException {
        assertNotNull(pArray);
        doAssertArrayNotEmpty(pArray.length);
    }

    public static <T> void assertArraySize(T[] pArray, int pMinSize, int pMaxSize) throws IllegalArgumentException {
        assertNotNull(pArray);
        doAssertArraySize(pArray.length, pMinSize, pMaxSize);
    }

    /**
     * Passing pSize as both bounds means only that exact length passes. With pSize 16, lengths 15
     * and 17 both fail.
     */
    public static void assertArraySize(byte[] pArray, int pSize) throws IllegalArgumentException {
        assertArraySize(pArray, pSize, pSize);
    }

    public static void assertArraySize(int[] pArray, int pSize) throws IllegalArgumentException {
        assertArraySize(pArray, pSize, pSize);
    }

    public static void assertArraySize(long[] pArray, int pSize) throws IllegalArgumentException {
        assertArraySize(pArray, pSize, pSize);
    }

    public static void assertArraySize(char[] pArray, int pSize) throws IllegalArgumentException {
        assertArraySize(pArray, pSize, pSize);
    }

    public static <T> void assertArraySize(T[] pArray, int pSize) throws IllegalArgumentException {
        assertArraySize(pArray, pSize, pSize);
    }

    /**
     * Inclusive range on int values: with 1..10, both 1 and 10 pass and 0 and 11 fail.
     */
    public static void assertInRange(int pValue, int pMin, int pMax) throws IllegalArgumentException {
        if ((pValue < pMin) || (pValue > pMax)) {
            throw new IllegalArgumentException(StringOps.newBuilderIntPairSuffix("argument out of range (", pMin, "..", pMax, ")").toString());
        }
    }

    /**
     * Long bounds let values beyond int range be checked without narrowing.
     */
    public static void assertInRange(long pValue, long pMin, long pMax) throws IllegalArgumentException {
        if ((pValue < pMin) || (pValue > pMax)) {
            throw new IllegalArgumentException(StringOps.newBuilderLongString("argument out of range (", pMin, "..").append(pMax).append(")").toString());
        }
    }

    /**
     * Private constructor: the class offers only static methods and cannot be instantiated.
     */
    private ArgUtils() {
    }

    /**
     * The empty case is tested here only for a non-null array. A null array, or one with a null
     * element, is rejected afterwards by assertArrayNotNull, each with its own message.
     */
    public static <T> void assertArrayNotEmptyAndNotNull(T[] pArray) throws IllegalArgumentException {
        if ((pArray != null) && (pArray.length == 0)) {
            throw new IllegalArgumentException("array argument must not be empty");
        }
        assertArrayNotNull(pArray);
    }

    /**
     * Checks both that the array itself is non-null and that no element is null. It scans from
     * index 0 and stops at the first null element.
     */
    public static <T> void assertArrayNotNull(T[] pArray) throws IllegalArgumentException {
        ArgUtils.assertNotNull(pArray);
        for (int i = 0; i < pArray.length; ++i) {
            if (pArray[i] == null) {
                throw new IllegalArgumentException("'null' elements not permitted");
            }
        }
    }

    /**
     * This and the other INT/UINT width checks delegate the range test to the matching
     * IntConstants method and only turn a false result into an exception. assertInt32 and
     * assertUInt32 take a long so values outside int range can be tested.
     */
    public static void assertInt16(int pValue) throws IllegalArgumentException {
        if (!IntConstants.isInt16(pValue)) {
            throw new IllegalArgumentException("argument out of range (INT16)");
        }
    }

    public static void assertInt24(int pValue) throws IllegalArgumentException {
        if (!IntConstants.isInt24(pValue)) {
            throw new IllegalArgumentException("argument out of range (INT24)");
        }
    }

    public static void assertInt32(long pValue) throws IllegalArgumentException {
        if (!IntConstants.isInt32(pValue)) {
            throw new IllegalArgumentException("argument out of range (INT32)");
        }
    }

    public static void assertInt8(int pValue) throws IllegalArgumentException {
        if (!IntConstants.isInt8(pValue)) {
            throw new IllegalArgumentException("argument out of range (INT8)");
        }
    }

    /**
     * The null check comes first, so a null list reports the null message rather than the empty
     * one. assertMapNotEmpty follows the same order.
     */
    public static void assertListNotEmpty(List<?> pList) throws IllegalArgumentException {
        assertNotNull(pList);
        if (pList.isEmpty()) {
            throw new IllegalArgumentException("list argument must not be empty");
        }
    }

    /**
     * The null-element scan is done by List.contains(null). For list implementations that do not
     * permit null elements, the List contract allows that call to throw NullPointerException.
     */
    public static <T> void assertListNotNull(List<T> pList) throws IllegalArgumentException {
        ArgUtils.assertNotNull(pList);
        if (pList.contains(null)) {
            throw new IllegalArgumentException("list argument must not contain NULL elements");
        }
    }

    public static void assertMapNotEmpty(Map<?, ?> pMap) throws IllegalArgumentException {
        assertNotNull(pMap);
        if (pMap.isEmpty()) {
            throw new IllegalArgumentException("map argument must not be empty");
        }
    }

    public static void assertNotNull(Object pValue) throws IllegalArgumentException {
        if (pValue == null) {
            throw new IllegalArgumentException(NULL_ARG_MSG);
        }
    }

    /**
     * String.length() counts UTF-16 code units, so a character outside the Basic Multilingual
     * Plane counts as 2.
     */
    public static void assertStringLength(String pValue, int pLength) throws IllegalArgumentException {
        assertNotNull(pValue);
        if (pValue.length() != pLength) {
            throw new IllegalArgumentException(INVALID_LENGTH_ARG_MSG);
        }
    }

    /**
     * An empty string fails with the same invalid-length message that assertStringLength uses.
     */
    public static void assertStringNotEmpty(String pValue) throws IllegalArgumentException {
        ArgUtils.assertNotNull(pValue);
        if (pValue.length() == 0) {
            throw new IllegalArgumentException(INVALID_LENGTH_ARG_MSG);
        }
    }

    public static void assertUInt16(int pValue) throws IllegalArgumentException {
        if (!IntConstants.isUInt16(pValue)) {
            throw new IllegalArgumentException("argument out of range (UINT16)");
        }
    }

    public static void assertUInt2(int pValue) throws IllegalArgumentException {
        if (!IntConstants.isUInt2(pValue)) {
            throw new IllegalArgumentException("argument out of range (UINT2)");
        }
    }

    public static void assertUInt24(int pValue) throws IllegalArgumentException {
        if (!IntConstants.isUInt24(pValue)) {
            throw new IllegalArgumentException("argument out of range (UINT24)");
        }
    }

    public static void assertUInt32(long pValue) throws IllegalArgumentException {
        if (!IntConstants.isUInt32(pValue)) {
            throw new IllegalArgumentException("argument out of range (UINT32)");
        }
    }

    public static void assertUInt4(int pValue) throws IllegalArgumentException {
        if (!IntConstants.isUInt4(pValue)) {
            throw new IllegalArgumentException("argument out of range (UINT4)");
        }
    }

    public static void assertUInt8(int pValue) throws IllegalArgumentException {
        if (!IntConstants.isUInt8(pValue)) {
            throw new IllegalArgumentException("argument out of range (UINT8)");
        }
    }

    /**
     * Returns its argument unchanged so the check can sit inline in an assignment, as in field =
     * checkNotNull(value).
     */
    public static <T> T checkNotNull(T pValue) throws IllegalArgumentException {
        if (pValue == null) {
            throw new IllegalArgumentException(NULL_ARG_MSG);
        }
        return pValue;
    }
}
