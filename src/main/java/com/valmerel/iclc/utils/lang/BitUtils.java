/*
 * Reads, sets or clears one bit of a byte, int or long and returns a new value, leaving the input
 * untouched. Each method first checks the bit index against the inclusive bounds for its width
 * through ArgUtils.assertInRange. A bad index therefore throws instead of silently wrapping as a
 * Java shift would; for example, 1 << 32 on an int equals 1.
 */
package com.valmerel.iclc.utils.lang;

public final class BitUtils {
    public static byte clearBit(byte pValue8, int pBitIndex) {
        ArgUtils.assertInRange(pBitIndex, BYTE_BIT_INDEX_MIN, BYTE_BIT_INDEX_MAX);
        // The byte widens to int with sign extension, and the cast back keeps only the low 8 bits.
        // Clearing bit 7 of (byte)0xFF gives 0x7F.
        return (byte)((int) pValue8 & ~(1 << pBitIndex));
    }

    public static boolean isBitSet(byte pValue8, int pBitIndex) {
        ArgUtils.assertInRange(pBitIndex, BYTE_BIT_INDEX_MIN, BYTE_BIT_INDEX_MAX);
        return (((int)pValue8 & (1 << pBitIndex)) != 0);
    }

    public static byte setBit(byte pValue8, int pBitIndex) {
        ArgUtils.assertInRange(pBitIndex, BYTE_BIT_INDEX_MIN, BYTE_BIT_INDEX_MAX);
        return (byte)((int) pValue8 | (1 << pBitIndex));
    }

    public static int clearBit(int pValue32, int pBitIndex) {
        ArgUtils.assertInRange(pBitIndex, INT_BIT_INDEX_MIN, INT_BIT_INDEX_MAX);
        return pValue32 & ~(1 << pBitIndex);
    }

    public static boolean isBitSet(int pValue32, int pBitIndex) {
        ArgUtils.assertInRange(pBitIndex, INT_BIT_INDEX_MIN, INT_BIT_INDEX_MAX);
        return ((pValue32 & (1 << pBitIndex)) != 0);
    }

    public static int setBit(int pValue32, int pBitIndex) {
        ArgUtils.assertInRange(pBitIndex, INT_BIT_INDEX_MIN, INT_BIT_INDEX_MAX);
        return pValue32 | (1 << pBitIndex);
    }

    public static long clearBit(long pValue64, int pBitIndex) {
        ArgUtils.assertInRange(pBitIndex, LONG_BIT_INDEX_MIN, LONG_BIT_INDEX_MAX);
        // The 1 is cast to long before the shift. An int 1 << 40 would equal 1 << 8 and touch the
        // wrong bit.
        return pValue64 & ~((long)1 << pBitIndex);
    }

    public static boolean isBitSet(long pValue64, int pBitIndex) {
        ArgUtils.assertInRange(pBitIndex, LONG_BIT_INDEX_MIN, LONG_BIT_INDEX_MAX);
        return ((pValue64 & ((long)1 << (long) pBitIndex)) != (long)0);
    }

    public static long setBit(long pValue64, int pBitIndex) {
        ArgUtils.assertInRange(pBitIndex, LONG_BIT_INDEX_MIN, LONG_BIT_INDEX_MAX);
        return pValue64 | ((long)1 << (long) pBitIndex);
    }

    /**
     * Inclusive bit-index bounds for each width, where index 0 is the lowest-order bit.
     */
    public static final int BYTE_BIT_INDEX_MIN = 0;
    public static final int BYTE_BIT_INDEX_MAX = 7;

    public static final int INT_BIT_INDEX_MIN = 0;
    public static final int INT_BIT_INDEX_MAX = 31;

    public static final int LONG_BIT_INDEX_MIN = 0;
    public static final int LONG_BIT_INDEX_MAX = 63;

    private BitUtils() {
    }
}
