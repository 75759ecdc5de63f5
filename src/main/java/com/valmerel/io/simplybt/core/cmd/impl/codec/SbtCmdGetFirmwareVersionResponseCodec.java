/*
 * Maps a firmware-version response to and from exactly 8 bytes of US-ASCII text, wrapped in
 * SbtDeviceFirmwareInfo. The constructor passes that size to the fixed-size base codec.
 */
package com.valmerel.io.simplybt.core.cmd.impl.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFirmwareInfo;

import java.nio.charset.Charset;

public class SbtCmdGetFirmwareVersionResponseCodec
    extends AbstractFixedSizeDataCodec<SbtDeviceFirmwareInfo> {

  public static final int ENC_DATA_SIZE = 8;

  public static final Charset CHARSET = Charset.forName("US-ASCII");

  public SbtCmdGetFirmwareVersionResponseCodec() {
    super(ENC_DATA_SIZE);
  }

  @Override
  public final SbtDeviceFirmwareInfo doDecode(IByteArrDecoder decoder) {
    // Reads all 8 bytes as text. No padding is stripped here.
    final String firmwareVersion = decoder.readString(ENC_DATA_SIZE, CHARSET);

    return new SbtDeviceFirmwareInfo(firmwareVersion);
  }

  @Override
  public final void doEncode(SbtDeviceFirmwareInfo fwInfo, IByteArrEncoder encoder) {

    // Writes the string's ASCII bytes without padding or truncation, so only an 8-character value
    // produces the 8 bytes the decoder expects.
    encoder.addString(fwInfo.getValue(), CHARSET);
  }

}
