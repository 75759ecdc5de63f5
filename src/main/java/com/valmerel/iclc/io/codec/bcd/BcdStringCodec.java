/*
 * Converts strings of decimal digits to packed BCD and back. encode packs two digits per byte, the
 * first in the high nibble, and fills the low nibble of the last byte with a padding value when
 * the digit count is odd; decode reverses this, accepting a nibble above 9 only as that padding in
 * the last byte's low nibble. The isValidBcd methods apply the same rules as decode but return
 * false instead of throwing, and isValidBcdWithoutPadding allows no padding. Overloads without a
 * pad argument use the value fixed at construction, and the IBytes overloads convert to an array
 * first.
 */
package com.valmerel.iclc.io.codec.bcd;

import app.text.StringOps;

import androidx.recyclerview.widget.StringHelpers;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

public class BcdStringCodec
    implements ISimpleDataCodec<String>
{
    /*********************************************************************
     * Constants
     *********************************************************************/
    public static final int DIGITS_PER_BYTE = 2;

    /*********************************************************************
     * Fields
     *********************************************************************/
    private final byte defaultPadValue;

    /*********************************************************************
     * Constructors
     *********************************************************************/
    public BcdStringCodec()
    {
        this(BcdCodecConstants.PADDING_VALUE_DEFAULT);
    }

    /**
     * Rejects pad values outside 10 to 15, the only nibbles that cannot be mistaken for a digit.
     */
    public BcdStringCodec(byte defaultPadValue)
        throws
        IllegalArgumentException
    {
        ArgUtils.assertInRange(defaultPadValue,
            BcdCodecConstants.PADDING_VALUE_MIN, BcdCodecConstants.PADDING_VALUE_MAX);

        this.defaultPadValue = defaultPadValue;
    }

    /*********************************************************************
     * Operations: ISimpleDataEncoder
     *********************************************************************/
    @Override
    public byte[] encode(String value)
        throws
        IllegalArgumentException,
        CodecException
    {
        // Delegates with the constructor's pad value, which was already range-checked.
        return encode(value, this.defaultPadValue);
    }

    /*********************************************************************
     * Operations: ISimpleDataDecoder
     *********************************************************************/
    @Override
    public String decode(byte[] data)
        throws
        IllegalArgumentException,
        CodecException
    {
        return decode(data, this.defaultPadValue);
    }

    @Override
    public String decode(IBytes value)
        throws
        IllegalArgumentException,
        CodecException
    {
        ArgUtils.assertNotNull(value);

        // Routes to decode(byte[]), so the default pad value applies.
        return decode(value.toArray());
    }

    /*********************************************************************
     * Operations
     *********************************************************************/
    public byte[] encode(String value, byte padValue)
        throws
        IllegalArgumentException,
        CodecException
    {
        ArgUtils.assertNotNull(value);
        // The pad is checked again here because this public overload accepts any byte.
        ArgUtils.assertInRange(padValue,
            BcdCodecConstants.PADDING_VALUE_MIN, BcdCodecConstants.PADDING_VALUE_MAX);

        final int chars = value.length();

        // An empty string yields an empty array with no padding byte.
        if (chars == 0) {
            return new byte[0];
        }

        // An odd length adds one byte: 3 digits need (3 + 1) / 2 = 2 bytes, and 4 digits need 4 /
        // 2 = 2.
        final int bytesRequired = (chars + chars % 2) / 2;
        final byte[] rc = new byte[bytesRequired];

        //first convert to byte array
        //
        for (int i = 0; i < chars; i = i + 2) {
            // Steps two characters at a time; character i becomes the high nibble of byte i / 2.
            int nDigit = value.charAt(i);

            // Only ASCII '0' to '9' are accepted; signs, spaces and other characters throw.
            if (nDigit < '0' || nDigit > '9') {
                throw new InvalidInputException(StringHelpers.append("unexpected character: ", (char) nDigit));
            }

            nDigit -= '0';

            // the high nibble
            // left nibble,  4 bits
            final byte vLeft = (byte) nDigit;
            // right nibble, 4 bits
            final byte vRight;

            // if there are still more characters to be processed
            if (i + 1 < chars) {
                nDigit = value.charAt(i + 1);

                if (nDigit < '0' || nDigit > '9') {
                    throw new InvalidInputException(StringHelpers.append("unexpected character: ", (char) nDigit));
                }

                nDigit -= '0';
                vRight = (byte) nDigit;
            }
            else {
                // no more data, so fill
                // up the last nibble
                // with the padding value
                vRight = padValue;
            }

            // Example: "123" with pad 10 packs '1' and '2' into 0x12, then '3' plus padding into
            // 0x3A.
            byte rawByte  = (byte) ((vLeft << 4) | vRight);

            rc[i / 2] = rawByte;
        }

        return rc;
    }

    public boolean isValidBcd(byte[] data)
        throws
        IllegalArgumentException
    {
        // Uses the constructor's pad value, so only that nibble counts as valid padding.
        return isValidBcd(data, this.defaultPadValue);
    }

    public boolean isValidBcd(IBytes data)
        throws
        IllegalArgumentException
    {
        return isValidBcd(data, this.defaultPadValue);
    }

    public boolean isValidBcdWithoutPadding(IBytes data)
        throws
        IllegalArgumentException
    {
        ArgUtils.assertNotNull(data);

        return isValidBcdWithoutPadding(data.toArray());
    }

    public boolean isValidBcd(IBytes data, byte padValue)
        throws
        IllegalArgumentException
    {
        ArgUtils.assertNotNull(data);

        return isValidBcd(data.toArray(), padValue);
    }

    public boolean isValidBcd(byte[] data, byte padValue)
        throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(data);
        ArgUtils.assertInRange(padValue,
            BcdCodecConstants.PADDING_VALUE_MIN, BcdCodecConstants.PADDING_VALUE_MAX);

        // An empty array returns true, since no byte is checked.
        for (int i = 0; i < data.length; i++) {
            // get high nibble
            final byte left  = (byte) ((data[i] >> 4) & BcdCodecConstants.RIGHT_NIBBLE_MASK);

            // now get low nibble, that may be the padding value
            final byte right = (byte) (data[i] & BcdCodecConstants.RIGHT_NIBBLE_MASK);

            // check if left nibble is
            // a valid BCD
            if (left > BcdCodecConstants.NIBBLE_DECIMAL_VALUE_MAX) {
                // A high nibble above 9 is never valid, even in the last byte.
                return false;
            }
            else if (right > BcdCodecConstants.NIBBLE_DECIMAL_VALUE_MAX) {
                // the right nibble can contain the 'padChar' value only
                // and only when it is placed as the right nibble in last
                // byte encoded
                if (i != data.length - 1 || right != padValue) {
                    // With pad 10, a final 0x3A passes, but 0x3B, or 0x3A in an earlier byte,
                    // fails.
                    return false;
                }
            }
        }

        return true;
    }

    public boolean isValidBcdWithoutPadding(byte[] data)
        throws
        IllegalArgumentException
    {
        ArgUtils.assertNotNull(data);

        // Every nibble of every byte must be 0 to 9, so bytes produced from an odd digit count
        // return false.
        for (int i = 0; i < data.length; i++) {
            // get high nibble
            final byte left  = (byte) ((data[i] >> 4) & BcdCodecConstants.RIGHT_NIBBLE_MASK);
            final byte right = (byte) (data[i] & BcdCodecConstants.RIGHT_NIBBLE_MASK);

            // check if both nibbles are
            // valid BCD digits

            if (left > BcdCodecConstants.NIBBLE_DECIMAL_VALUE_MAX ||
                    right > BcdCodecConstants.NIBBLE_DECIMAL_VALUE_MAX)
            {
                return false;
            }
        }

        return true;
    }

    public String decode(IBytes data, byte padValue)
        throws
        IllegalArgumentException,
        CodecException
    {
        ArgUtils.assertNotNull(data);

        return decode(data.toArray(), padValue);
    }

    public String decode(byte[] data, byte padValue)
        throws IllegalArgumentException, CodecException
    {
        ArgUtils.assertNotNull(data);
        ArgUtils.assertInRange(padValue,
            BcdCodecConstants.PADDING_VALUE_MIN, BcdCodecConstants.PADDING_VALUE_MAX);

        // Empty input decodes to an empty string.
        if (data.length == 0) {
            return "";
        }

        // Sized for two digits per byte, the most this loop can append.
        StringBuilder sb = new StringBuilder(data.length * BcdStringCodec.DIGITS_PER_BYTE);

        // Each byte appends its high digit first, then its low digit unless that nibble is the
        // trailing padding.
        for (int i = 0; i < data.length; i++) {
            // get high nibble
            byte leftNibble =
                (byte) ((data[i] >> BcdCodecConstants.NIBBLE_BITS) & BcdCodecConstants.RIGHT_NIBBLE_MASK);

            // get low nibble
            byte rightNibble =
                (byte) (data[i] & BcdCodecConstants.RIGHT_NIBBLE_MASK);

            // check if left nibble is a valid BCD
            if (leftNibble > BcdCodecConstants.NIBBLE_DECIMAL_VALUE_MAX) {
                // Both nibbles are already masked to 0 to 15, so only the upper bound needs
                // checking.
                throw new InvalidInputException(StringOps.appendIntPair("unexpected value: ", leftNibble, "at position: ", i));
            }

            // convert to ASCII character...
            leftNibble += '0';
            sb.append((char)leftNibble);

            // now check right nibble
            if (rightNibble > BcdCodecConstants.NIBBLE_DECIMAL_VALUE_MAX) {
                // the right nibble can contain the 'padChar' value only
                // and only when it is placed as the right nibble in last
                // byte encoded. If anywhere else, it may cause problems!
                if (i != data.length - 1 || rightNibble != padValue) {
                    throw new InvalidInputException(StringOps.appendIntPair("unexpected value: ", rightNibble, "at position: ", i));
                }

                // Padding adds no character, so 0x12 0x3A decodes to "123".
                continue;
            }

            // convert to ASCII character...
            rightNibble += '0';
            sb.append((char)rightNibble);
        }

        return sb.toString();
    }

    /*********************************************************************
     * Accessors
     *********************************************************************/
    public byte getDefaultPadValue()
    {
        // The range-checked pad value used by the overloads without a pad argument.
        return this.defaultPadValue;
    }
}
