/*
 * Reads and writes a template type as one unsigned byte, the value under tag 1 in template user
 * data. The fixed size of one is handed to the base codec.
 */
package com.valmerel.io.simplybt.core.model.fingerprint.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateType;

public final class SbtFpTemplateTypeCodec extends AbstractFixedSizeDataCodec<SbtFpTemplateType> {

  public static final int ENC_DATA_SIZE = 1;

  public SbtFpTemplateTypeCodec() {
    super(ENC_DATA_SIZE);
  }

  @Override
  public final SbtFpTemplateType doDecode(IByteArrDecoder decoder) {
    // The byte is read as 0 to 255 and passed unchanged to the type.
    int v = decoder.readUInt8();
    return new SbtFpTemplateType(v);
  }

  @Override
  public final void doEncode(SbtFpTemplateType input, IByteArrEncoder encoder) {
    int v = input.getValue();
    encoder.addUInt8(v);
  }
}
