package com.valmerel.iclc.io.codec.string;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.ArrayUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Converts between a decimal digit string and the unsigned big-endian bytes of its value, using
 * BigInteger.
 */
public class UIntStringCodec implements ISimpleDataCodec<String>
{
	/** frequently used UTF-8 charset instance */
	public final Charset utf8Charset = Charset.forName("UTF-8");

	/**
	 * Encodes the decimal string into exactly {@code byteSize} bytes, padded with leading zero bytes.
	 * 
	 * @param value
	 * @param byteSize
	 * @return
	 * @throws IllegalArgumentException
	 */
	public byte[] encode(String value, int byteSize) throws IllegalArgumentException
	{
		// check arg
		ArgUtils.assertNotNull(value);
		ArgUtils.assertUIntNotZero(byteSize);
		
		// Encodes to the shortest form first, then pads on the left with zero bytes, e.g. "256"
		// with byteSize 4 gives 00 00 01 00. A value that needs more bytes is rejected.
		byte[] contentBytes = encode(value);
		if (contentBytes.length != byteSize) {
			if (contentBytes.length < byteSize) {
				// indent with leading 0's
				
				byte[] indent = new byte[byteSize - contentBytes.length];
				Arrays.fill(indent, (byte) 0);

				contentBytes = ArrayUtils.append(indent, contentBytes);
			}
			else {
				// byte overflow - e.g. requesting a too small byte size
				throw new IllegalArgumentException("value out of uint range (overflow): " + value); //$NON-NLS-1$
			}
		}
		
		// complete
		return contentBytes;
	}


	
	public String decode(IBytes v, int maxLength) throws IllegalArgumentException
	{
		// check args
		ArgUtils.assertNotNull(v);

		return decode(v.toArray(), maxLength);
	}



	public String decode(byte[] v, int maxLength) throws IllegalArgumentException
	{
		// check args
		ArgUtils.assertNotNull(v);
		ArgUtils.assertUIntNotZero(maxLength);
		
		// convert input
		String value = decode(v);

		// consider padding character indentation
		if (value.length() != maxLength) {
			// Pads the digits on the left with '0' characters to exactly maxLength, e.g. bytes 01
			// 00 with maxLength 5 give "00256". More digits than maxLength is an error.
			if (value.length() < maxLength) {
				// consider extra indentation
				// - indented with leading '0' characters

				final Charset charset = this.utf8Charset;
				byte[] valueBytes = value.getBytes(charset);

				byte[] indent = new byte[maxLength - value.length()];
				Arrays.fill(indent, (byte) '0');

				valueBytes = ArrayUtils.append(indent, valueBytes);

				value = new String(valueBytes, charset);
			}
			else {
				// string overflow
				throw new IllegalArgumentException("digits overflow - max " + maxLength + ", curr: " + value.length()); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		
		// complete
		return value;
	}



	@Override
	public String decode(IBytes v) throws IllegalArgumentException
	{
		// check args
		ArgUtils.assertNotNull(v);

		return decode(v.toArray());
	}



	@Override
	public String decode(byte[] v) throws IllegalArgumentException
	{
		// check args
		ArgUtils.assertNotNull(v);

		// Empty input gives "" rather than "0". Encoding "" is rejected, so this case does not
		// round-trip.
		if (v.length == 0) {
			// return empty string
			return "";
		}

		// The leading zero byte makes BigInteger read the input as positive: FF alone would be -1,
		// but 00 FF is 255.
		final byte[] signEncBytes = new byte[] { 0 };
		final byte[] inputBytes = v;

		final byte[] signedBytes = ArrayUtils.append(signEncBytes, inputBytes);
		final BigInteger intVal = new BigInteger(signedBytes);

		// obtain string representation
		// - always using "decimal" / base 10
		
		final String r = intVal.toString(10); 

		return r;
	}



	@Override
	public byte[] encode(String v) throws IllegalArgumentException
	{
		// check args
		ArgUtils.assertNotNull(v);
		
		// convert the string into a big integer

		final BigInteger intVal;

		// note that a radix parameter is not used, string must always be a decimal number

		try {
			// Accepts an optional sign and leading zeros, so "+7" and "007" both encode to the
			// single byte 07, which decodes to "7".
			intVal = new BigInteger(v);
		}
		catch (NumberFormatException e) {
			// string cannot be converted to an integer (invalid digits)
			throw new IllegalArgumentException("invalid uint: " + v, e); //$NON-NLS-1$
		}

		// check for underflow
		// - string encoded unsigned integer does not allow negative numbers (invalid)
		if (intVal.signum() < 0) {
			throw new IllegalArgumentException("value out of uint range (underflow): " + v); //$NON-NLS-1$
		}
		
		final byte[] intValBytes = intVal.toByteArray();

		final byte[] finalBytes;
		// toByteArray adds a 00 sign byte when the top bit is set, e.g. 255 gives 00 FF, which is
		// trimmed to FF. Zero is the single byte 00, and the length check keeps it.
		if (intValBytes.length > 1 && intValBytes[0] == 0) {
			// remove sign encoding byte added by java, resolve unsigned integer logics
			finalBytes = Arrays.copyOfRange(intValBytes, 1, intValBytes.length);
		}
		else {
			// array is exactly the bytes of the modulus intVal
			finalBytes = intValBytes;
		}

		return finalBytes;
	}
}
