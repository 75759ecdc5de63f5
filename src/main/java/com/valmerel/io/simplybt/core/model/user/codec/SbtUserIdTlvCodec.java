/*
 * Converts a user ID to and from a TLV whose tag selects the user type and whose value is a TLV
 * array of sub-elements: an optional sub-type under tag 0 and the UUID under tag 1. encode maps
 * the type's numeric value to a group tag, builds the sub-elements with encodeElements and
 * serializes them with tlvArrayCodec. decode maps the tag back with typeFromTag, fills a
 * SbtUserId.Builder through decodeElements and builds the result. canDecode reuses typeFromTag, so
 * the tags it accepts are the same ones decode accepts. Group tags and element tags share the
 * numbers 0 and 1 but sit at different nesting levels.
 */
package com.valmerel.io.simplybt.core.model.user.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodecSupport;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvCodec;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvArrayCodec;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserSubType;
import com.valmerel.io.simplybt.core.model.user.SbtUserType;
import com.valmerel.io.simplybt.core.model.user.SbtUserUuid;

public class SbtUserIdTlvCodec extends AbstractSimpleDataCodecSupport implements ISbtModelTlvCodec<SbtUserId>
{

   /** Tag for basic element user sub-type data object. */
   public static final int TAG_SUB_TYPE = 0;
   /** Tag for basic element user UUID data object. */
   public static final int TAG_UUID = 1;

   /** Tag for type specific element user ID TLV data object: RFID. */
   public static final int GID_TAG_RFID = 0;
   /** Tag for type specific element user ID TLV data object: bluetooth. */
   public static final int GID_TAG_BLUETOOTH = 1;
   /** Tag for type specific element user ID TLV data object: PIN. */
   public static final int GID_TAG_PIN = 2;
   /** Tag for type specific element user ID TLV data object: invitation. */
   public static final int GID_TAG_INVITATION = 3;
   /** Tag for type specific element user ID TLV data object: fingerprint. */
   public static final int GID_TAG_FINGERPRINT = 4;
   /** Tag for type specific element user ID TLV data object: account. */
   public static final int GID_TAG_ACCOUNT = 5;

   /**
    * Both codecs are created once per instance and reused for every call.
    */
   public final SbtTlvArrayCodec tlvArrayCodec;
   public final SbtUserSubTypeCodec subTypeCodec;

   public SbtUserIdTlvCodec()
   {
      this.tlvArrayCodec = new SbtTlvArrayCodec();
      this.subTypeCodec = new SbtUserSubTypeCodec();
   }

   @Override
   public boolean canDecode(SbtTlv src) throws IllegalArgumentException
   {
      ArgUtils.assertNotNull(src);

      // typeFromTag signals an unknown tag by throwing, so the exception is caught here and turned
      // into false; tags 0 to 5 return true.
      try
      {
         typeFromTag(src.getTag());
         return true;
      }
      catch (InvalidInputException e)
      {
         return false;
      }
   }

   @Override
   public SbtUserId decode(SbtTlv src) throws IllegalArgumentException, CodecException
   {
      ArgUtils.assertNotNull(src);

      // This call sits outside the try block, so an unsupported tag escapes as typeFromTag's
      // InvalidInputException without the "invalid value" wrapping.
      final SbtUserType userType = typeFromTag(src.getTag());

      final SbtUserId.Builder b = new SbtUserId.Builder();
      b.setType(userType);

      try
      {
         decodeElements(src.getValue(), b);
         return b.build();
      }
      catch (CodecException | IllegalStateException e)
      {
         // CodecException and IllegalStateException raised while decoding the elements or building
         // are rethrown as InvalidInputException, with the cause kept.
         throw new InvalidInputException("invalid value - " + e, e);
      }
   }

   @Override
   public SbtTlv encode(SbtUserId src) throws IllegalArgumentException, CodecException
   {
      ArgUtils.assertNotNull(src);

      final int tag;
      try
      {
         final SbtUserType userType = src.getType();
         // Each type value from 0 to 5 maps to the group tag of the same number, for example 4 to
         // GID_TAG_FINGERPRINT; any other value throws.
         switch (userType.getValue())
         {
            case 0:
            {
               tag = GID_TAG_RFID;
               break;
            }
            case 1:
            {
               tag = GID_TAG_BLUETOOTH;
               break;
            }
            case 2:
            {
               tag = GID_TAG_PIN;
               break;
            }
            case 3:
            {
               tag = GID_TAG_INVITATION;
               break;
            }
            case 4:
            {
               tag = GID_TAG_FINGERPRINT;
               break;
            }
            case 5:
            {
               tag = GID_TAG_ACCOUNT;
               break;
            }
            default:
            {
               throw new InvalidInputException("unsupported user ID type: " + userType);
            }
         }

         final SbtTlv[] tlvArr = encodeElements(src);
         final UBytes tlvArrData = UBytes.create(this.tlvArrayCodec.encode(tlvArr));
         return new SbtTlv(tag, tlvArrData);
      }
      catch (RuntimeException e)
      {
         // Runtime failures from the getters or the nested encoders are wrapped in CodecException.
         throw new CodecException("internal encoding error", e);
      }
   }

   /**
    * Inverse of the switch in encode: for example, tag 4 yields FINGERPRINT, while tag 6 throws
    * with the message "unsupported tag: 6".
    */
   public final SbtUserType typeFromTag(int tag) throws InvalidInputException
   {
      final SbtUserType userType;

      switch (tag)
      {
         case GID_TAG_RFID:
         {
            userType = SbtUserType.RFID;
            break;
         }
         case GID_TAG_BLUETOOTH:
         {
            userType = SbtUserType.BLUETOOTH;
            break;
         }
         case GID_TAG_PIN:
         {
            userType = SbtUserType.PIN;
            break;
         }
         case GID_TAG_INVITATION:
         {
            userType = SbtUserType.INVITATION;
            break;
         }
         case GID_TAG_FINGERPRINT:
         {
            userType = SbtUserType.FINGERPRINT;
            break;
         }
         case GID_TAG_ACCOUNT:
         {
            userType = SbtUserType.ACCOUNT;
            break;
         }
         default:
         {
            throw new InvalidInputException("unsupported tag: " + tag);
         }
      }

      return userType;
   }

   /**
    * Elements with other tags are skipped, a repeated tag calls its setter again, and no element
    * is checked for presence here.
    */
   public final void decodeElements(UBytes src, SbtUserId.Builder b) throws CodecException
   {
      SbtTlv[] tlvElements = this.tlvArrayCodec.decode(src);
      for (int i = 0; i < tlvElements.length; i++)
      {
         SbtTlv curTlv = tlvElements[i];
         try
         {
            switch (curTlv.getTag())
            {
               case TAG_SUB_TYPE:
               {
                  b.setSubType(this.subTypeCodec.decode(curTlv.getValue()));
                  break;
               }
               case TAG_UUID:
               {
                  b.setUuid(new SbtUserUuid(curTlv.getValue()));
                  break;
               }
            }
         }
         catch (CodecException | RuntimeException e)
         {
            // Wrapping each element's failure adds its tag and array index to the message.
            throw new InvalidInputException("failed to decode element" +
                  ", tag: " + HexStringUtils.uint8ToHexString(curTlv.getTag()) +
                  ", index: " + i, e);
         }
      }
   }

   /**
    * The result has one or two elements: the UUID always, preceded by the sub-type element when
    * the ID has one.
    */
   public final SbtTlv[] encodeElements(SbtUserId src) throws CodecException
   {
      final SbtTlv idTlv = new SbtTlv(TAG_UUID, src.getUuid().getData());

      final SbtTlv[] retTlvArr;

      if (src.hasSubType())
      {
         final SbtUserSubType sbtUserSubType = src.getSubType();
         // The sub-type is encoded with the same subTypeCodec that decodeElements uses for tag 0.
         final UBytes subTypeEncData = UBytes.createUnsafe(this.subTypeCodec.encode(sbtUserSubType));
         retTlvArr = new SbtTlv[]{
               new SbtTlv(TAG_SUB_TYPE, subTypeEncData),
               idTlv
         };
      }
      else
      {
         retTlvArr = new SbtTlv[]{
               idTlv
         };
      }

      return retTlvArr;
   }
}
