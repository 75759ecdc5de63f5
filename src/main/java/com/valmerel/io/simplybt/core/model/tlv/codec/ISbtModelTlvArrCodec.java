/*
 * Combines the TLV-array encoder and decoder roles for a model type, mapping each model to an
 * array of TLVs.
 */
package com.valmerel.io.simplybt.core.model.tlv.codec;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

public interface ISbtModelTlvArrCodec<M> extends ISbtModelTlvArrEncoder<M>, ISbtModelTlvArrDecoder<M>, ISimpleCodec<M, SbtTlv[]>
{
}
