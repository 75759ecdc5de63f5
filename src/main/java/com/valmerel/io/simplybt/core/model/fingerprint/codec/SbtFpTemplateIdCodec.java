/*
 * Reads and writes a template ID as one unsigned byte; the data-block codec uses it for its ID
 * sub-TLV. The base codec is given a fixed size of one.
 */
package com.valmerel.io.simplybt.core.model.fingerprint.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateId;

public final class SbtFpTemplateIdCodec extends AbstractFixedSizeDataCodec<SbtFpTemplateId> {

  public static final int ENC_DATA_SIZE = 1;

  public SbtFpTemplateIdCodec() {
    super(ENC_DATA_SIZE);
  }

  @Override
  public final SbtFpTemplateId doDecode(IByteArrDecoder decoder) {
    // Any byte from 0 to 255 is accepted here; only IDs 1 and 2 map to info tags in the template
    // info codec.
    int templateId = decoder.readUInt8();
    return new SbtFpTemplateId(templateId);
  }

  @Override
  public final void doEncode(SbtFpTemplateId input, IByteArrEncoder encoder) {
    int v = input.getValue();
    encoder.addUInt8(v);
  }
}
