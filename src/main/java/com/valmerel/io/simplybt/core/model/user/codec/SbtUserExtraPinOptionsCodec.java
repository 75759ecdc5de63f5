/*
 * Maps extra PIN options to and from exactly one unsigned byte, and passes that fixed size to the
 * AbstractFixedSizeDataCodec base in the constructor.
 */
package com.valmerel.io.simplybt.core.model.user.codec;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.impl.AbstractFixedSizeDataCodec;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPinOptions;

public final class SbtUserExtraPinOptionsCodec extends AbstractFixedSizeDataCodec<SbtUserExtraPinOptions>
{

   public static final int ENC_DATA_SIZE = 1;

   public SbtUserExtraPinOptionsCodec()
   {
      super(ENC_DATA_SIZE);
   }

   @Override
   public final SbtUserExtraPinOptions doDecode(IByteArrDecoder decoder)
   {
      // The byte is read unsigned, so the options constructor receives a value in the range 0 to
      // 255.
      final int _v = decoder.readUInt8();
      return new SbtUserExtraPinOptions(_v);
   }

   @Override
   public final void doEncode(SbtUserExtraPinOptions src, IByteArrEncoder encoder)
   {
      encoder.addUInt8(src.getValue());
   }
}
