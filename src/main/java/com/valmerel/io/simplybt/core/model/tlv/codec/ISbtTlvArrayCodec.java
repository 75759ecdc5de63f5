/*
 * Encodes and decodes arrays of TLVs as byte data, and can also report an array's encoded size
 * before it is encoded.
 */
package com.valmerel.io.simplybt.core.model.tlv.codec;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

public interface ISbtTlvArrayCodec extends ISimpleDataCodec<SbtTlv[]>
{
    int calcEncodedDataSize(final SbtTlv[] src) throws IllegalArgumentException;
}
