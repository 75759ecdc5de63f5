/*
 * Computes a configurable CRC-8 bit by bit over a sequence of byte arrays or IBytes values,
 * carrying the register across elements so the result matches their concatenation. The constructor
 * checks that the polynomial and initial value fit in 8 bits. In reversed mode it bit-reflects
 * both once, so updateCrc8Rev can shift right, while updateCrc8 shifts left. Unlike the wider
 * builders, the register is returned directly as a one-byte array with no endian choice.
 */
package com.valmerel.iclc.io.hash.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

/**
 * CRC-8 hashing. A streaming way to calculate a simple and efficient CRC hash.
 * 
 * NOTE: This class is a simple and efficient direct CRC8 implementation.
 */
public class DirectCrc8HashBuilder extends AbstractHashBuilder {

	////////////////////////////////////////////////////////////////////////////////////////////////
	private final static int CRC_LSB_MASK = 0x00000001;
	private final static int CRC_MSB_MASK = 0x00000080;

	private static final int CRC8_HASH_SIZE = 1;

	private final boolean reversed;
	private final int polynomial;
	private final int initialValue;

	////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public byte[] create(byte[][] bytes) throws IllegalArgumentException {
		ArgUtils.assertNotNull(bytes);
		
		// An empty outer array returns the initial value as the single byte.
		int crc8 = initialValue;
		
		for (int i = 0; i < bytes.length; i++) {

			byte[] curr = bytes[i];
			ArgUtils.assertNotNull(curr);
			for (byte curByte : curr) {
				// reversed is final, so every byte of a call goes through the same update.
				if (reversed) {
					crc8 = updateCrc8Rev(crc8, curByte);
				} else {
					crc8 = updateCrc8(crc8, curByte);
				}
			}
		}
		
		// crc8 is always within 0..255 here, so the cast keeps all its bits; values above 127
		// appear as negative bytes.
		return new byte[] { (byte) crc8 };
	}
	
	@Override
	public byte[] create(IBytes[] bytes) throws IllegalArgumentException {
		ArgUtils.assertNotNull(bytes);
		
		int crc8 = initialValue;
		
		for (int i = 0; i < bytes.length; i++) {

			IBytes curr = bytes[i];
			ArgUtils.assertNotNull(curr);
			for (int j = 0; j < curr.length(); j++) {
				byte curByte = curr.get(j);
				if (reversed) {
					crc8 = updateCrc8Rev(crc8, curByte);
				} else {
					crc8 = updateCrc8(crc8, curByte);
				}
			}
		}
		
		return new byte[] { (byte) crc8 };
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	public DirectCrc8HashBuilder(int polynomial, int initialValue, boolean reversed) throws IllegalArgumentException {
		ArgUtils.assertUInt8(initialValue);
		ArgUtils.assertUInt8(polynomial);
		
		this.reversed = reversed;
		if (reversed) {
			// Integer.reverse moves the 8 bits to the top, and the signed shift by 24 may fill
			// with ones, which the 0xff mask removes; for example 0x01 reverses to 0x80000000,
			// shifts to 0xFFFFFF80 and masks to 0x80.
			this.initialValue = (Integer.reverse(initialValue) >> 24) & 0x000000ff;
			this.polynomial = (Integer.reverse(polynomial) >> 24) & 0x000000ff;
		} else {
			this.initialValue = initialValue;
			this.polynomial = polynomial;
		}
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public int getHashSize() {
		return CRC8_HASH_SIZE;
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	private int updateCrc8(int crc8, byte b) {
		// b & 0xff widens the byte without sign extension, so the XOR touches only the low 8 bits.
		int remainder = (crc8 ^ (b & 0xff));
		for (int i = 0; i < Byte.SIZE; i++) {
			// Bits shifted past bit 7 stay in the int but never reach the tested bit 7 again, and
			// the return mask drops them.
			if ((remainder & CRC_MSB_MASK) != 0) {
				remainder <<= 1;
				remainder ^= polynomial;
			} else {
				remainder <<= 1;
			}
		}

		return remainder & 0x000000ff;
	}

	private int updateCrc8Rev(int crc8, byte b) {
		// Only right shifts follow, and both inputs and the reflected polynomial are within
		// 0..255, so remainder stays within 8 bits throughout.
		int remainder = (crc8 ^ (b & 0xff));
		for (int i = 0; i < Byte.SIZE; i++) {
			if ((remainder & CRC_LSB_MASK) != 0) {
				remainder >>>= 1;
				remainder ^= polynomial;
			} else {
				remainder >>>= 1;
			}

		}

		return remainder & 0x000000ff;
	}
}
