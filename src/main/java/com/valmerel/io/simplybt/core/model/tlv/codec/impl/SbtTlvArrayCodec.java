/*
 * Encodes an array of TLVs as their back-to-back SbtTlvCodec encodings, with no count or outer
 * length, and decodes such a byte run back into an array. Decoding reads element after element
 * until the input is exhausted, so the element count comes only from the byte length. Both
 * directions hand per-element work to the shared tlvCodec and report failures with the element's
 * index. An empty array encodes to no bytes, and no bytes decode to an empty array.
 */
package com.valmerel.io.simplybt.core.model.tlv.codec.impl;

import app.text.StringOps;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodec;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtTlvArrayCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * Coder/decoder for array of sbt tag-length-value structures.
 *
 */
public class SbtTlvArrayCodec
    extends AbstractSimpleDataCodec<SbtTlv[]>
    implements ISbtTlvArrayCodec {

    //*********************************************************************************************
    //* members
    //*********************************************************************************************

    public final SbtTlvCodec tlvCodec = new SbtTlvCodec();

    //*********************************************************************************************
    //* ISbtTlvArrayCodec implementation
    //*********************************************************************************************

    @Override // ISbtTlvArrayCodec
    public int calcEncodedDataSize(SbtTlv[] tlvArr) throws IllegalArgumentException {
        ArgUtils.assertNotNull(tlvArr);
        int total = 0;
        for(int i = 0; i < tlvArr.length; i++) {
            // The sum matches what doEncode writes; for example, two TLVs with 1 and 3 value bytes
            // need (2+1)+(2+3) = 8 bytes.
            total += tlvCodec.calcEncodedDataSize(tlvArr[i]);
        }
        return total;
    }

    //*********************************************************************************************
    //* implementation
    //*********************************************************************************************

    @Override // AbstractSimpleDataCodec
    public SbtTlv[] doDecode(IByteArrDecoder decoder) throws CodecException {
        List<SbtTlv> tlvList = new ArrayList<>();
        while(decoder.getRemaining() > 0) {
            try {
                SbtTlv tlv = tlvCodec.doDecode(decoder);
                tlvList.add(tlv);
            }
            catch (CodecException | RuntimeException e) {
                // The index is the count of elements already decoded, which is the position of the
                // failing one. A truncated last element fails this way too.
                throw new InvalidInputException("invalid element - index: " + tlvList.size(), e);
            }
        }
        return tlvList.toArray(new SbtTlv[tlvList.size()]);
    }

    @Override // AbstractSimpleDataCodec
    public void doEncode(SbtTlv[] tlvArr, IByteArrEncoder encoder) throws CodecException {
        if (tlvArr.length == 0) { return; }

        for (int i = 0; i < tlvArr.length; i++) {
            SbtTlv tlv = tlvArr[i];
            if (tlv == null) {
                // Null elements are rejected outside the try, so this error is not rewrapped by
                // the catches below.
                throw new InvalidInputException(StringOps.appendInt("'null' elemement at index: ", i));
            }
            // Runtime errors are reported as internal faults and CodecExceptions as bad input,
            // each tagged with the element index.
            try {
                tlvCodec.doEncode(tlv, encoder);
            }
            catch (RuntimeException e) {
                throw new CodecException(StringOps.appendInt("internal encoding error, index: ", i), e);
            }
            catch (CodecException e) {
                throw new InvalidInputException(StringOps.appendInt("failed to encode element, index: ", i), e);
            }
        }
    }
}
