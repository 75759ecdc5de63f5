/*
 * Reads and writes a BLE neighbour record in a fixed order: a 6-byte address, a 32-bit last-seen
 * timestamp, a signed 8-bit RSSI and a length-prefixed advertisement payload, with multi-byte
 * values in the shared default byte order. The static decodeNbrInfo does the parsing for both the
 * doDecode hook and the public decode. The public decode adds a null check and turns runtime
 * failures into CodecException. doEncode writes the fields in the same order.
 */
package com.valmerel.io.csr.core.model.rf.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.io.codec.impl.AbstractStrictDataCodec;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.common.CsrCommonCodecConstants;
import com.valmerel.io.csr.core.model.common.CsrMacAddress;
import com.valmerel.io.csr.core.model.common.CsrTimestamp;
import com.valmerel.io.csr.core.model.rf.CsrRfBleAdv;
import com.valmerel.io.csr.core.model.rf.CsrRfBleNbrInfo;
import com.valmerel.io.csr.core.model.rf.CsrRfRssi;

public class DefaultCsrRfBleNbrInfoCodec
        extends AbstractStrictDataCodec<CsrRfBleNbrInfo>
        implements ICsrRfBleNbrInfoCodec {

    /**
     * Fixed part of a record: 6 address bytes + 4 timestamp bytes + 1 RSSI byte + 1 length byte =
     * 12. A record with an empty payload is exactly this size.
     */
    public static final int MIN_ENC_DATA_SIZE = 12;

    public static final EByteOrder BYTE_ORDER =
            CsrCommonCodecConstants.DEFAULT_BYTE_ORDER;

    //==========================================================================

    public static CsrRfBleNbrInfo decodeNbrInfo(final IByteArrDecoder dec) {
        AbstractSimpleDataDecoderSupport.requireRemaining(dec, MIN_ENC_DATA_SIZE);

        final var builder = new CsrRfBleNbrInfo.Builder();
        builder.setAddress(new CsrMacAddress(dec.readUBytes(6)));
        builder.setLastSeenTS(new CsrTimestamp(dec.readUInt32(BYTE_ORDER)));
        builder.setRssi(new CsrRfRssi(dec.readInt8()));

        // Advertisement data is optional: a zero length yields an empty payload
        final int data_len = dec.readUInt8();
        UBytes data = UBytes.EMPTY;
        // Only a nonzero length needs a second bounds check, because the first check already
        // covered the 12 fixed bytes, including the length byte.
        if(data_len > 0) {
            AbstractSimpleDataDecoderSupport.requireRemaining(dec, data_len);
            data = dec.readUBytes(data_len);
        }
        builder.setBleAdv(new CsrRfBleAdv(data));

        return builder.build();
    }

    //==========================================================================

    public DefaultCsrRfBleNbrInfoCodec() {
        super();
    }

    //--------------------------------------------------------------------------

    @Override
    public CsrRfBleNbrInfo decode(final IByteArrDecoder arr_dec)
            throws IllegalArgumentException, CodecException {

        // The null check sits outside the try, so a failure there is not turned into a
        // CodecException.
        ArgUtils.assertNotNull(arr_dec);
        try {
            return decodeNbrInfo(arr_dec);
        }
        catch(final RuntimeException ex) {
            throw new CodecException("internal error", ex);
        }
    }

    @Override
    public final CsrRfBleNbrInfo doDecode(final IByteArrDecoder dec) {
        return decodeNbrInfo(dec);
    }

    @Override
    public final void doEncode(final CsrRfBleNbrInfo instance,
                               final IByteArrEncoder enc) {

        enc.addByteArr(instance.getAddress().getData());
        enc.addUInt32(instance.getLastSeenTS().getValue(), BYTE_ORDER);
        enc.addInt8(instance.getRssi().getValue());

        // For a 3-byte payload the whole record comes to 12 + 3 = 15 bytes.
        final var data = instance.getBleAdv().getData();
        enc.addUInt8(data.length());
        enc.addByteArr(data);
    }

}
