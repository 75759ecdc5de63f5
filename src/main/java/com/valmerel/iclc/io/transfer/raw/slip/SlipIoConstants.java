/*
 * Framing bytes shared by encoding and decoding. END_CHAR ends a frame, and an END_CHAR or
 * ESCAPE_CHAR inside the data travels as ESCAPE_CHAR followed by its replacement byte.
 */
package com.valmerel.iclc.io.transfer.raw.slip;

public final class SlipIoConstants
{
    private SlipIoConstants()
    {
        super();
    }
    
    public static final int ESCAPE_SEQUENCE_LENGTH = 2;
    
    public static final byte END_CHAR = (byte) 0xC0;
    public static final byte ESCAPE_CHAR = (byte) 0xDB;
    
    public static final byte END_CHAR_REPLACEMENT = (byte) 0xDC;
    public static final byte ESCAPE_CHAR_REPLACEMENT = (byte) 0xDD;
}
