/*
 * Frame signature scheme built on a hash with block padding. When the data length is not a
 * multiple of the block size, create takes padding bytes from the generator, hashes the data and
 * that padding together, and returns the padding followed by the hash. Block-aligned data gets the
 * hash alone. verify reads any bytes before the final hash-sized part as padding and rehashes the
 * data with them. calcMaxPayloadDataSize reserves room for the hash and rounds the rest down to
 * whole blocks.
 */
package com.valmerel.io.csl.core.frame.codec.impl;

import app.text.StringOps;

import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils;
import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrDecoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidChecksumException;
import com.valmerel.iclc.io.hash.IHashBuilder;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.frame.codec.ICslFrameSignatureHashBuilder;
import com.valmerel.io.csl.core.frame.codec.support.ICslDataGenerator;

public class DefaultCsl2FrameSignatureHashBuilder implements ICslFrameSignatureHashBuilder {
	/**
	 * The block size that data lengths are padded up to; every remainder below is taken modulo
	 * this value.
	 */
	private final int blockSize;
	private final IHashBuilder hashBuilder;
	/**
	 * Supplies padding bytes, which create places inside the signature ahead of the hash.
	 */
	private final ICslDataGenerator paddingDataGenerator;

	public DefaultCsl2FrameSignatureHashBuilder(
			final int blockSize,
			final IHashBuilder hashBuilder,
			final ICslDataGenerator paddingDataGenerator
	) throws IllegalArgumentException {
		ArgUtils.assertNotNull(hashBuilder);
		ArgUtils.assertNotNull(paddingDataGenerator);
		ArgUtils.assertUInt(blockSize);
		
		this.blockSize = blockSize;
		this.hashBuilder = hashBuilder;
		this.paddingDataGenerator = paddingDataGenerator;
	}
	
	private void doVerify(final UBytes expectedHash, final UBytes actualHash) throws InvalidChecksumException {
		if (!expectedHash.equals(actualHash)) {
			throw new InvalidChecksumException("expected: " + expectedHash + ", got: " + actualHash);
		}
	}
	
	@Override
	public int calcMaxPayloadDataSize(final int maxFrameDataSize) throws IllegalArgumentException {
		ArgUtils.assertUIntNotZero(maxFrameDataSize);
		
		// Example: a 100-byte frame with a 32-byte hash and 16-byte blocks leaves 68; 68 % 16 = 4
		// is removed, giving 64, which is four whole blocks.
		int dataSize = maxFrameDataSize - hashBuilder.getHashSize();
		int remBlockSize = dataSize % blockSize;
		
		if (remBlockSize != 0) {
			dataSize -= remBlockSize;
		}
		
		return dataSize;
	}

	@Override
	public UBytes create(UBytes data) throws IllegalArgumentException {
		ArgUtils.assertNotNull(data);
		
		int remMessageSize = data.length();
		// Example: with 16-byte blocks, 20 data bytes leave a remainder of 4, so 12 padding bytes
		// are hashed after the data and also returned ahead of the hash.
		int remBlockLength = remMessageSize % blockSize;
		
		if (remBlockLength != 0) {
			int paddingLength = blockSize - remBlockLength;
			
			if (paddingLength == blockSize) {
				paddingLength = 0;
			}
			
			if (paddingLength != 0) {
				UBytes signPaddingData = paddingDataGenerator.createDataBlock(paddingLength);
				// The data and the padding are passed as two parts and hashed in that order;
				// verify must use the same order to reach the same hash.
				byte[] signHash = hashBuilder.create(new IBytes[] {data, signPaddingData});
				int resultSize = (signPaddingData.length() + signHash.length);
				// The encoder is sized to exactly the padding length plus the hash length, the
				// full output.
				IByteArrEncoder encoder = new DefaultByteArrEncoder(resultSize);
				encoder.addByteArr(signPaddingData);
				encoder.addByteArr(signHash);
				
				return encoder.getUBytesArr();
			}
		}
		
		// Block-aligned data, including empty data, is signed with the hash alone and has no
		// padding prefix.
		return UBytes.createUnsafe(hashBuilder.create(data));
	}

	@Override
	public int getBlockSize() {
		return blockSize;
	}

	@Override
	public int getHashSize() {
		return hashBuilder.getHashSize();
	}

	@Override
	public void verify(UBytes data, UBytes hash) throws IllegalArgumentException, InvalidChecksumException {
		ArgUtils.assertNotNull(data);
		ArgUtils.assertNotNull(hash);
		
		__verify: {
			final int hashSize = hashBuilder.getHashSize();
			
			// A signature shorter than the hash can never be valid. One that is exactly hash-sized
			// carries no padding, so the hash is taken over the data alone, whatever its
			// alignment.
			if (hash.length() < hashSize) {
				throw new InvalidChecksumException(DeviceUtils.appendLength(hash, StringOps.newBuilderIntString("invalid size - exp: ", hashSize, "; got: ")));
			} else if (hash.length() == hashSize) {
				doVerify(
					UBytes.createUnsafe(hashBuilder.create(data)),
					hash
				);
				
				break __verify;
			}
			
			// A longer signature is split the way create wrote it: leading padding, then the hash.
			// For example, a 44-byte signature with a 32-byte hash gives 12 padding bytes.
			IByteArrDecoder decoder = new DefaultByteArrDecoder(hash);
			int paddingLength = hash.length() - hashSize;
			UBytes padding = decoder.readUBytes(paddingLength);
			UBytes expectedHash = decoder.readUBytes(hashSize);
			byte[] actualHash;
			
			// Rehashes the data followed by the received padding; exceptions from the hash builder
			// propagate unwrapped.
			actualHash = hashBuilder.create(new IBytes[] {data, padding});
			
			doVerify(
				UBytes.createUnsafe(actualHash),
				expectedHash
			);
		}
	}

}
