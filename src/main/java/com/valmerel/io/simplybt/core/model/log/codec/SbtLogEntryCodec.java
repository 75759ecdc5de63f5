/*
 * Converts a log entry to and from a fixed 71-byte record. doDecode and doEncode walk the fields
 * in the same order: event code, extra description, user info, list code, battery and timestamp.
 * Both string fields are fixed 32-byte UTF-8 slots that encodePaddedString fills on the right with
 * spaces, and decoding trims them off again. The timestamp is a uint32 in the shared default byte
 * order.
 */
package com.valmerel.io.simplybt.core.model.log.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.OutputTooLargeException;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.SbtTimestamp;
import com.valmerel.io.simplybt.core.model.log.SbtLogEntry;
import com.valmerel.io.simplybt.core.model.log.SbtLogEventCode;
import com.valmerel.io.simplybt.core.model.log.SbtLogListCode;

import java.nio.charset.Charset;
import java.util.Arrays;

import lombok.SneakyThrows;

public class SbtLogEntryCodec
        extends AbstractFixedSizeDataCodec<SbtLogEntry>
{
    /*+********************************************************************************************
     * CONSTANTS
     **********************************************************************************************/

    public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;

    /*+********************************************************************************************
     * FIELDS
     **********************************************************************************************/

    private static final Charset CHARSET = Charset.forName("UTF-8");

    /**
     * 71 is 1 byte of event code, 32 of extra description, 32 of user info, 1 of list code, 1 of
     * battery and 4 of timestamp.
     */
    public static final int ENC_DATA_SIZE = 71;

    public static final int EXTRA_DESCRIPTION_DATA_SIZE = 32;

    public static final int USER_INFO_DATA_SIZE = 32;
    
    /**
     * 0x20 is the ASCII space, which is what lets trim() strip the padding on decode.
     */
    public static final byte STRING_PADDING_VALUE = 0x20;

    /*+********************************************************************************************
     * CONSTRUCTOR
     **********************************************************************************************/

    public SbtLogEntryCodec()
    {
        super(ENC_DATA_SIZE);
    }

    /*+********************************************************************************************
     * [STATIC] METHODS
     **********************************************************************************************/

    /** Writes the string as a fixed 32-byte field, right-padded with spaces. */
    @SneakyThrows
    public static void encodePaddedString(final String str, final IByteArrEncoder encoder)
    {
        // The limit applies to encoded bytes, not characters, so a text of 20 characters that uses
        // multi-byte UTF-8 characters can still exceed 32 bytes.
        final byte[] data = str.getBytes(CHARSET);

        // Both string fields are written through this check, so the user info field depends on
        // USER_INFO_DATA_SIZE being equal to EXTRA_DESCRIPTION_DATA_SIZE.
        if (data.length > EXTRA_DESCRIPTION_DATA_SIZE)
        {
            // @SneakyThrows lets this checked exception escape without a throws clause, and
            // nothing has been written to the encoder at this point.
            throw new OutputTooLargeException("string too long: ' " + str + "'");
        }

        encoder.addByteArr(data);

        if (data.length < EXTRA_DESCRIPTION_DATA_SIZE)
        {
            // For example, "ABC" encodes to 3 bytes, so 29 bytes of 0x20 follow to fill the slot;
            // an exact 32-byte string gets no padding.
            final byte[] padding = new byte[EXTRA_DESCRIPTION_DATA_SIZE - data.length];
            Arrays.fill(padding, STRING_PADDING_VALUE);
            encoder.addByteArr(padding);
        }
    }

    /*+********************************************************************************************
     * METHODS [AbstractFixedSizeDataCodec]
     **********************************************************************************************/

    @Override
    public final SbtLogEntry doDecode(final IByteArrDecoder decoder)
    {
        // The reads must follow the exact order and widths that doEncode writes, because the
        // fields carry no tags or lengths.
        final SbtLogEventCode eventCode = new SbtLogEventCode(decoder.readUInt8());
        final String extraDescription = decoder.readString(EXTRA_DESCRIPTION_DATA_SIZE, CHARSET);
        final String userInfo = decoder.readString(USER_INFO_DATA_SIZE, CHARSET);
        final SbtLogListCode listCode = new SbtLogListCode(decoder.readUInt8());
        final int battery = decoder.readUInt8();
        final SbtTimestamp timestamp = new SbtTimestamp(decoder.readUInt32(BYTE_ORDER));

        // trim() also removes any leading or trailing whitespace that was in the original text, so
        // such strings do not survive a round trip unchanged.
        return (new SbtLogEntry(listCode, eventCode, extraDescription.trim(),
                userInfo.trim(), battery, timestamp));
    }

    @Override
    public final void doEncode(final SbtLogEntry entry, final IByteArrEncoder encoder)
    {
        // Each field is written in the order that doDecode reads it, and the writes add up to
        // ENC_DATA_SIZE bytes.
        encoder.addUInt8(entry.getEventCode().getValue());
        encodePaddedString(entry.getExtraDescription(), encoder);
        encodePaddedString(entry.getUserInfo(), encoder);
        encoder.addUInt8(entry.getListCode().getValue());

        encoder.addUInt8(entry.getBattery());
        // BYTE_ORDER must match the order used in doDecode, or timestamps decode to different
        // numbers.
        encoder.addUInt32(entry.getTimestamp().getValue(), BYTE_ORDER);
    }

}
