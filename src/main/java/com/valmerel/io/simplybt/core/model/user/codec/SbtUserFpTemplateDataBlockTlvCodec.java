/*
 * Converts a user's fingerprint template data block to and from a TLV tagged 0x1A. Its value is
 * itself a TLV array of two elements: tag 0x01 holds the user UUID bytes, and tag 0x0A holds a
 * further nested TLV array produced by SbtFpTemplateDataBlockTlvCodec. encode builds the innermost
 * array first, serializes it into the 0x0A element, and then serializes both elements into the
 * outer value. decodeDataBlock undoes the nesting, requires both elements and rebuilds the user ID
 * with type FINGERPRINT, since only the UUID is carried. Runtime failures while encoding surface
 * as CodecException, and decoding failures surface as InvalidInputException.
 */
package com.valmerel.io.simplybt.core.model.user.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodecSupport;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateDataBlock;
import com.valmerel.io.simplybt.core.model.fingerprint.codec.SbtFpTemplateDataBlockTlvCodec;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvCodec;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvArrayCodec;
import com.valmerel.io.simplybt.core.model.user.SbtUserFpTemplateDataBlock;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;
import com.valmerel.io.simplybt.core.model.user.SbtUserUuid;

public class SbtUserFpTemplateDataBlockTlvCodec
      extends AbstractSimpleDataCodecSupport
      implements ISbtModelTlvCodec<SbtUserFpTemplateDataBlock>
{

   /** Tag user UUID TLV elements. */
   protected static final int TAG_ASSOC_KEY = 0x01;
   /** Tag fingerprint template data block elements. */
   public static final int TAG_FP_TEMPLATE_DATA_BLOCK = 0x0A;

   /** Tag user fingerprint template data block TLV elements. */
   public static final int GID_TAG_ASSOCIATION = 0x1A;

   /**
    * One TLV array codec serves both nesting levels: the outer element list and the template
    * block's own array.
    */
   public final SbtTlvArrayCodec tlvArrayCodec;
   public final SbtFpTemplateDataBlockTlvCodec fpTemplateDataBlockTlvCodec;

   public SbtUserFpTemplateDataBlockTlvCodec()
   {
      this.tlvArrayCodec = new SbtTlvArrayCodec();
      this.fpTemplateDataBlockTlvCodec = new SbtFpTemplateDataBlockTlvCodec();
   }

   @Override
   public boolean canDecode(SbtTlv src) throws IllegalArgumentException
   {
      ArgUtils.assertNotNull(src);
      // Only the tag is checked; the value is not parsed until decode.
      return GID_TAG_ASSOCIATION == src.getTag();
   }

   @Override
   public SbtUserFpTemplateDataBlock decode(SbtTlv src) throws IllegalArgumentException, CodecException
   {
      ArgUtils.assertNotNull(src);

      if (src.getTag() != GID_TAG_ASSOCIATION)
      {
         throw new InvalidInputException("unsupported tag: " + HexStringUtils.uint8ToHexString(src.getTag()));
      }

      try
      {
         // CodecException and IllegalStateException from decoding are rethrown as
         // InvalidInputException, with the original kept as the cause.
         return decodeDataBlock(src.getValue());
      }
      catch (CodecException | IllegalStateException e)
      {
         throw new InvalidInputException("invalid value - " + e, e);
      }
   }

   @Override
   public SbtTlv encode(SbtUserFpTemplateDataBlock src) throws IllegalArgumentException, CodecException
   {
      ArgUtils.assertNotNull(src);

      SbtTlv[] tlvArr;
      SbtTlv idTlv;
      try
      {
         final SbtUserId userId = src.getUserId();

         // Only the UUID of the user ID is written; its type and any sub-type are not, and
         // decoding restores the type as FINGERPRINT.
         idTlv = new SbtTlv(TAG_ASSOC_KEY, userId.getUuid().getData());

         final SbtFpTemplateDataBlock fpTemplateDataBlock = src.getFpTemplateDataBlock();
         tlvArr = fpTemplateDataBlockTlvCodec.encode(fpTemplateDataBlock);
      }
      catch (RuntimeException e)
      {
         throw new CodecException("internal encoding error", e);
      }


      try
      {
         final UBytes tlvArrDataBlock = UBytes.createUnsafe(this.tlvArrayCodec.encode(tlvArr));

         // The UUID element is written first, though decoding accepts the two elements in any
         // order.
         final SbtTlv[] tlvElements = new SbtTlv[]{
               idTlv,
               new SbtTlv(TAG_FP_TEMPLATE_DATA_BLOCK, tlvArrDataBlock)
         };

         final UBytes tlvArrData = UBytes.create(this.tlvArrayCodec.encode(tlvElements));

         return new SbtTlv(GID_TAG_ASSOCIATION, tlvArrData);
      }
      catch (RuntimeException e)
      {
         throw new CodecException("internal encoding error", e);
      }
   }


   public final SbtUserFpTemplateDataBlock decodeDataBlock(UBytes src) throws CodecException
   {
      SbtUserUuid uuid = null;
      SbtFpTemplateDataBlock fpTemplateDataBlock = null;

      final SbtTlv[] tlvElements = tlvArrayCodec.decode(src);
      SbtTlv curTlv;
      // Unknown tags are skipped, and a repeated tag overwrites the value taken from an earlier
      // element.
      for (int i = 0; i < tlvElements.length; i++)
      {
         curTlv = tlvElements[i];
         try
         {
            switch (curTlv.getTag())
            {
               case TAG_ASSOC_KEY:
               {
                  uuid = new SbtUserUuid(curTlv.getValue());
                  break;
               }
               case TAG_FP_TEMPLATE_DATA_BLOCK:
               {
                  // The 0x0A value is parsed as a second TLV array before the template codec sees
                  // it.
                  final SbtTlv[] tlvElements1 = this.tlvArrayCodec.decode(curTlv.getValue());
                  fpTemplateDataBlock = fpTemplateDataBlockTlvCodec.decode(tlvElements1);
                  break;
               }
            }
         }
         catch (CodecException | RuntimeException e)
         {
            // The message carries the failing element's tag and its index within the array, and
            // the cause is chained.
            throw new InvalidInputException("failed to decode element" +
                  ", tag: " + HexStringUtils.uint8ToHexString(curTlv.getTag()) +
                  ", index: " + i, e);
         }
      }

      if (uuid == null)
      {
         final StringBuilder sb = new StringBuilder();
         throw new InvalidInputException(sb.append("mandatory sub-TLV missing: ").append(TAG_ASSOC_KEY).toString());
      }

      if (fpTemplateDataBlock == null)
      {
         final StringBuilder sb = new StringBuilder();
         // The tag is appended in decimal, so a missing block element reports 10 rather than 0x0A.
         throw new InvalidInputException(sb.append("mandatory sub-TLV missing: ").append(TAG_FP_TEMPLATE_DATA_BLOCK).toString());
      }

      // No sub-type is set, because the encoded form has no element for one.
      final SbtUserId userId = new SbtUserId.Builder()
            .setType(SbtUserType.FINGERPRINT)
            .setUuid(uuid)
            .build();

      return new SbtUserFpTemplateDataBlock(userId, fpTemplateDataBlock);
   }
}
