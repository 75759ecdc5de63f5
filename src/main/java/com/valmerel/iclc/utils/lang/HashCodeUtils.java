/*
 * Builds hash codes step by step. Each add method multiplies the running value by PRIME (31) and
 * adds the hash of one more field, so callers chain calls from a seed: h =
 * addHashCode(addHashCode(1, a), b). The calcHashCode overloads give per-value hashes using the
 * same formulas as the wrapper classes' hashCode. Arrays are hashed by content through
 * Arrays.hashCode, and addDeepHashCode also descends into nested arrays. A null object contributes
 * 0.
 */
package com.valmerel.iclc.utils.lang;

import java.util.Arrays;

public final class HashCodeUtils {
    public static int addHashCode(int pHashCode, boolean pValue) {
        // Worked example: seed 1 plus true gives 1*31 + 1231 = 1262. Multiplication overflow
        // simply wraps, as int arithmetic does.
        return pHashCode * PRIME + calcHashCode(pValue);
    }

    public static int addHashCode(int pHashCode, byte pValue) {
        return pHashCode * PRIME + calcHashCode(pValue);
    }

    public static int addHashCode(int pHashCode, char pValue) {
        return pHashCode * PRIME + calcHashCode(pValue);
    }

    public static int addHashCode(int pHashCode, short pValue) {
        return pHashCode * PRIME + calcHashCode(pValue);
    }

    public static int addHashCode(int pHashCode, int pValue) {
        return pHashCode * PRIME + calcHashCode(pValue);
    }

    public static int addHashCode(int pHashCode, long pValue) {
        return pHashCode * PRIME + calcHashCode(pValue);
    }

    public static int addHashCode(int pHashCode, float pValue) {
        return pHashCode * PRIME + calcHashCode(pValue);
    }

    public static int addHashCode(int pHashCode, double pValue) {
        return pHashCode * PRIME + calcHashCode(pValue);
    }

    public static int addHashCode(int pHashCode, boolean[] pValue) {
        return pHashCode * PRIME + Arrays.hashCode(pValue);
    }

    public static int addHashCode(int pHashCode, byte[] pValue) {
        return pHashCode * PRIME + Arrays.hashCode(pValue);
    }

    public static int addHashCode(int pHashCode, int[] pValue) {
        return pHashCode * PRIME + Arrays.hashCode(pValue);
    }

    public static int addHashCode(int pHashCode, short[] pValue) {
        return pHashCode * PRIME + Arrays.hashCode(pValue);
    }

    public static int addHashCode(int pHashCode, long[] pValue) {
        return pHashCode * PRIME + Arrays.hashCode(pValue);
    }

    public static int addHashCode(int pHashCode, double[] pValue) {
        return pHashCode * PRIME + Arrays.hashCode(pValue);
    }

    public static int addHashCode(int pHashCode, float[] pValue) {
        return pHashCode * PRIME + Arrays.hashCode(pValue);
    }

    public static int addHashCode(int pHashCode, char[] pValue) {
        return pHashCode * PRIME + Arrays.hashCode(pValue);
    }

    public static int addHashCode(int pHashCode, Object[] pValue) {
        return pHashCode * PRIME + Arrays.hashCode(pValue);
    }

    /**
     * Arrays passed as a plain Object are routed by component type, so their content is hashed
     * rather than their identity.
     */
    public static int addHashCode(int pHashCode, Object pValue) {
        if (pValue == null) {
            return pHashCode * PRIME;
        }
        if (pValue.getClass().isArray()) {
            return addHashCodeForArrayObject(pHashCode, pValue);
        }
        return pHashCode * PRIME + pValue.hashCode();
    }

    private HashCodeUtils() {
    }

    /**
     * Three cases by component type. Primitive components are handled by
     * calcHashCodeForPrimitiveArrayObject. Non-array reference components go to
     * Arrays.deepHashCode, which itself descends into any array elements. Arrays of arrays hash
     * each element recursively and sum the results, with a null element adding 1.
     */
    private static int addDeepHashCodeForArrayObject(int pHashCode, Object pValue) throws IllegalArgumentException {
        int result = pHashCode * PRIME;
        Class<? extends Object> componentClass = pValue.getClass().getComponentType();
        if (componentClass == null) {
            throw new IllegalArgumentException("unsupported class: '" + pValue.getClass());
        }
        if (componentClass.isPrimitive()) {
            result += calcHashCodeForPrimitiveArrayObject(pValue);
        } else if (!componentClass.isArray()) {
            result += Arrays.deepHashCode((Object[])pValue);
        } else {
            Object[] array = (Object[])pValue;
            int deepHashCode = 0;
            for (int pos = 0; pos < array.length; ++pos) {
                Object arrayElement = array[pos];
                if (arrayElement == null) {
                    deepHashCode += 1;
                } else {
                    // Each nested element is seeded with this level's result, so the outer running
                    // hash feeds into every element's contribution.
                    deepHashCode += addDeepHashCodeForArrayObject(result, arrayElement);
                }
            }
            result += deepHashCode;
        }
        return result;
    }

    public static int calcHashCode(boolean pValue) {
        return (pValue ? BOOL_TRUE_HC : BOOL_FALSE_HC);
    }

    private static int addHashCodeForArrayObject(int pHashCode, Object pValue) throws IllegalArgumentException {
        // Callers reach this method only after isArray has returned true, so the component type is
        // known to describe the array's elements.
        Class<? extends Object> componentClass = pValue.getClass().getComponentType();
        if (componentClass == null) {
            throw new IllegalArgumentException("unsupported class: '" + pValue.getClass());
        }
        int result = pHashCode * PRIME;
        // Arrays.hashCode has no overload that takes Object, so each primitive type needs its own
        // cast to select the matching overload.
        if (componentClass.isPrimitive()) {
            if (componentClass == byte.class) {
                return result + Arrays.hashCode((byte[])pValue);
            }
            if (componentClass == boolean.class) {
                return result + Arrays.hashCode((boolean[])pValue);
            }
            if (componentClass == char.class) {
                return result + Arrays.hashCode((char[])pValue);
            }
            if (componentClass == long.class) {
                return result + Arrays.hashCode((long[])pValue);
            }
            if (componentClass == short.class) {
                return result + Arrays.hashCode((short[])pValue);
            }
            if (componentClass == int.class) {
                return result + Arrays.hashCode((int[])pValue);
            }
            if (componentClass == float.class) {
                return result + Arrays.hashCode((float[])pValue);
            }
            if (componentClass == double.class) {
                return result + Arrays.hashCode((double[])pValue);
            }
        } else {
            return result + Arrays.hashCode((Object[])pValue);
        }
        return 0;
    }

    /**
     * Uses System.identityHashCode, which ignores any overridden hashCode. Two equal but distinct
     * objects generally contribute different values, and null contributes 0.
     */
    public static int addIdentityHashCode(int pHashCode, Object pValue) {
        return (pHashCode * PRIME) + System.identityHashCode(pValue);
    }

    /**
     * Like addHashCode(int, Object) but without array handling, so an array contributes only its
     * identity-based Object.hashCode.
     */
    public static int addSimpleHashCode(int pHashCode, Object pValue) {
        return (pHashCode * PRIME) + HashCodeUtils.calcHashCode(pValue);
    }

    public static int calcHashCode(Object pValue) {
        return (pValue != null ? pValue.hashCode() : 0);
    }

    /**
     * A char hashes to its code unit value; 'A' gives 65.
     */
    public static int calcHashCode(char pValue) {
        return (int)pValue;
    }

    public static int calcHashCode(int pValue) {
        return pValue;
    }

    private static int calcHashCodeForPrimitiveArrayObject(Object pValue) throws IllegalArgumentException {
        Class<? extends Object> componentClass = pValue.getClass().getComponentType();
        if (componentClass == byte.class) {
            return Arrays.hashCode((byte[])pValue);
        } else if (componentClass == boolean.class) {
            return Arrays.hashCode((boolean[])pValue);
        } else if (componentClass == char.class) {
            return Arrays.hashCode((char[])pValue);
        } else if (componentClass == long.class) {
            return Arrays.hashCode((long[])pValue);
        } else if (componentClass == short.class) {
            return Arrays.hashCode((short[])pValue);
        } else if (componentClass == int.class) {
            return Arrays.hashCode((int[])pValue);
        } else if (componentClass == float.class) {
            return Arrays.hashCode((float[])pValue);
        } else if (componentClass == double.class) {
            return Arrays.hashCode((double[])pValue);
        }
        throw new IllegalArgumentException("unsupported element class: '" + componentClass + "'");
    }

    public static int calcHashCode(byte pValue) {
        return pValue;
    }

    public static int calcHashCode(double pValue) {
        // The double's bits are folded through the long overload. As a result 0.0 and -0.0 hash
        // differently, while doubleToLongBits makes every NaN hash alike.
        return calcHashCode(Double.doubleToLongBits(pValue));
    }

    public static int calcHashCode(float pValue) {
        return Float.floatToIntBits(pValue);
    }

    public static int calcHashCode(long pValue) {
        // XORs the high 32 bits into the low 32. For example, 1L << 32 hashes to 1 and 5L hashes
        // to 5.
        return (int)(pValue ^ (pValue >>> 32));
    }

    public static int calcHashCode(short pValue) {
        return pValue;
    }

    /**
     * Unlike addHashCode, nested arrays are hashed by content at every depth. Non-array values use
     * their own hashCode.
     */
    public static int addDeepHashCode(int pHashCode, Object pValue) {
        if (pValue == null) {
            return pHashCode * PRIME;
        }
        if (pValue.getClass().isArray()) {
            return addDeepHashCodeForArrayObject(pHashCode, pValue);
        }
        return pHashCode * PRIME + HashCodeUtils.calcHashCode(pValue);
    }

    /**
     * Multiplier for each chaining step. The two boolean constants match the values returned by
     * Boolean.hashCode.
     */
    public static final int PRIME = 31;
    private static final int BOOL_FALSE_HC = 1237;
    private static final int BOOL_TRUE_HC = 1231;
}
