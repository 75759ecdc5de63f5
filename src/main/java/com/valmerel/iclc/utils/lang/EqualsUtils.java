/*
 * Null-tolerant equality tests. Each treats the same reference as equal and a single null as
 * unequal. They differ only in arrays: areEqualSimple uses equals alone, areEqual compares array
 * elements one level deep, and areEqualDeep recurses through nested arrays. Array elements are
 * read through java.lang.reflect.Array, so primitive arrays work too.
 */
package com.valmerel.iclc.utils.lang;

import java.lang.reflect.Array;
import java.util.Arrays;

public final class EqualsUtils {

    public static <T> boolean areEqual(T pValue1, T pValue2) {
        boolean result;
        if (pValue1 == pValue2) {
            result = true;
        } else if ((pValue1 == null) || (pValue2 == null)) {
            result = false;
        } else if (pValue1.getClass().isArray()) {
            int length = Array.getLength(pValue1);
            if (!pValue2.getClass().isArray() || length != Array.getLength(pValue2)) {
                return false;
            }
            for (int index = 0; index < length; ++index) {
                if (!areEqualSimple(Array.get(pValue1, index), Array.get(pValue2, index))) {
                    return false;
                }
            }
            result = true;
        } else {
            result = pValue1.equals(pValue2);
        }
        return result;
    }

    /**
     * The typed overloads go to Arrays.equals, which compares one level and treats two nulls as
     * equal.
     */
    public static <T> boolean areEqual(T[] pValue1, T[] pValue2) {
        return Arrays.equals(pValue1, pValue2);
    }

    public static boolean areEqual(byte[] pValue1, byte[] pValue2) {
        return Arrays.equals(pValue1, pValue2);
    }

    private EqualsUtils() {
    }

    public static <T> boolean areEqualDeep(T pValue1, T pValue2) {
        boolean result;
        if (pValue1 == pValue2) {
            result = true;
        } else if ((pValue1 == null) || (pValue2 == null)) {
            result = false;
        } else if (pValue1.getClass().isArray()) {
            int length = Array.getLength(pValue1);
            if (!pValue2.getClass().isArray() || length != Array.getLength(pValue2)) {
                return false;
            }
            for (int index = 0; index < length; ++index) {
                // Recursing with areEqualDeep compares arrays nested at any depth by content.
                if (!areEqualDeep(Array.get(pValue1, index), Array.get(pValue2, index))) {
                    return false;
                }
            }
            result = true;
        } else {
            result = pValue1.equals(pValue2);
        }
        return result;
    }

    public static <T> boolean areEqualSimple(T pValue1, T pValue2) {
        boolean result;
        if (pValue1 == pValue2) {
            result = true;
        } else if ((pValue1 == null) || (pValue2 == null)) {
            result = false;
        } else {
            result = pValue1.equals(pValue2);
        }
        return result;
    }
}
