package com.valmerel.io.simplybt.core.model.tlv.codec;

import com.valmerel.iclc.io.codec.IStrictDataCodec;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

/**
 * Codec of one SBT TLV (tag byte, length byte, value).
 */
public interface ISbtTlvCodec extends IStrictDataCodec<SbtTlv>
{
    int calcEncodedDataSize(SbtTlv tlv) throws IllegalArgumentException;
}
