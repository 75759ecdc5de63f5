/*
 * Converts a configuration TLV read response to and from bytes. The layout is a 16-bit entry
 * count, then a 16-bit remaining value, then TLV entries filling the rest of the buffer. Decoding
 * hands the TLV bytes to the injected array codec and checks that the number of entries it returns
 * equals the header count. Encoding derives the header count from the entry array and appends the
 * array codec's output.
 */
package com.valmerel.io.simplybt.core.cmd.impl.codec;

import lombok.SneakyThrows;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodec;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.simplybt.core.common.SbtCommonCodecConstants;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgReadTlvResponse;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtTlvArrayCodec;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvArrayCodec;

public class SbtCmdCfgTlvReadResponseCodec extends AbstractSimpleDataCodec<SbtCfgReadTlvResponse> {

  /**
   * Size of the two 16-bit header fields. A shorter buffer is rejected before any field is read.
   */
  public static final int MIN_ENC_DATA_SIZE = 4;

  public static final EByteOrder BYTE_ORDER = SbtCommonCodecConstants.DEFAULT_BYTE_ORDER;

  /**
   * Fixed at construction and used by both directions, so the TLV byte format always comes from
   * this one codec.
   */
  public final ISbtTlvArrayCodec tlvArrayCodec;

  public SbtCmdCfgTlvReadResponseCodec() {
    this(new SbtTlvArrayCodec());
  }

  public SbtCmdCfgTlvReadResponseCodec(final ISbtTlvArrayCodec tlvArrayCodec)
      throws IllegalArgumentException {
    ArgUtils.assertNotNull(tlvArrayCodec);
    this.tlvArrayCodec = tlvArrayCodec;
  }

  @Override
  @SneakyThrows
  public final SbtCfgReadTlvResponse doDecode(IByteArrDecoder decoder) {
    AbstractSimpleDataDecoderSupport.requireRemaining(decoder, MIN_ENC_DATA_SIZE);

    final int numOfEntries = decoder.readUInt16(BYTE_ORDER);
    // Passed to the response unchanged. It is never compared with the buffer length.
    final int remaining = decoder.readUInt16(BYTE_ORDER);

    final SbtTlv[] decTlv;
    // With nothing after the header, the array codec is not called and the result is empty, so the
    // header count must then be 0.
    if (decoder.getRemaining() == 0) {
      decTlv = new SbtTlv[0];
    } else {
      final byte[] tlvBytes = decoder.readByteArr(decoder.getRemaining());

      decTlv = this.tlvArrayCodec.decode(tlvBytes);
    }

    // Example: a header count of 3 with TLV bytes decoding to 2 entries raises
    // InvalidInputException. @SneakyThrows lets such exceptions leave doDecode without being
    // declared.
    if (decTlv.length != numOfEntries) {
      throw new InvalidInputException("number of sent entries mismatch - exp: "
          + numOfEntries + ", got: " + decTlv.length);
    }

    return new SbtCfgReadTlvResponse(decTlv, remaining);
  }

  @Override
  @SneakyThrows
  public final void doEncode(SbtCfgReadTlvResponse response, IByteArrEncoder encoder) {

    // The count comes from the array length, so a response encoded here passes the decoder's count
    // check whenever the array codec round-trips.
    encoder.addUInt16(response.getTlvEntries().length, BYTE_ORDER);

    encoder.addUInt16(response.getRemaining(), BYTE_ORDER);
    encoder.addByteArr(this.tlvArrayCodec.encode(response.getTlvEntries()));
  }

}
