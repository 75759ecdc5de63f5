/*
 * Reads and writes a template quality as one unsigned byte, used for the quality sub-TLV of
 * enrollment notifications. Template info parsing reads the same byte inline instead of going
 * through this codec.
 */
package com.valmerel.io.simplybt.core.model.fingerprint.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateQuality;

public final class SbtFpTemplateQualityCodec extends AbstractFixedSizeDataCodec<SbtFpTemplateQuality> {

  public static final int ENC_DATA_SIZE = 1;

  public SbtFpTemplateQualityCodec() {
    super(ENC_DATA_SIZE);
  }

  @Override
  public final SbtFpTemplateQuality doDecode(IByteArrDecoder decoder) {
    int v = decoder.readUInt8();
    return new SbtFpTemplateQuality(v);
  }

  @Override
  public final void doEncode(SbtFpTemplateQuality input, IByteArrEncoder encoder) {
    int v = input.getValue();
    encoder.addUInt8(v);
  }
}
