/*
 * Encodes a firmware-update data block as a 16-bit index, a 16-bit data length and then that many
 * data bytes, all in the default codec byte order. Decoding reads the header and confirms the
 * declared length is still available before reading the data.
 */
package com.valmerel.io.simplybt.core.cmd.impl.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.io.codec.impl.AbstractStrictDataCodec;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwUpdateDataBlock;

public class SbtCmdDataDownloadRequestCodec
    extends AbstractStrictDataCodec<SbtDeviceFwUpdateDataBlock> {

  public static final int MIN_ENC_DATA_SIZE = 4;

  public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;

  @Override
  public final SbtDeviceFwUpdateDataBlock doDecode(IByteArrDecoder decoder) {
    AbstractSimpleDataDecoderSupport.requireRemaining(decoder, MIN_ENC_DATA_SIZE);

    final int index = decoder.readUInt16(BYTE_ORDER);
    final int dataLen = decoder.readUInt16(BYTE_ORDER);
    // Example: a header declaring 10 data bytes when only 6 remain fails here instead of reading
    // past the end.
    AbstractSimpleDataDecoderSupport.requireRemaining(decoder, dataLen);
    final UBytes data = decoder.readUBytes(dataLen);

    return new SbtDeviceFwUpdateDataBlock(index, data);
  }

  @Override
  public final void doEncode(SbtDeviceFwUpdateDataBlock fwUpdateDataBlock, IByteArrEncoder encoder) {
    encoder.addUInt16(fwUpdateDataBlock.getIndex(), BYTE_ORDER);

    final AbstractBytes data = fwUpdateDataBlock.getData();
    // The length field holds only 0 to 65535, which caps the data one block can describe.
    encoder.addUInt16(data.length(), BYTE_ORDER);
    encoder.addByteArr(data);
  }

}
