/*
 * Reads and writes one TLV as a tag byte, a length byte and then that many value bytes.
 * calcEncodedDataSize gives exactly the byte count doEncode writes. doDecode consumes exactly one
 * such record and leaves any following bytes to the caller, which is how SbtTlvArrayCodec walks a
 * sequence.
 */
package com.valmerel.io.simplybt.core.model.tlv.codec.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.io.codec.impl.AbstractStrictDataCodec;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtTlvCodec;

/**
 * Coder/decoder for sbt tag-length-value structures.
 *
 */
public class SbtTlvCodec
    extends AbstractStrictDataCodec<SbtTlv>
    implements ISbtTlvCodec {

    //*********************************************************************************************
    //* constants
    //*********************************************************************************************

    public static final int TAG_SIZE = 1;
    public static final int LENGTH_SIZE = 1;
    /**
     * Every encoded TLV carries this fixed two-byte header, even one with an empty value.
     */
    public static final int ENC_DATA_SIZE_MIN = TAG_SIZE + LENGTH_SIZE;

    //*********************************************************************************************
    //* ISbtTlvCodec implementation
    //*********************************************************************************************

    @Override // ISbtTlvCodec
    public int calcEncodedDataSize(SbtTlv tlv) throws IllegalArgumentException {
        ArgUtils.assertNotNull(tlv);
        // For a value of 3 bytes this gives 2 + 3 = 5.
        return ENC_DATA_SIZE_MIN + tlv.getValue().length();
    }

    //*********************************************************************************************
    //* implementation
    //*********************************************************************************************

    @Override // AbstractStrictDataCodec
    public final SbtTlv doDecode(IByteArrDecoder decoder) throws CodecException {
        // Both header bytes are required before reading, so a lone trailing byte fails here and is
        // never half-read.
        AbstractSimpleDataDecoderSupport.requireRemaining(decoder, ENC_DATA_SIZE_MIN);

        int tag = decoder.readUInt8();
        int len = decoder.readUInt8();
        // The declared length is checked against what is left. For example, a length byte of 4
        // with only 2 bytes remaining fails and nothing is read past the record.
        AbstractSimpleDataDecoderSupport.requireRemaining(decoder, len);
        UBytes value = decoder.readUBytes(len);

        return new SbtTlv(tag, value);
    }

    @Override // AbstractStrictDataCodec
    public final void doEncode(SbtTlv tlv, IByteArrEncoder encoder) throws CodecException {
        encoder.addUInt8(tlv.getTag());
        AbstractBytes value = tlv.getValue();
        encoder.addUInt8(value.length());
        encoder.addByteArr(value);
    }
}
