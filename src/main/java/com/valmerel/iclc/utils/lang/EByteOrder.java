package com.valmerel.iclc.utils.lang;

/**
 * Order of the bytes of a multi-byte number: most significant first (big endian) or least
 * significant first (little endian).
 */
public enum EByteOrder {
    BIG_ENDIAN,
    LITTLE_ENDIAN
}
