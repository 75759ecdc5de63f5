package com.valmerel.iclc.io.codec.bcd;

import app.text.StringOps;

import androidx.compose.ui.draw.MiscHelpers;

import com.valmerel.iclc.io.codec.IFixedSizeDataCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.IncompleteInputDataException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.exception.OutputTooLargeException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

/**
 * Encodes a non-negative int as packed BCD with a fixed number of digits, two per byte with the
 * high nibble first. Leading digits are zero, and an odd count ends with the padding nibble.
 */
public class BcdIntCodec
    implements IFixedSizeDataCodec<Integer>
{
    /*********************************************************************
     * Constants
     *********************************************************************/
    public static final int DIGITS_PER_BYTE = 2;

    public static final int DIGIT_MIN = 0;

    public static final int DIGIT_MAX = 9;

    /*********************************************************************
     * Fields
     *********************************************************************/
    private final int digitsCount;

    private final byte paddingValue;

    /*********************************************************************
     * Constructors
     *********************************************************************/
    public BcdIntCodec(int digitsCount)
        throws
        IllegalArgumentException
    {
        this(digitsCount, BcdCodecConstants.PADDING_VALUE_DEFAULT);
    }

    public BcdIntCodec(int digitsCount, byte paddingValue)
        throws
        IllegalArgumentException
    {
        // The padding must be 10-15 so it can never be mistaken for a digit.
        ArgUtils.assertInRange(paddingValue,
            BcdCodecConstants.PADDING_VALUE_MIN, BcdCodecConstants.PADDING_VALUE_MAX);

        ArgUtils.assertUIntNotZero(digitsCount);

        this.digitsCount = digitsCount;
        this.paddingValue = paddingValue;
    }

    /*********************************************************************
     * Operations: IFixedSizeDataCodec
     *********************************************************************/
    @Override
    public int getEncodedSize()
    {
        // Two digits fit in a byte, and an odd count rounds up. For example, 4 digits take 2 bytes
        // and 5 digits take 3.
        final int minimal;

        if (digitsCount % 2 == 0) {
            minimal = digitsCount / 2;
        }
        else {
            // if odd, just add one digit
            minimal = (digitsCount + 1) / 2;
        }

        return minimal;
    }

    @Override
    public byte[] encode(Integer value)
        throws
        IllegalArgumentException,
        CodecException
    {
        ArgUtils.assertNotNull(value);

        // BCD here has no sign, so negative values are rejected.
        if (value < BcdIntCodec.DIGIT_MIN) {
            throw new InvalidInputException("negative value not permitted");
        }

        int left = value;
        final int digitsCount = this.digitsCount;

        // Holds one digit per slot with the most significant digit first. Slots beyond the value's
        // own digits stay 0, which gives the leading zeros.
        byte[] range = new byte[digitsCount];

        // now let the decimal value have the following form
        // value = d1 + d2 * 10 + d3 * 100 + d4 * 1000 + ...
        // where di is the i-th digit of the decimal number
        //
        // by having the decimal value stored in the (Java)
        // int variable 'left', one can access
        // to the individual digits by using the
        // expression 'left % 10' and dividing 'left' by
        // 10, after having read each digit.
        //
        //
        // read digits from right to left
        for (int x = digitsCount - 1; x >= 0; x--) {
            // For example, 1234 with 5 digits fills range with 0, 1, 2, 3, 4.
            int remainder = left % 10;

            // store digit at i-th position
            range[x] = (byte) remainder;
            // divide
            left = left / 10;
        }

        // if something is left, the value doesn't fit in the digits count
        if (left > 0) {
            throw new OutputTooLargeException();
        }

        final int bytes;

        if (digitsCount % 2 == 0) {
            bytes = digitsCount / 2;
        }
        else {
            // if odd, just add one digit
            bytes = (digitsCount + 1) / 2;
        }

        final byte[] rc = new byte[bytes];

        // Continuing the example with padding 10, this gives the bytes 0x01, 0x23, 0x4A.
        for (int i = 0; i < rc.length; i++) {
            final byte b;

            // With an even digit count this is always true, so padding only appears in the last
            // byte of an odd count.
            if (2 * i < digitsCount - 1) {
                b = range[2 * i + 1];
            }
            else {
                // fill last byte with padding value
                b = this.paddingValue;
            }
            // each digit gets bounded by 4 bits
            rc[i] = (byte) ((range[(2 * i)] << 4) | b);
        }

        return rc;
    }

    @Override
    public Integer decode(IBytes value)
        throws
        IllegalArgumentException,
        CodecException
    {
        ArgUtils.assertNotNull(value);

        return decode(value.toArray());
    }

    @Override
    public Integer decode(byte[] value)
        throws
        IllegalArgumentException,
        CodecException
    {
        ArgUtils.assertNotNull(value);

        // Only the first getEncodedSize bytes are read, and any extra bytes in value are ignored.
        final int bytes;
        final int digitsCount = this.digitsCount;

        if (digitsCount % 2 == 0) {
            bytes = digitsCount / 2;

            if (value.length < bytes) {
                throw new IncompleteInputDataException("too less data ", bytes, value.length);
            }

            // n * 10^3 + n * 10^2 + n * 10^1 + n * 10^0 + ...
            int total = 0;

            for (int x = 0; x < bytes; x++) {
                byte rawByte = value[x];
                // get high nibble
                byte left  = (byte) ((rawByte >> 4) & BcdCodecConstants.RIGHT_NIBBLE_MASK);
                // get low nibble
                byte right  = (byte) (rawByte & BcdCodecConstants.RIGHT_NIBBLE_MASK);

                // validate data
                if ( left < BcdIntCodec.DIGIT_MIN ||
                        left > BcdIntCodec.DIGIT_MAX ||
                        right < BcdIntCodec.DIGIT_MIN ||
                        right > BcdIntCodec.DIGIT_MAX)
                {
                    throw new InvalidInputException(StringOps.appendInt("invalid data at index: ", x));
                }

                if (total > (Integer.MAX_VALUE - left * 10 - right) / 100) {
                    throw new OutputTooLargeException();
                }

                total = MiscHelpers.multiplyAdd(left, 10, total * 100, right);
            }

            return total;
        }

        // With an odd digit count, the last byte holds one digit in its high nibble and the
        // padding in its low nibble.
        bytes = (digitsCount + 1) / 2;

        if (value.length < bytes) {
            throw new IncompleteInputDataException("too less data ", bytes, value.length);
        }

        int total = 0;

        int x;

        // first scan all bytes but the last one
        for (x = 0; x < bytes - 1; x++) {
            byte rawByte = value[x];
            // get high nibble
            byte left  = (byte) ((rawByte >> 4) & BcdCodecConstants.RIGHT_NIBBLE_MASK);
            // get low nibble
            byte right  = (byte) (rawByte & BcdCodecConstants.RIGHT_NIBBLE_MASK);

            if (total > (Integer.MAX_VALUE - left * 10 - right) / 100) {
                throw new OutputTooLargeException();
            }

            total = MiscHelpers.multiplyAdd(left, 10, total * 100, right);

            // validate data
            if ( left < BcdIntCodec.DIGIT_MIN ||
                    left > BcdIntCodec.DIGIT_MAX ||
                    right < BcdIntCodec.DIGIT_MIN ||
                    right > BcdIntCodec.DIGIT_MAX)
            {
                throw new InvalidInputException(StringOps.appendInt("invalid data at index: ", x));
            }
        }

        // now get the last byte
        byte rawByte = value[x];
        // get high nibble
        byte left  = (byte) ((rawByte >> 4) & BcdCodecConstants.RIGHT_NIBBLE_MASK);

        // validate data
        if ( left < BcdIntCodec.DIGIT_MIN ||
                left > BcdIntCodec.DIGIT_MAX)
        {
            throw new InvalidInputException(StringOps.appendInt("invalid data at index: ", x));
        }

        // now get low nibble, that may be the padding value
        final byte right = (byte) (rawByte & BcdCodecConstants.RIGHT_NIBBLE_MASK);

        // The low nibble must equal this codec's own padding value exactly. Any other value in
        // 10-15 is rejected.
        if (right != paddingValue) {
            throw new InvalidInputException("padding value mismatch");
        }

        // The last high nibble is the least significant digit, so it is added as the units.
        if (total > (Integer.MAX_VALUE - left) / 10) {
            throw new OutputTooLargeException();
        }
        return total * 10 + left;
    }

    public int getDigitsCount()
    {
        return digitsCount;
    }

    /*********************************************************************
     * Accessors
     *********************************************************************/
    public byte getPaddingValue()
    {
        return this.paddingValue;
    }
}
