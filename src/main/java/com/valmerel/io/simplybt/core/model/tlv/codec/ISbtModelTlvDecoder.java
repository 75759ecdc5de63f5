package com.valmerel.io.simplybt.core.model.tlv.codec;

import com.valmerel.iclc.io.codec.ISimpleDecoder;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

/**
 * Decodes a model object from one SBT TLV; canDecode tells whether the TLV's tag is one it reads.
 */
public interface ISbtModelTlvDecoder<M> extends ISimpleDecoder<M, SbtTlv>
{
    boolean canDecode(SbtTlv src) throws IllegalArgumentException;
}
