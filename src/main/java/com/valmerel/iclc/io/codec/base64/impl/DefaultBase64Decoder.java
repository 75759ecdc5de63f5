/*
 * Decodes Base64 text split across several strings back into bytes. decode first sizes an output
 * buffer from the total character count, then walks every character of every line, looks up its
 * value in the shared table, drops characters the table marks as skippable, and gathers the rest
 * into groups of four. Each full group goes to doDecodeBase64Group, which writes one to three
 * bytes according to how many non-padding characters the group held and returns the next write
 * position. Characters that do not complete a group raise IncompleteInputException, and the buffer
 * is trimmed to the bytes actually written.
 */
package com.valmerel.iclc.io.codec.base64.impl;

import app.text.StringOps;

import com.valmerel.iclc.io.codec.base64.Base64CodecConstants;
import com.valmerel.iclc.io.codec.base64.IBase64Decoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.IncompleteInputException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.Arrays;

public class DefaultBase64Decoder
    implements IBase64Decoder
{
    /**********************************************************************
     * Fields
     **********************************************************************/
    private final byte[] decodingTable = Base64CodecConstants.getDecodingTable();

    /**********************************************************************
     * Operations: IBase64Decoder
     **********************************************************************/
    @Override
    public byte[] decode(String[] value)
        throws
        IllegalArgumentException,
        CodecException
    {
        ArgUtils.assertNotNull(value);

        // An array of empty strings instead runs through the loop and returns an empty array after
        // the length check.
        if (value.length == 0) {
            return new byte[0];
        }

        // upper bound of decoded data length
        int len = (countChars(value) / 4) * 3;
        // countChars also counts skipped and padding characters and rejects null lines before any
        // decoding, so the buffer is a bound: lines of 76 and 24 characters give 100 / 4 * 3 = 75
        // bytes of room.
        byte[] rc = new byte[len];

        // Holds the four 6-bit values of the group in progress, with zero in slots at or after
        // padding.
        byte[] block = new byte[4];

        // Index of the next slot in block, from 0 to 3.
        int bi = 0;
        // count of non-padding chars in the current block
        int tmpi = 0;
        // Next write index into rc, advanced by the byte count each finished group returns.
        int ri = 0;
        // Once set, it stays set for the rest of the input, so later alphabet characters fill zero
        // slots and are not counted in tmpi.
        boolean hasPad = false;

        for (String line : value) {
            final int strlen = line.length();

            for (int i = 0; i < strlen; i++) {
                final char c = line.charAt(i);

                final byte cValue = base64CharToValue(c);

                // skip characters outside the Base64 alphabet
                if (cValue == -128) {
                    continue;
                }

                if (cValue == -1) {
                    // padding char
                    if (bi < 2) {
                        // Padding in the first or second slot leaves fewer than two data
                        // characters, too few to form even one byte.
                        throw new InvalidInputException("unexpected padding: " + line);
                    }

                    hasPad = true;
                }
                if (hasPad) {
                    block[bi] = 0;
                }
                else {
                    block[bi] = cValue;
                    tmpi++;
                }
                // A group is finished after four slots, but tmpi decides how many bytes it yields;
                // padding in slot 2 leaves tmpi 2 and one byte.
                if (++bi >= 4) {
                    ri = doDecodeBase64Group(block, tmpi, rc, ri);
                    bi = 0;
                    tmpi = 0;
                }
            }
        }

        if (bi != 0) {
           // A leftover partial group means the count of non-skipped characters was not a multiple
           // of four.
           throw new IncompleteInputException();
        }

        if (ri != rc.length) {
            // Example: eight characters with one '=' give room for 6 bytes but write 3 + 2 = 5, so
            // the array is cut to 5.
            rc = Arrays.copyOf(rc, ri);
        }

        return rc;
    }

    /**********************************************************************
     * Private methods
     **********************************************************************/
    private byte base64CharToValue(char c)
    {
        // Only the low 8 bits index the table, which keeps the index within 0 to 255 for any char.
        final int baseIndex = c & 0xFF;

        return decodingTable[baseIndex];
    }

    private int countChars(String[] strs)
        throws InvalidInputException
    {
        int rc = 0;

        for (int i = 0; i < strs.length; i++) {
            String s = strs[i];

            if (s == null) {
                throw new InvalidInputException(StringOps.appendInt("'null' value at index: ", i));
            }

            rc += s.length();
        }

        return rc;
    }

    private int doDecodeBase64Group(byte[] group, int len, byte[] buff, int ri)
        throws
        InvalidInputException
    {
        int realLen;

        // len counts non-padding values; padding needs at least two data characters before it, so
        // only 2, 3 or 4 are accepted.
        switch (len) {
            case 2 : {
                // last block: 2 chars + 'padding char',
                // so real len is 1 byte
                realLen = 1;
                break;
            }
            case 3 : {
                // last block: 3 chars + 'padding char' ,
                // so real len is 2 bytes
                realLen = 2;
                break;
            }
            case 4 : {
                // "common" block, real len is 3 bytes
                realLen = 3;
                break;
            }
            default : {
                // Reached when a full group is read after padding was already seen, since such a
                // group counts zero values.
                throw new InvalidInputException("invalid padding");
            }
        }

        final int clen = ri + realLen;

        // Guards writes against the size estimated from the character count.
        if (clen > buff.length) {
            throw new InvalidInputException();
        }

        // The cases fall through, so a 3-byte group writes ri + 2, ri + 1 and ri, while a 1-byte
        // group writes only ri.
        switch (realLen) {
            case 3 : {
                // last 6 bits of the 3rd char plus 6 bits of 4th char
                byte b3 = (byte) (((group[2] << 6) | group[3]));

                buff[ri + 2] = b3;
                // no break!!!
            }
            case 2 : {
                // last 4 bits of the 2nd char plus 4 bits from 3rd char
                byte b2 = (byte) ((group[1] << 4) | (group[2] >>> 2));

                buff[ri + 1] = b2;
                // no break!!!
            }
            case 1 : {
                // 6 bits of 1st char plus last 2 bits of 2nd char
                byte b1 = (byte) ((group[0] << 2) | (group[1] >>> 4));

                buff[ri] = b1;
                break;
            }
        }

        // The caller stores this end position as its next ri.
        return clen;
    }
}
