/*
 * Helpers for SLIP encoding: escaping a single byte and computing the worst-case raw size of an
 * encoded frame.
 */
package com.valmerel.iclc.io.transfer.raw.slip;

import com.valmerel.iclc.utils.lang.ArgUtils;

public final class SlipIoUtils
{

    private SlipIoUtils()
    {
        super();
    }

    public static int calcMaxRawBlockSize(int maxDecodedSize) throws IllegalArgumentException
    {
        ArgUtils.assertUInt(maxDecodedSize);

        // In the worst case every byte is escaped into two, and two more bytes are added on top.
        // For example, maxDecodedSize 10 gives 10 * 2 + 2 = 22.
        return (maxDecodedSize * SlipIoConstants.ESCAPE_SEQUENCE_LENGTH) + 2;
    }

    public static byte[] escape(byte data)
    {
        // END_CHAR and ESCAPE_CHAR each become ESCAPE_CHAR followed by their replacement byte. Any
        // other byte comes back alone, so the result is always 1 or 2 bytes long.
        return switch (data)
        {
            case SlipIoConstants.END_CHAR:

                yield new byte[] {
                    SlipIoConstants.ESCAPE_CHAR,
                    SlipIoConstants.END_CHAR_REPLACEMENT
                };

            case SlipIoConstants.ESCAPE_CHAR:

                yield new byte[] {
                    SlipIoConstants.ESCAPE_CHAR,
                    SlipIoConstants.ESCAPE_CHAR_REPLACEMENT
                };

            default:

                yield new byte[] { data };
        };
    }
}
