/*
 * Encodes bytes as Base64 text broken into lines. encode turns each full three-byte group into
 * four characters from the shared table, then encodes a final one or two bytes as two or three
 * characters followed by '=' padding, so the output length is a multiple of four.
 * charsToStringLines then cuts the whole character buffer into strings of getMaxLineLength
 * characters, every line full except possibly the last.
 */
package com.valmerel.iclc.io.codec.base64.impl;

import com.valmerel.iclc.io.codec.base64.Base64CodecConstants;
import com.valmerel.iclc.io.codec.base64.IBase64Encoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class DefaultBase64Encoder
    implements IBase64Encoder
{
    /**********************************************************************
     * Fields
     **********************************************************************/
    private final char[] encodingTable = Base64CodecConstants.getEncodingTable();

    /**********************************************************************
     * Constructors
     **********************************************************************/
    public DefaultBase64Encoder() {}

    /**********************************************************************
     * Operations: IBase64Encoder
     **********************************************************************/
    @Override
    public int getMaxLineLength()
    {
        // Used by charsToStringLines as the width of every line but the last.
        return 76;
    }

    @Override
    public String[] encode(byte[] value)
        throws
        IllegalArgumentException,
        CodecException
    {
        ArgUtils.assertNotNull(value);

        if (value.length == 0) {
            // Returns no lines at all rather than one empty line.
            return new String[0];
        }

        // Example: 5 bytes give 1 full group and 2 remaining bytes, so the buffer holds 4 + 4 = 8
        // characters.
        final int a_Len = value.length / 3;
        final int a_Rem = value.length % 3;

        final char[] buffer = new char[((a_Len * 4) + (a_Rem > 0 ? 4 : 0))];

        int vi = 0;
        int ri = 0;

        // Each pass reads three bytes through vi and writes four characters through ri.
        for (int i = 0; i < a_Len; i++) {
            // get next three bytes in unsigned form lined up,
            // in big-endian order
            int z = value[vi++] & 0xff;
            int y = value[vi++] & 0xff;
            int x = value[vi++] & 0xff;

            // Base64 bytes
            int b0 = z >>> 2 & 0x3f;
            // b0 takes the top six bits of z, b1 the low two bits of z and top four of y, b2 the
            // low four of y and top two of x, b3 the low six of x; bytes FF 00 00 give indices 63,
            // 48, 0, 0.
            int b1 = z << 4 & 0x3f | (y >>> 4 & 0x3f);
            int b2 = y << 2 & 0x3f | (x >>> 6 & 0x3f);
            int b3 = x & 0x3f;

            buffer[ri++] = encodingTable[ b0 ];
            buffer[ri++] = encodingTable[ b1 ];
            buffer[ri++] = encodingTable[ b2 ];
            buffer[ri++] = encodingTable[ b3 ];
        }

        // There is no case for 0, because then the full groups already used every byte.
        switch (a_Rem) {
            case 2 : {
                // z is not masked with 0xff here; the 0x3f masks after each shift keep only bits
                // from its low byte.
                int z = value[vi];
                int y = value[vi + 1] & 0xff;

                int b0 = z >>> 2 & 0x3f;
                int b1 = (z << 4 & 0x3f) | (y >>> 4 & 0x3f);
                int b2 = y << 2 & 0x3f;

                buffer[ri++] = encodingTable[ b0 ];
                buffer[ri++] = encodingTable[ b1 ];
                buffer[ri++] = encodingTable[ b2 ];
                // Two input bytes fill three characters, so one '=' ends the group.
                buffer[ri++] = '=';
                break;
            }
            case 1 : {
                int z = value[vi];

                int b0 = z >>> 2 & 0x3f;
                int b1 = z << 4 & 0x3f;

                buffer[ri++] = encodingTable[ b0 ];
                buffer[ri++] = encodingTable[ b1 ];
                // One input byte fills two characters, so two '=' end the group.
                buffer[ri++] = '=';
                buffer[ri++] = '=';
                break;
            }
        }

        return charsToStringLines(buffer);
    }

    /**********************************************************************
     * Private methods
     **********************************************************************/
    private String[] charsToStringLines(char[] chars)
    {
        final int reqLineLen = getMaxLineLength();
        final double ratio = (double) chars.length / (double) reqLineLen;

        // Example: 100 characters give ceil(100 / 76) = 2 lines, of 76 and 24 characters; exactly
        // 76 characters give one line.
        final int lns = (int) Math.ceil(ratio);
        final String[] rc = new String[lns];

        for (int i = 0; i < lns; i++) {
            final int clen;
            final int from = i * reqLineLen;

            // check bounds of line length
            if (from + reqLineLen >= chars.length) {
                // The last line takes whatever remains; a line ending exactly at the buffer end
                // also lands here, with length reqLineLen.
                clen = chars.length - from;
            }
            else {
                clen = reqLineLen;
            }

            rc[i] = new String(chars, from, clen);
        }

        return rc;
    }
}
