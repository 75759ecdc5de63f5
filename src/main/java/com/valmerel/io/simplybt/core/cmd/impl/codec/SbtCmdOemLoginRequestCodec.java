/*
 * Encodes an OEM login password as a one-byte length followed by that many bytes. Decoding
 * confirms each part is present before reading it. Any RuntimeException from building
 * SbtOemLoginPwd becomes an InvalidInputException.
 */
package com.valmerel.io.simplybt.core.cmd.impl.codec;

import lombok.SneakyThrows;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodec;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.model.login.SbtOemLoginPwd;

public class SbtCmdOemLoginRequestCodec extends AbstractSimpleDataCodec<SbtOemLoginPwd> {

  @Override
  @SneakyThrows
  public final SbtOemLoginPwd doDecode(IByteArrDecoder decoder) {
    AbstractSimpleDataDecoderSupport.requireRemaining(decoder, 1);
    // Read unsigned, so the length ranges from 0 to 255.
    final int pwdLen = decoder.readUInt8();

    AbstractSimpleDataDecoderSupport.requireRemaining(decoder, pwdLen);
    final byte[] pwdData = decoder.readByteArr(pwdLen);

    // If the password constructor rejects the data, the failure is reported as a codec input error
    // and does not escape as an unchecked exception.
    try {
      return new SbtOemLoginPwd(UBytes.createUnsafe(pwdData));
    } catch (RuntimeException e) {
      throw new InvalidInputException(e);
    }
  }

  @Override
  public final void doEncode(SbtOemLoginPwd pwd, IByteArrEncoder encoder) {
    final AbstractBytes data = pwd.getData();

    // The single length byte limits an encodable password to 255 bytes.
    encoder.addUInt8(data.length());
    encoder.addByteArr(data);
  }

}
