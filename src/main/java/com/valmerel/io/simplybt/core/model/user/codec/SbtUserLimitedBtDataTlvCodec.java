/*
 * Converts limited Bluetooth user data to and from a TLV tagged 0x11 whose value is a TLV array of
 * basic elements: user options under tag 3, the extra PIN as 7-byte BCD under tag 5, and extra PIN
 * options as one byte under tag 7. encodeElements always writes the options and adds the other two
 * only when present. decodeElements reads the elements in any order, passes each known tag to its
 * codec and sets the result on a SbtUserLimitedBtData.Builder, which decode then builds. Runtime
 * encoding failures become CodecException, and decoding failures become InvalidInputException.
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
import com.valmerel.io.simplybt.core.model.user.SbtUserLimitedBtData;
import com.valmerel.io.simplybt.core.model.user.SbtUserOptions;

import java.util.ArrayList;
import java.util.List;

public class SbtUserLimitedBtDataTlvCodec
      extends AbstractSimpleDataCodecSupport
      implements ISbtModelTlvCodec<SbtUserLimitedBtData>
{
   /** Tag for basic element BT user options data object. */
   public static final int TAG_OPTIONS = 3;
   /** Tag for basic element extra PIN data object. */
   public static final int TAG_EXTRA_PIN = 5;
   /** Tag for basic element extra PIN options data object. */
   public static final int TAG_EXTRA_PIN_OPTIONS = 7;

   /** Tag for limited BT user data TLV data object. */
   public static final int GID_TAG_BT_DATA = 0x11;

   /**
    * There is one codec per element type, created in the constructor and reused across calls.
    */
   public final SbtTlvArrayCodec tlvArrayCodec;
   public final SbtUserExtraPinBcdCodec extraPinBcdCodec;
   public final SbtUserExtraPinOptionsCodec extraPinOptionsCodec;
   public final SbtUserOptionsCodec optionsCodec;

   public SbtUserLimitedBtDataTlvCodec()
   {
      this.tlvArrayCodec = new SbtTlvArrayCodec();
      this.extraPinBcdCodec = new SbtUserExtraPinBcdCodec();
      this.extraPinOptionsCodec = new SbtUserExtraPinOptionsCodec();
      this.optionsCodec = new SbtUserOptionsCodec();
   }

   @Override
   public boolean canDecode(SbtTlv src) throws IllegalArgumentException
   {
      ArgUtils.assertNotNull(src);
      // Only the tag is compared; the value is parsed in decode.
      return GID_TAG_BT_DATA == src.getTag();
   }

   @Override
   public SbtUserLimitedBtData decode(SbtTlv src) throws IllegalArgumentException, CodecException
   {
      ArgUtils.assertNotNull(src);

      // decode repeats the tag check from canDecode, so it also rejects a TLV passed in without
      // that check.
      if (src.getTag() != GID_TAG_BT_DATA)
      {
         throw new InvalidInputException("invalid tag: " + HexStringUtils.uint8ToHexString(src.getTag()));
      }

      final SbtUserLimitedBtData.Builder b = new SbtUserLimitedBtData.Builder();

      try
      {
         decodeElements(src.getValue(), b);
         return b.build();
      }
      catch (CodecException | IllegalStateException e)
      {
         // CodecException and IllegalStateException from element decoding or build are rethrown as
         // InvalidInputException, with the cause kept.
         throw new InvalidInputException("invalid value - " + e, e);
      }
   }

   @Override
   public SbtTlv encode(SbtUserLimitedBtData src) throws IllegalArgumentException, CodecException
   {
      ArgUtils.assertNotNull(src);

      try
      {
         final SbtTlv[] tlvArr = encodeElements(src);
         final UBytes tlvArrData = UBytes.create(this.tlvArrayCodec.encode(tlvArr));
         return new SbtTlv(GID_TAG_BT_DATA, tlvArrData);
      }
      catch (RuntimeException e)
      {
         throw new CodecException("internal encoding error", e);
      }
   }

   public final void decodeElements(UBytes src, SbtUserLimitedBtData.Builder b) throws CodecException
   {
      // Elements with unknown tags are ignored, and an element that is absent leaves its builder
      // setter uncalled.
      SbtTlv[] tlvElements = this.tlvArrayCodec.decode(src);
      for (int i = 0; i < tlvElements.length; i++)
      {
         SbtTlv curTlv = tlvElements[i];

         try
         {
            switch (curTlv.getTag())
            {
               case TAG_OPTIONS:
               {
                  final SbtUserOptions loginOptions = optionsCodec.decode(curTlv.getValue());
                  b.setOptions(loginOptions);
                  break;
               }
               case TAG_EXTRA_PIN:
               {
                  // A zero-length value decodes to the empty PIN; a non-empty value shorter than 7
                  // bytes fails with IncompleteInputDataException, which the catch below wraps
                  // with the tag and index.
                  b.setExtraPin(extraPinBcdCodec.decode(curTlv.getValue()));
                  break;
               }
               case TAG_EXTRA_PIN_OPTIONS:
               {
                  b.setExtraPinOptions(extraPinOptionsCodec.decode(curTlv.getValue()));
                  break;
               }
            }
         }
         catch (CodecException | RuntimeException e)
         {
            throw new InvalidInputException("failed to decode element" +
                  ", tag: " + HexStringUtils.uint8ToHexString(curTlv.getTag()) +
                  ", index: " + i, e);
         }
      }
   }

   /**
    * Elements are added in the order options, extra PIN, extra PIN options, so the result holds
    * one to three elements.
    */
   public final SbtTlv[] encodeElements(SbtUserLimitedBtData src) throws CodecException
   {
      final List<SbtTlv> tlvList = new ArrayList<>();


      final SbtUserOptions loginOptions = src.getOptions();
      // Options are written unconditionally, with no presence check like the one the other two
      // elements have.
      tlvList.add(new SbtTlv(TAG_OPTIONS, UBytes.createUnsafe(this.optionsCodec.encode(loginOptions))));

      if (src.hasExtraPin())
      {
         // An empty PIN encodes to zero bytes, which decode maps back to the empty PIN.
         final UBytes extraPinEncData = UBytes.createUnsafe(this.extraPinBcdCodec.encode(src.getExtraPin()));
         tlvList.add(new SbtTlv(TAG_EXTRA_PIN, extraPinEncData));
      }

      if (src.hasExtraPinOptions())
      {
         final UBytes extraPinOptionsEncData = UBytes.createUnsafe(this.extraPinOptionsCodec.encode(src.getExtraPinOptions()));
         tlvList.add(new SbtTlv(TAG_EXTRA_PIN_OPTIONS, extraPinOptionsEncData));
      }

      return tlvList.toArray(new SbtTlv[tlvList.size()]);
   }
}
