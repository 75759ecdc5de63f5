/*
 * Converts a CsrFirmwareId to and from five bytes. The device id comes first as an unsigned 32-bit
 * integer in the shared byte order, then the type code as one unsigned byte. Decoding reads the
 * fields in the same order and rebuilds each part through its own constructor.
 */
package com.valmerel.io.csr.core.model.device.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.csr.core.common.CsrCommonCodecConstants;
import com.valmerel.io.csr.core.model.device.CsrDeviceId;
import com.valmerel.io.csr.core.model.device.CsrFirmwareId;
import com.valmerel.io.csr.core.model.device.CsrFirmwareTypeCode;

public class DefaultCsrFirmwareIdCodec
        extends AbstractFixedSizeDataCodec<CsrFirmwareId> {

    /**
     * Five bytes is the four-byte device id plus the one-byte type code.
     */
    public static final int ENC_DATA_SIZE = 5;
    public static final EByteOrder BYTE_ORDER = CsrCommonCodecConstants.DEFAULT_BYTE_ORDER;

    @Override
    public final void doEncode(CsrFirmwareId firmwareId, IByteArrEncoder e) {
        e.addUInt32(firmwareId.getDeviceId().getValue(), BYTE_ORDER);
        // A single byte has no byte order, so BYTE_ORDER applies only to the device id.
        e.addUInt8(firmwareId.getTypeCode().getValue());
    }

    @Override
    public CsrFirmwareId doDecode(IByteArrDecoder d) throws CodecException {
        long devIdValue = d.readUInt32(BYTE_ORDER);
        // The read order must match doEncode, because swapping it would split the five bytes at
        // the wrong place.
        int fwTypeValue = d.readUInt8();

        // Decoded values always fit the constructors' ranges, so these calls do not throw for
        // range reasons.
        return new CsrFirmwareId(
                new CsrDeviceId(devIdValue),
                new CsrFirmwareTypeCode(fwTypeValue));
    }

    public DefaultCsrFirmwareIdCodec() {
        super(ENC_DATA_SIZE);
    }
}
