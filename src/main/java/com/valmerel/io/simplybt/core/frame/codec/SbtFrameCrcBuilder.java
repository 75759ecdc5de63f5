package com.valmerel.io.simplybt.core.frame.codec;

import com.valmerel.iclc.io.hash.impl.AbstractHashBuilder;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;

/**
 * Custom one-byte checksum builder (XOR with left rotation per byte) implemented as a hash builder.
 * It is used to validate and create the crc bytes in frames for payload and header.
 */
public class SbtFrameCrcBuilder extends AbstractHashBuilder {

	/**
	 * Creates the one-byte frame checksum.
	 * @return Returns the checksum.
	 * @param dataBytes The content bytes of parts to be processed.
	 * @throws IllegalArgumentException If data array may not be {@code null} or contain any null element.
	 */
	@Override
	public byte[] create(final byte[][] dataBytes) throws IllegalArgumentException {
		ArgUtils.assertArrayNotNull(dataBytes);
		// each byte is XORed into the checksum, which is then rotated left by one bit
		byte crc = 0;
		// Parts are processed as one continuous stream, so splitting the same bytes across parts
		// gives the same checksum; no bytes at all yields 0.
		for (final byte[] dataArr : dataBytes) {
			for (int i = 0; i < dataArr.length; ++i) {
				crc ^= dataArr[i];
				// This rotates left by one bit: the shifted int keeps only its low 8 bits after
				// the cast, and the old top bit re-enters as bit 0. Example: 0x81 becomes 0x03.
				final int polyvalue = crc << 1;
				if ((crc & 0x80) == 0x80) {
					crc = (byte) (polyvalue | 1);
				} else {
					crc = (byte) polyvalue;
				}
			}
		}
		return new byte[] { crc };
	}

	/**
	 * Transforms the given data objects to byte arrays with the return value of
	 * {@link IBytes#toArray()} and creates the checksum of them.
	 * @param dataObjects Collection of objects to be transformed.
	 * @return Returns the compiled checksum array.
	 * @throws IllegalArgumentException If data array may not be {@code null} or contain any null element.
	 * @see #create(byte[][])
	 */
	@Override
	public byte[] create(final IBytes[] dataObjects) throws IllegalArgumentException {
		ArgUtils.assertArrayNotNull(dataObjects);
		final byte[][] arr = new byte[dataObjects.length][];
		for (int i = 0; i < dataObjects.length; i++) {
			arr[i] = dataObjects[i].toArray();
		}
		return create(arr);
	}

	/**
	 * Provides size of the checksum output (just one byte).
	 * @return Returns the size.
	 */
	@Override
	public int getHashSize() {
		return 1;
	}
}
