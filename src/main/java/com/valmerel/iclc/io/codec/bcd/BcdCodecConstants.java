/*
 * Shared values for packed BCD, where each byte holds two 4-bit decimal digits. Nibble values 10
 * to 15 cannot be digits, so PADDING_VALUE_MIN and PADDING_VALUE_MAX bound the filler nibble
 * allowed after an odd digit count.
 */
package com.valmerel.iclc.io.codec.bcd;

public final class BcdCodecConstants
{
    /*********************************************************************
     * Constructors
     *********************************************************************/
    private BcdCodecConstants()
    {
        // don't instantiate
    }

    /*********************************************************************
     * Constants
     *********************************************************************/
    public static final byte NIBBLE_DECIMAL_VALUE_MAX  = 9;

    public static final byte LEFT_NIBBLE_MASK          = (byte) 0xF0; //1111 0000

    /**
     * The codecs shift a byte right by four and apply this mask to read either nibble as 0 to 15.
     */
    public static final byte RIGHT_NIBBLE_MASK         = (byte) 0x0F; //0000 1111

    public static final byte NIBBLE_BITS               = 4;

    public static final byte PADDING_VALUE_MIN         = 10;

    public static final byte PADDING_VALUE_MAX         = 15;

    public static final byte PADDING_VALUE_DEFAULT     = 10;

}
