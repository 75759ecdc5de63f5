/*
 * Lists the five frame types with the one-byte code each one carries, and maps a received byte
 * back to its type.
 */
package com.valmerel.io.csl.core.frame;

/**
 * All possible frame types within CSL (cipher/signature layer).
 */
public enum ECslFrameType {
    SESSION_REQUEST((byte)0x01),

    SESSION_HANDSHAKE((byte)0x02),

    SESSION_FIN((byte)0x03),

    DATA((byte)0x04),

    ERROR((byte)0x05);

    private final byte value;


    private ECslFrameType(byte value) {
        this.value = value;
    }


    /**
     * Scans the constants in declaration order, so 0x04 gives DATA, while 0x00 or 0x06 matches
     * none and throws IllegalArgumentException.
     */
    public static ECslFrameType parse(byte value)
        throws IllegalArgumentException {
        for(ECslFrameType item : ECslFrameType.values()) {
            if(item.getValue() == value) {
                return item;
            }
        }

        throw new IllegalArgumentException("invalid value");
    }


    public byte getValue() {
        return this.value;
    }
}
