/*
 * Computes a configurable CRC-32 bit by bit over a sequence of byte arrays or IBytes values,
 * carrying the register from one element to the next so the result equals that of their
 * concatenation. The constructor fixes the polynomial, initial value and direction; in reversed
 * mode it bit-reflects both once, so updateCrc32Rev can shift right while updateCrc32 shifts left.
 * Each create starts again from the stored initial value, so an instance keeps no state between
 * calls.
 */
package com.valmerel.iclc.io.hash.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

/**
 * CRC-32 hashing. A streaming way to calculate CRC32 hash.
 *
 * This class is a straight forward "by the book" CRC32 implementation that does
 * not have any cache that speeds up the process.
 */
public class DirectCrc32HashBuilder extends AbstractHashBuilder {

	////////////////////////////////////////////////////////////////////////////////////////////////
	private static final long CRC_LSB_MASK = 0x00000001L;
	/**
	 * Bit 31 of the register, tested before each left shift in updateCrc32.
	 */
	private static final long CRC_MSB_MASK = 0x80000000L;

	private static final int CRC32_HASH_SIZE = 4;
	
	private final boolean reverse;
	private final long polynomial;
	private final long initialValue;
	private final boolean encodeCrcAsLittleEndian;
	
	////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public byte[] create(byte[][] bytes) throws IllegalArgumentException {
		ArgUtils.assertNotNull(bytes);
		
		// An empty outer array leaves crc at the initial value, which is then encoded unchanged.
		long crc = this.initialValue;
		
		for (int i = 0; i < bytes.length; i++) {

			byte[] curr = bytes[i];
			ArgUtils.assertNotNull(curr);
			crc = doCalcCrc32(crc, curr);
		}

		return CrcHashBuilderUtils.encodeCrc32(crc, encodeCrcAsLittleEndian);
	}

	@Override
	public byte[] create(IBytes[] bytes) throws IllegalArgumentException {
		ArgUtils.assertNotNull(bytes);
		
		long crc = this.initialValue;
		
		for (int i = 0; i < bytes.length; i++) {

			IBytes curr = bytes[i];
			ArgUtils.assertNotNull(curr);
			crc = doCalcCrc32(crc, curr);
		}

		return CrcHashBuilderUtils.encodeCrc32(crc, encodeCrcAsLittleEndian);
	}	

	////////////////////////////////////////////////////////////////////////////////////////////////
	public DirectCrc32HashBuilder(long polynomial, long initialValue, boolean reverse, boolean encodeCrcAsLittleEndian) throws IllegalArgumentException {
		ArgUtils.assertUInt32(polynomial);
		ArgUtils.assertUInt32(initialValue);
		
		this.reverse = reverse;
		if (reverse) {
			// Long.reverse places the 32 bits in the upper half, hence the unsigned shift by 32;
			// for example 0x00000001 reverses to 0x8000000000000000 and shifts to 0x80000000.
			this.polynomial = (Long.reverse(polynomial) >>> 32) & 0xFFFFFFFFL;
			this.initialValue = (Long.reverse(initialValue) >>> 32) & 0xFFFFFFFFL;
		} else {
			this.polynomial = polynomial;
			this.initialValue = initialValue;
		}
		
		this.encodeCrcAsLittleEndian = encodeCrcAsLittleEndian;
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public int getHashSize() {
		return CRC32_HASH_SIZE;
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	private long doCalcCrc32(long crc32, byte[] bytes) {

		if (bytes.length == 0) {
			return crc32;
		}

		// Compute remainder of each byte
		for (byte b : bytes) {
			// reverse is final, so every byte of a call takes the same branch.
			if (reverse) {
				crc32 = updateCrc32Rev(crc32, b);
			} else {
				crc32 = updateCrc32(crc32, b);
			}
		}

		// Return the CRC value
		return crc32 & 0xFFFFFFFFL;
	}
	
	private long doCalcCrc32(long crc32, IBytes bytes) {

		if (bytes.length() == 0) {
			return crc32;
		}

		// Compute remainder of each byte
		for (int i = 0; i < bytes.length(); i++) {
			byte b = bytes.get(i);
			if (reverse) {
				crc32 = updateCrc32Rev(crc32, b);
			} else {
				crc32 = updateCrc32(crc32, b);
			}
		}

		// Return the CRC value
		return crc32 & 0xFFFFFFFFL;
	}
	
	private long updateCrc32(long crc32, byte b) {
		int mask = 0x00000080;
		
		// mask walks 0x80, 0x40 down to 0x01 and then 0, so exactly eight data bits are consumed,
		// highest first.
		while (mask > 0) {
			// Bits pushed above bit 31 by earlier shifts stay in the long but are ignored, since
			// only bit 31 is tested, and the final mask cuts them off.
			boolean isMsb = (crc32 & (CRC_MSB_MASK)) != 0;
			boolean dataBit = (b & mask) != 0;
			// Each data bit is compared with the register's top bit instead of XORing the whole
			// byte first; a mismatch means the shifted register is reduced by the polynomial.
			if (isMsb != dataBit) {
				crc32 <<= 1;
				crc32 ^= polynomial;
			} else {
				crc32 <<= 1;
			}
			
			mask >>= 1;
		}
		
		return crc32 & 0x00000000FFFFFFFFL;
	}
	
	private long updateCrc32Rev(long crc32, byte b) {
		// Masking the widened byte with 0xFF stops sign extension: a byte of -1 becomes 0xFF
		// rather than all ones, so only the low 8 register bits are mixed.
		long remainder = (crc32 ^ (((long) b) & 0x00000000000000FFL)) & 0x00000000FFFFFFFFL;
		for (int i = 0; i < Byte.SIZE; i++) {
			if ((remainder & CRC_LSB_MASK) != 0) {
				remainder >>>= 1;
				remainder ^= polynomial;
			} else {
				remainder >>>= 1;
			}
		}

		return remainder;
	}
}
