/*
 * Packs a PIN's digits into a fixed 7-byte BCD array, two digits per byte, and unpacks such arrays
 * back into a PIN. An empty PIN encodes to a zero-length array. Both decode overloads map
 * zero-length input back to EMPTY and pass anything else to fromBytes. fromBytes reads exactly the
 * first seven bytes, skipping leading 0xF nibbles and rejecting any 0xF nibble that follows a
 * digit.
 */
package com.valmerel.io.simplybt.core.model.user.codec;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.IncompleteInputDataException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;

import java.util.Arrays;

/**
 * SBT-specific PIN to byte array codec.
 *
 * <p>Converts a PIN to a 7-byte BCD array with each nibble representing a PIN digit; the digits
 * are right-aligned and the leading unused nibbles are padded with 0xF.</p>
 */
public final class SbtUserExtraPinBcdCodec implements ISimpleDataCodec<SbtUserExtraPin>
{

   /**
    * Size (bytes) of encoded non-empty data.
    */
   public static final int NON_EMPTY_ENC_DATA_SIZE = 7;

   /**
    * Padding byte value.
    */
   public static final byte PADDING_BYTE = (byte) 0xFF;
   /**
    * Padding nibble value.
    */
   private static final int PADDING_NIBBLE = 0x0F;

   /**
    * Example: "123" gives src_len 3, work_len 1 and dst_offset 6; the odd branch writes 0xF1 into
    * byte 5, the loop writes 0x23 into byte 6, and the result is FF FF FF FF FF F1 23.
    */
   @Override
   public byte[] encode(SbtUserExtraPin src) throws CodecException
   {
      ArgUtils.assertNotNull(src);

      if (src.isEmpty())
      {
         return new byte[0];
      }

      int src_i = 0;
      final int src_len;

      final char[] src_arr = src.getValue().toCharArray();
      src_len = src_arr.length;
      final byte[] dst_arr = new byte[NON_EMPTY_ENC_DATA_SIZE];

      // Pre-filling with 0xFF supplies the leading padding, so only the trailing bytes that hold
      // digits need to be written.
      Arrays.fill(dst_arr, PADDING_BYTE);

      final int work_len = src_len / 2;
      // The full digit pairs occupy the last work_len bytes, from dst_offset up to index 6.
      int dst_offset = NON_EMPTY_ENC_DATA_SIZE - work_len;

      // An odd count leaves one digit without a partner, and it is the first digit that goes alone
      // into the byte just before the pairs.
      if (src_len % 2 != 0)
      {
         // first (incomplete) byte: padding nibble followed by the first digit
         final int digit_v = PADDING_NIBBLE;
         final int digit_1st = src_arr[src_i++] - '0';
         dst_arr[dst_offset - 1] = (byte) (digit_v << 4 | digit_1st);
      }

      while (src_i < src_len)
      {
         // The first digit of each pair goes into the high nibble and the second into the low
         // nibble.
         final int digit_v = src_arr[src_i++] - '0';
         final int digit_1st = src_arr[src_i++] - '0';

         dst_arr[dst_offset++] = (byte) (digit_v << 4 | digit_1st);
      }

      return dst_arr;
   }

   @Override
   public SbtUserExtraPin decode(IBytes src) throws IllegalArgumentException, CodecException
   {
      ArgUtils.assertNotNull(src);

      if (src.length() == 0)
      {
         return SbtUserExtraPin.EMPTY;
      }

      // The IBytes content is copied to an array so that both overloads share fromBytes.
      return fromBytes(src.toArray());
   }

   @Override
   public SbtUserExtraPin decode(byte[] src) throws IllegalArgumentException, CodecException
   {
      ArgUtils.assertNotNull(src);

      if (src.length == 0)
      {
         return SbtUserExtraPin.EMPTY;
      }

      return fromBytes(src);
   }

   /**
    * Bytes beyond the seventh are ignored, and an input whose first seven bytes are all 0xFF
    * yields EMPTY.
    */
   public static SbtUserExtraPin fromBytes(byte[] src) throws CodecException
   {
      if (src.length < NON_EMPTY_ENC_DATA_SIZE)
      {
         throw new IncompleteInputDataException(NON_EMPTY_ENC_DATA_SIZE, src.length);
      }

      int dst_i = 0;
      final char[] dst_arr = new char[2 * NON_EMPTY_ENC_DATA_SIZE];

      for (int i = 0; i < NON_EMPTY_ENC_DATA_SIZE; i++)
      {
         // The byte is sign-extended, so masking after the shift is needed: 0xF1 becomes -15, -15
         // >> 4 is -1, and -1 & 0x0F gives the padding nibble 0xF.
         final int b_v = src[i];

         final int digit_hi = (b_v >> 4) & 0x0F;
         final int digit_lo = b_v & 0x0F;

         // leading padding nibbles are skipped, padding after a digit is invalid
         if (digit_hi == PADDING_NIBBLE)
         {
            // dst_i stays 0 until the first digit is written, which is how leading padding is told
            // apart from padding that follows a digit.
            if (dst_i != 0)
            {
               throw new InvalidInputException("invalid byte - offset: " + i);
            }
         }
         else
         {
            dst_arr[dst_i++] = (char) ('0' + digit_hi);
         }

         if (digit_lo == PADDING_NIBBLE)
         {
            if (dst_i != 0)
            {
               throw new InvalidInputException("invalid byte - offset: " + i);
            }
         }
         else
         {
            dst_arr[dst_i++] = (char) ('0' + digit_lo);
         }
      }

      if (dst_i == 0)
      {
         return SbtUserExtraPin.EMPTY;
      }

      return SbtUserExtraPin.fromString(new String(dst_arr, 0, dst_i));
   }
}
