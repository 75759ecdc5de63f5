/*
 * Null-tolerant comparison: null sorts before any non-null value, the same reference or two nulls
 * give 0, and otherwise compareTo decides.
 */
package com.valmerel.iclc.utils.lang;

public final class CompareUtils {

    public static <T extends Comparable<T>> int compareSafe(T pValue1, T pValue2) {
        if (pValue1 == pValue2) {
            return 0;
        }
        if (pValue1 == null) {
            return -1;
        }
        if (pValue2 == null) {
            return 1;
        }
        return pValue1.compareTo(pValue2);
    }

    private CompareUtils() {
    }
}
