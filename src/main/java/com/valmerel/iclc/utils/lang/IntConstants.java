package com.valmerel.iclc.utils.lang;

import java.math.BigInteger;

/**
 * Integer type related constants.
 */
public final class IntConstants {

    // ***************************************************************
    // Integer size and range constants
    // ***************************************************************

    // general

    /**
     * Byte.
     */
    public static final int BYTE_BITS = 8;

    /**
     * Short.
     */
    public static final int SHORT_BITS = 16;

    /**
     * Short.
     */
    public static final int SHORT_BYTES = 2;

    /**
     * Integer.
     */
    public static final int INT_BITS = 32;

    /**
     * Integer.
     */
    public static final int INT_BYTES = 4;

    /**
     * Long.
     */
    public static final int LONG_BITS = 64;

    /**
     * Long.
     */
    public static final int LONG_BYTES = 8;

    /**
     * int8.
     */
    public static final int INT8_BITS = 8;

    /**
     * int8.
     */
    public static final int INT8_BYTES = 1;

    /**
     * int16.
     */
    public static final int INT16_BITS = 16;

    /**
     * int16.
     */
    public static final int INT16_BYTES = 2;

    /**
     * int24.
     */
    public static final int INT24_BITS = 24;

    /**
     * int24.
     */
    public static final int INT24_BYTES = 3;

    /**
     * int32.
     */
    public static final int INT32_BITS = 32;

    /**
     * int32.
     */
    public static final int INT32_BYTES = 4;

    /**
     * int64.
     */
    public static final int INT64_BITS = 64;

    /**
     * int64.
     */
    public static final int INT64_BYTES = 8;

    /**
     * uint2.
     */
    public static final int UINT2_MIN = 0;

    /**
     * uint4.
     */
    public static final int UINT4_MIN = 0;

    /**
     * uint8.
     */
    public static final int UINT8_MIN = 0;

    /**
     * uint16.
     */
    public static final int UINT16_MIN = 0;

    /**
     * uint24.
     */
    public static final int UINT24_MIN = 0;

    /**
     * uint32.
     */
    public static final long UINT32_MIN = 0L;

    /**
     * uint64.
     */
    public static final BigInteger UINT64_MIN = BigInteger.ZERO;

    /**
     * uint2.
     */
    public static final int UINT2_MAX = 0x3;

    /**
     * uint4.
     */
    public static final int UINT4_MAX = 0xf;

    /**
     * uint8.
     */
    public static final int UINT8_MAX = 0xff;

    /**
     * int8.
     */
    public static final int INT8_MIN = -0x80;

    /**
     * int8.
     */
    public static final int INT8_MAX = 0x7f;

    /**
     * uint16.
     */
    public static final int UINT16_MAX = 0xffff;

    /**
     * uint24.
     */
    public static final int UINT24_MAX = 0xffffff;

    /**
     * uint32.
     */
    public static final long UINT32_MAX = 0xffffffffL;

    /**
     * uint64.
     */
    public static final BigInteger UINT64_MAX = BigInteger.valueOf(Long.MAX_VALUE).subtract(BigInteger.valueOf(Long.MIN_VALUE));

    /**
     * int16.
     */
    public static final int INT16_MIN = -0x8000;

    /**
     * int16.
     */
    public static final int INT16_MAX = 0x7fff;

    /**
     * int24.
     */
    public static final int INT24_MIN = -0x800000;

    /**
     * int24.
     */
    public static final int INT24_MAX = 0x7fffff;

    /**
     * int32.
     */
    public static final int INT32_MIN = -0x80000000;

    /**
     * int32.
     */
    public static final int INT32_MAX = 0x7fffffff;

    /**
     * int64.
     */
    public static final long INT64_MIN = -0x8000000000000000L;

    /**
     * int64.
     */
    public static final long INT64_MAX = 0x7fffffffffffffffL;

    // hex/bit masks

    /**
     * uint2.
     */
    public static final int UINT2_MASK = 0x3;

    /**
     * uint4.
     */
    public static final int UINT4_MASK = 0xf;

    /**
     * uint8.
     */
    public static final int UINT8_MASK = 0xff;

    /**
     * uint16.
     */
    public static final int UINT16_MASK = 0xffff;

    /**
     * uint24.
     */
    public static final int UINT24_MASK = 0xffffff;

    /**
     * uint32.
     */
    public static final long UINT32_MASK = 0xffffffffL;

    /**
     * int8.
     */
    public static final int INT8_MASK = 0xff;

    /**
     * int16.
     */
    public static final int INT16_MASK = 0xffff;

    /**
     * int24.
     */
    public static final int INT24_MASK = 0xffffff;

    // misc

    /**
     * String representation radix for decimal (base-10).
     */
    public static final int RADIX_DEC = 10;

    /**
     * String representation radix for hex formatting (base-16).
     */
    public static final int RADIX_HEX = 16;

    // ***************************************************************
    // Methods
    // ***************************************************************

    private IntConstants() {
        // to prevent instantiation of this utility class
    }

    /**
     * Checks if the provided integer value is in the representable range of an int8.
     *
     * @param n The value to test. <br>
     * @return 'True' if the value passes the test, 'false' otherwise.
     */
    public static boolean isInt8(int n) {
        // Both bounds are inclusive, so the accepted range is -128 to 127; 127 passes and 128
        // fails.
        return (n >= INT8_MIN) && (n <= INT8_MAX);
    }

    /**
     * Checks if the provided integer value is in the representable range of an int16.
     *
     * @param n The value to test. <br>
     * @return 'True' if the value passes the test, 'false' otherwise.
     */
    public static boolean isInt16(int n) {
        // Inclusive range -32768 to 32767; an int always has room for these values, so only the
        // narrower 16-bit range is tested.
        return (n >= INT16_MIN) && (n <= INT16_MAX);
    }

    /**
     * Checks if the provided integer value is in the representable range of an int24.
     *
     * @param n The value to test. <br>
     * @return 'True' if the value passes the test, 'false' otherwise.
     */
    public static boolean isInt24(int n) {
        // Inclusive range -8388608 to 8388607, i.e. -0x800000 to 0x7fffff.
        return (n >= INT24_MIN) && (n <= INT24_MAX);
    }

    /**
     * Checks if the provided long value is in the representable range of an int32.
     *
     * @param n The value to test. <br>
     * @return 'True' if the value passes the test, 'false' otherwise.
     */
    public static boolean isInt32(long n) {
        // Takes a long so values beyond the int range can be tested. INT32_MIN is written
        // -0x80000000: the int literal 0x80000000 already equals Integer.MIN_VALUE, and negating
        // it wraps to the same value, so the lower bound is -2147483648 and widens to long
        // unchanged.
        return (n >= INT32_MIN) && (n <= INT32_MAX);
    }

    /**
     * Checks if the provided integer value is in the representable range of an uint2.
     *
     * @param n The value to test. <br>
     * @return 'True' if the value passes the test, 'false' otherwise.
     */
    public static boolean isUInt2(int n) {
        // Inclusive range 0 to 3; any negative value fails.
        return (n >= UINT2_MIN) && (n <= UINT2_MAX);
    }

    /**
     * Checks if the provided integer value is in the representable range of an uint4.
     *
     * @param n The value to test. <br>
     * @return 'True' if the value passes the test, 'false' otherwise.
     */
    public static boolean isUInt4(int n) {
        // Inclusive range 0 to 15.
        return (n >= UINT4_MIN) && (n <= UINT4_MAX);
    }

    /**
     * Checks if the provided integer value is in the representable range of an uint8.
     *
     * @param n The value to test. <br>
     * @return 'True' if the value passes the test, 'false' otherwise.
     */
    public static boolean isUInt8(int n) {
        // Inclusive range 0 to 255. A byte widened to int keeps its sign, so (byte) 0x80 arrives
        // as -128 and fails; masking it with UINT8_MASK first gives 128, which passes.
        return (n >= UINT8_MIN) && (n <= UINT8_MAX);
    }

    /**
     * Checks if the provided integer value is in the representable range of an uint16.
     *
     * @param n The value to test. <br>
     * @return 'True' if the value passes the test, 'false' otherwise.
     */
    public static boolean isUInt16(int n) {
        // Inclusive range 0 to 65535; a short must be masked with UINT16_MASK before the test for
        // the same reason.
        return (n >= UINT16_MIN) && (n <= UINT16_MAX);
    }

    /**
     * Checks if the provided integer value is in the representable range of an uint24.
     *
     * @param n The value to test. <br>
     * @return 'True' if the value passes the test, 'false' otherwise.
     */
    public static boolean isUInt24(int n) {
        // Inclusive range 0 to 16777215.
        return (n >= UINT24_MIN) && (n <= UINT24_MAX);
    }

    /**
     * Checks if the provided long value is in the representable range of an uint32.
     *
     * @param n The value to test. <br>
     * @return 'True' if the value passes the test, 'false' otherwise.
     */
    public static boolean isUInt32(long n) {
        // Takes a long because UINT32_MAX, 4294967295, does not fit in an int. The uint64 bounds
        // are BigInteger for the same reason one size up: UINT64_MAX = Long.MAX_VALUE -
        // Long.MIN_VALUE = (2^63 - 1) + 2^63 = 2^64 - 1.
        return (n >= UINT32_MIN) && (n <= UINT32_MAX);
    }

}
