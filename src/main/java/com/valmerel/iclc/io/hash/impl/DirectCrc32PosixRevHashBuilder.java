/*
 * Computes the POSIX-style reflected CRC-32 bit by bit with a fixed polynomial and an all-ones
 * start value, over a sequence of byte arrays or IBytes values treated as one concatenated stream.
 * Only the output byte order can be chosen, so the constructor needs no checks. Each create starts
 * a fresh register, chains it through doCalcCrc32Posix for each element and passes it, without
 * further change here, to CrcHashBuilderUtils.encodeCrc32.
 */
package com.valmerel.iclc.io.hash.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

/**
 * CRC-32 hashing. A streaming way to calculate a simple and efficient CRC32
 * hash. This is the POSIX CRC 32 implementation, computed bit by bit with the
 * reversed polynomial.
 */
public class DirectCrc32PosixRevHashBuilder extends AbstractHashBuilder {

	////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Reversed CRC32 polynomial value.
	 */
	private final static long CRC32_REVERSED_POLY = 0XEDB88320L;

	/**
	 * Initial value of the CRC32 register.
	 */
	private final static long INITIAL_VALUE = 0XFFFFFFFFL;

	private final static int CRC32_HASH_SIZE = 4;

	private final boolean encodeCrcAsLittleEndian;

	////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public byte[] create(byte[][] bytes) throws IllegalArgumentException {
		ArgUtils.assertNotNull(bytes);
		
		// An empty outer array, or one holding only empty elements, leaves 0xFFFFFFFF as the
		// encoded value.
		long crc32 = INITIAL_VALUE;

		for (int i = 0; i < bytes.length; i++) {

			byte[] curr = bytes[i];
			ArgUtils.assertNotNull(curr);
			crc32 = doCalcCrc32Posix(crc32, curr);
		}

		return CrcHashBuilderUtils.encodeCrc32(crc32, encodeCrcAsLittleEndian);
	}
	
	@Override
	public byte[] create(IBytes[] bytes) throws IllegalArgumentException {
		ArgUtils.assertNotNull(bytes);
		
		long crc32 = INITIAL_VALUE;

		for (int i = 0; i < bytes.length; i++) {

			IBytes curr = bytes[i];
			ArgUtils.assertNotNull(curr);
			crc32 = doCalcCrc32Posix(crc32, curr);
		}

		return CrcHashBuilderUtils.encodeCrc32(crc32, encodeCrcAsLittleEndian);
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	public DirectCrc32PosixRevHashBuilder(boolean encodeCrcAsLittleEndian) {
		this.encodeCrcAsLittleEndian = encodeCrcAsLittleEndian;
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public int getHashSize() {
		return CRC32_HASH_SIZE;
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	private long doCalcCrc32Posix(long crc32, byte[] bytes) {

		// Returning early keeps the register as it is, which is also what the loop would do for no
		// bytes.
		if (bytes.length == 0) {
			return crc32;
		}

		for (byte b : bytes) {
			crc32 = updateCrc32PosixRev(crc32, b);
		}

		// Return the CRC32 value
		return crc32 & 0xFFFFFFFFL;
	}
	
	private long doCalcCrc32Posix(long crc32, IBytes bytes) {

		if (bytes.length() == 0) {
			return crc32;
		}

		for (int i = 0; i < bytes.length(); i++) {
			crc32 = updateCrc32PosixRev(crc32, bytes.get(i));
		}

		// Return the CRC32 value
		return crc32 & 0xFFFFFFFFL;
	}

	private long updateCrc32PosixRev(long crc32, byte b) {
		// The unsigned byte is XORed into the low 8 bits; masking (long) b with 0xFF stops a
		// negative byte such as -128 from setting the upper 56 bits.
		long remainder = (crc32 ^ (((long) b) & 0x00000000000000FFL)) & 0x00000000FFFFFFFFL;
		for (int i = 0; i < Byte.SIZE; i++) {
			// In the reflected form bit 0 is the next bit out; when it is set, the shifted
			// register is reduced by the reversed polynomial, and after eight rounds the byte is
			// fully absorbed.
			if ((remainder & 1L) != 0) {
				remainder >>>= 1;
				remainder ^= CRC32_REVERSED_POLY;
			} else {
				remainder >>>= 1;
			}
		}

		// The result stays within 32 bits because the masked start and the polynomial both fit in
		// 32 bits and only right shifts occur.
		return remainder;
	}
}
