/*
 * Reads and writes an enrollment status as a single unsigned byte, the value under the status
 * sub-TLV of an enrollment notification. The size of one is handed to the fixed-size base codec.
 */
package com.valmerel.io.simplybt.core.model.fingerprint.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpEnrollStatus;

public final class SbtFpEnrollStatusCodec extends AbstractFixedSizeDataCodec<SbtFpEnrollStatus> {

  public static final int ENC_DATA_SIZE = 1;

  public SbtFpEnrollStatusCodec() {
    super(ENC_DATA_SIZE);
  }

  @Override
  public final SbtFpEnrollStatus doDecode(IByteArrDecoder decoder) {
    // The byte is read as 0 to 255 and passed unchanged to the status.
    int v = decoder.readUInt8();
    return new SbtFpEnrollStatus(v);
  }

  @Override
  public final void doEncode(SbtFpEnrollStatus input, IByteArrEncoder encoder) {
    int v = input.getValue();
    encoder.addUInt8(v);
  }
}
