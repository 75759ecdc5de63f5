package com.valmerel.io.simplybt.core.model.tlv.codec;

import com.valmerel.iclc.io.codec.ISimpleDecoder;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

/**
 * Decodes a model object from an array of SBT TLVs.
 */
public interface ISbtModelTlvArrDecoder<M> extends ISimpleDecoder<M, SbtTlv[]>
{
}
