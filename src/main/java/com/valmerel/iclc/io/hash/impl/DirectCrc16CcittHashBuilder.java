package com.valmerel.iclc.io.hash.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

/**
 * CRC-16/CCITT hashing. A streaming way to calculate a simple and efficient CRC16 hash.
 * 
 * This class is a simple and efficient direct CRC16 implementation.
 */
public class DirectCrc16CcittHashBuilder extends AbstractHashBuilder {

	////////////////////////////////////////////////////////////////////////////////////////////////
	private static final int CRC16_HASH_SIZE = 2;

	/**
	 * Stored already bit-mirrored when reverse is true, so the update loops can use it directly.
	 */
	private final int initialValue;
	private final boolean reverse;
	private final boolean encodeCrcAsLittleEndian;

	////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public byte[] create(byte[][] bytes) throws IllegalArgumentException {
		ArgUtils.assertNotNull(bytes);
		
		// The register carries over from one array to the next, so splitting the input differently
		// does not change the CRC.
		int crc16 = initialValue;

		for (int i = 0; i < bytes.length; i++) {

			byte[] curr = bytes[i];
			ArgUtils.assertNotNull(curr);
			crc16 = doCalcCrc16Ccitt(crc16, curr);
		}

		// Only the byte order of the 2-byte output depends on encodeCrcAsLittleEndian. The CRC
		// value itself is the same either way.
		return CrcHashBuilderUtils.encodeCrc16(crc16, encodeCrcAsLittleEndian);
	}
	
	@Override
	public byte[] create(IBytes[] bytes) throws IllegalArgumentException {
		ArgUtils.assertNotNull(bytes);
		
		int crc16 = initialValue;

		for (int i = 0; i < bytes.length; i++) {

			IBytes curr = bytes[i];
			ArgUtils.assertNotNull(curr);
			crc16 = doCalcCrc16Ccitt(crc16, curr);
		}

		return CrcHashBuilderUtils.encodeCrc16(crc16, encodeCrcAsLittleEndian);
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Construct a new instance with the given initial value, the expected input
	 * reverse state and the reverse state of the output (encoding format).
	 * 
	 * @param initialValue
	 *            The fixed initial value (that is inserted to the algorithm
	 *            prior to the content of the input). Value can include up to 16
	 *            bit.
	 * @param reverse
	 *            True if the expected input should be reversed prior to its
	 *            execution on the algorithm (it means that target algorithm
	 *            which this class should replace - expected initial value to be
	 *            reversed as well, so internally, if this value is true, it
	 *            resulting initialValue field is keep a reversed from the given
	 *            initial value).
	 * @param encodeCrcAsLittleEndian
	 *            The endian format of the output binary value after it was
	 *            encoded as a byte array. That aspects is not effecting the
	 *            hashed value and the only way it works is by determine if the
	 *            hash is returned as byte array, stored using LSB or MSB bit
	 *            format.
	 * @throws IllegalArgumentException
	 *            if the initial value is not an unsigned 16 bit value
	 */
	public DirectCrc16CcittHashBuilder(int initialValue, boolean reverse, boolean encodeCrcAsLittleEndian) throws IllegalArgumentException {
		ArgUtils.assertUInt16(initialValue);
		
		if (reverse) {
			// Integer.reverse mirrors all 32 bits, which puts the 16-bit value in the top half.
			// The signed shift brings it back down but sign-extends, so the mask is required.
			// Example: 0x0001 reverses to 0x80000000, >> 16 gives 0xFFFF8000, and the mask leaves
			// 0x8000.
			this.initialValue = (Integer.reverse(initialValue) >> 16) & 0x0000ffff;
		} else {
			this.initialValue = initialValue;
		}
		this.encodeCrcAsLittleEndian = encodeCrcAsLittleEndian;
		this.reverse = reverse;
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public int getHashSize() {
		return CRC16_HASH_SIZE;
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	private int doCalcCrc16Ccitt(int crc16, byte[] bytes) {
		// An empty array leaves the register unchanged. The value is already 16 bits, so no mask
		// is needed.
		if (bytes.length == 0) {
			return crc16;
		}

		if (reverse) {
			for (int i = 0, n = bytes.length; i < n; i++) {
				crc16 = updateCrc16CcittReversed(crc16, bytes[i]);
			}
		} else {
			for (int i = 0, n = bytes.length; i < n; i++) {
				crc16 = updateCrc16Ccitt(crc16, bytes[i]);
			}
		}

		// Return the CRC value
		return crc16 & 0x0000ffff;
	}
	
	private int doCalcCrc16Ccitt(int crc16, IBytes bytes) {
		if (bytes.length() == 0) {
			return crc16;
		}

		if (reverse) {
			for (int i = 0; i < bytes.length(); i++) {
				crc16 = updateCrc16CcittReversed(crc16, bytes.get(i));
			}
		} else {
			for (int i = 0; i < bytes.length(); i++) {
				crc16 = updateCrc16Ccitt(crc16, bytes.get(i));
			}
		}

		// Return the CRC value
		return crc16 & 0x0000ffff;
	}

	private int updateCrc16Ccitt(int crc16, int v) {
		// v arrives sign-extended from a byte, and the 0xff mask keeps only its 8 data bits. crc16
		// >>> 8 is the register's high byte, which combines with the data byte first.
		int b = (v ^ (crc16 >>> 8)) & 0x000000ff;
		b ^= b >>> 4;
		// crc16 << 8 pushes bits above bit 15, so the mask keeps the register at 16 bits.
		return (crc16 << 8 ^ b << 12 ^ b << 5 ^ b) & 0x0000ffff;
	}

	private int updateCrc16CcittReversed(int crc16, int v) {
		int b = (v ^ crc16 & 0x000000ff) & 0x000000ff;
		b ^= b << 4 & 0x000000ff;

		b &= 0x000000ff;
		// & binds tighter than ^, so this is (crc16 >> 8 & 0xff) ^ b << 8 ^ b << 3 ^ (b >> 4 &
		// 0x0F). Keep that grouping if the line is rewritten.
		return crc16 >> 8 & 0x000000ff ^ b << 8 ^ (b << 3) ^ b >> 4 & 0x0000000F;
	}
}
