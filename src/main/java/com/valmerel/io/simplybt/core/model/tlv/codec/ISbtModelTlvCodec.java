/*
 * Combines the single-TLV encoder and decoder roles, mapping each model value to exactly one TLV.
 */
package com.valmerel.io.simplybt.core.model.tlv.codec;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

public interface ISbtModelTlvCodec<M> extends ISbtModelTlvEncoder<M>, ISbtModelTlvDecoder<M>, ISimpleCodec<M, SbtTlv>
{
}
