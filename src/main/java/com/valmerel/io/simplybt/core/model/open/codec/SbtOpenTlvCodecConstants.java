/*
 * Holds the one-byte tag numbers that the open-related TLV codecs share, and the private
 * constructor stops the class from being instantiated.
 */
package com.valmerel.io.simplybt.core.model.open.codec;

public final class SbtOpenTlvCodecConstants
{
    public static final int TAG_ID_OPEN_TYPE = 0x30;

    public static final int TAG_ID_VALIDATION_MODE = 0x31;

    public static final int TAG_ID_OEM_PASSWORD = 0x32;

    public static final int TAG_ID_OPEN_DESCRIPTION = 0x33;

    private SbtOpenTlvCodecConstants()
    {
    }
}
