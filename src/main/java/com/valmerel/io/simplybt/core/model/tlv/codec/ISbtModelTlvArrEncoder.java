package com.valmerel.io.simplybt.core.model.tlv.codec;

import com.valmerel.iclc.io.codec.ISimpleEncoder;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

/**
 * Encodes a model object into an array of SBT TLVs.
 */
public interface ISbtModelTlvArrEncoder<M> extends ISimpleEncoder<M, SbtTlv[]>
{
}
