/*
 * Frame signature scheme built on a cipher MAC with block padding. When the data length is not a
 * multiple of the block size, create takes padding bytes from the generator and computes the MAC
 * from the data and that padding; it returns the padding followed by the MAC. Block-aligned data
 * gets the MAC alone. verify treats any bytes before the final MAC-sized part as that padding and
 * recomputes the MAC with them, so the padding travels inside the signature.
 * calcMaxPayloadDataSize reserves room for the MAC and rounds the rest down to whole blocks.
 */
package com.valmerel.io.csl.core.frame.codec.impl;

import app.text.StringOps;

import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils;
import com.valmerel.iclc.cipher.codec.ICipherMacBuilder;
import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrDecoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidChecksumException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EqualsUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.frame.codec.ICslFrameSignatureHashBuilder;
import com.valmerel.io.csl.core.frame.codec.support.ICslDataGenerator;

public class DefaultCsl2FrameSignatureCipherMacHashBuilder implements ICslFrameSignatureHashBuilder {
	/**
	 * The block size that data lengths are padded up to; every remainder below is taken modulo
	 * this value.
	 */
	private final int blockSize;
	private final ICipherMacBuilder cipherMac;
	/**
	 * Supplies padding bytes; create places them inside the signature so that verify can reuse
	 * them instead of regenerating them.
	 */
	private final ICslDataGenerator paddingDataGenerator;

	public DefaultCsl2FrameSignatureCipherMacHashBuilder(
			final int blockSize,
			final ICipherMacBuilder cipherMac,
			final ICslDataGenerator paddingDataGenerator
	) throws IllegalArgumentException {
		ArgUtils.assertNotNull(cipherMac);
		ArgUtils.assertNotNull(paddingDataGenerator);
		ArgUtils.assertUInt(blockSize);
		
		this.blockSize = blockSize;
		this.cipherMac = cipherMac;
		this.paddingDataGenerator = paddingDataGenerator;
	}
	
	private void doVerify(final UBytes expectedHash, final UBytes actualHash) throws InvalidChecksumException {
		if (!EqualsUtils.areEqual(expectedHash, actualHash)) {
			throw new InvalidChecksumException("expected: " + expectedHash + ", got: " + actualHash);
		}
	}
	
	@Override
	public int calcMaxPayloadDataSize(final int maxFrameDataSize) throws IllegalArgumentException {
		// Example: a 100-byte frame with an 8-byte MAC and 16-byte blocks leaves 92; 92 % 16 = 12
		// is removed, giving 80, which is five whole blocks.
		ArgUtils.assertUIntNotZero(maxFrameDataSize);
		
		int dataSize = maxFrameDataSize - cipherMac.getMacSize();
		int remBlockSize = dataSize % blockSize;
		
		if (remBlockSize != 0) {
			dataSize -= remBlockSize;
		}
		
		return dataSize;
	}

	@Override
	public UBytes create(UBytes data) throws IllegalArgumentException, CodecException {
		ArgUtils.assertNotNull(data);
		
		int remMessageSize = data.length();
		// Example: with 16-byte blocks, 20 data bytes leave a remainder of 4, so 12 padding bytes
		// are added and the result is those 12 bytes followed by the MAC.
		int remBlockLength = remMessageSize % blockSize;
		
		if (remBlockLength != 0) {
			// The remainder here is between 1 and blockSize - 1, so paddingLength is always at
			// least 1 and less than blockSize.
			int paddingLength = blockSize - remBlockLength;
			
			if (paddingLength == blockSize) {
				paddingLength = 0;
			}
			
			if (paddingLength != 0) {
				UBytes signPaddingData = paddingDataGenerator.createDataBlock(paddingLength);
				byte[] signMacData = cipherMac.encode(data, signPaddingData);
				IByteArrEncoder encoder = new DefaultByteArrEncoder();
				encoder.addByteArr(signPaddingData);
				encoder.addByteArr(signMacData);
				
				return encoder.getUBytesArr();
			}
		}
		
		// Block-aligned data, including empty data, is signed with the MAC alone and has no
		// padding prefix.
		return UBytes.createUnsafe(cipherMac.encode(data));
	}

	@Override
	public int getBlockSize() {
		return blockSize;
	}

	@Override
	public int getHashSize() {
		return cipherMac.getMacSize();
	}

	@Override
	public void verify(UBytes data, UBytes hash) throws IllegalArgumentException, InvalidChecksumException, CodecException {
		ArgUtils.assertNotNull(data);
		ArgUtils.assertNotNull(hash);
		
		__verify: {
			final int macSize = cipherMac.getMacSize();
			
			// A signature shorter than the MAC can never be valid. One that is exactly MAC-sized
			// carries no padding, so it is checked through create; it matches only for
			// block-aligned data, because unaligned data would gain padding and a longer result.
			if (hash.length() < macSize) {
				throw new InvalidChecksumException(DeviceUtils.appendLength(hash, StringOps.newBuilderIntString("invalid size - exp: ", macSize, "; got: ")));
			} else if (hash.length() == macSize) {
				try {
					doVerify(create(data), hash);
				} catch (CodecException e) {
					// Wraps a failed MAC calculation in a CodecException that keeps the original
					// cause.
					throw new CodecException("signature calculation failed", e);
				}
				
				break __verify;
			}
			
			// A longer signature is split the way create wrote it: leading padding, then the MAC.
			// For example, a 20-byte signature with an 8-byte MAC gives 12 padding bytes.
			IByteArrDecoder decoder = new DefaultByteArrDecoder(hash);
			int paddingLength = hash.length() - macSize;
			UBytes padding = decoder.readUBytes(paddingLength);
			UBytes macData = decoder.readUBytes(macSize);
			try {
				// Reuses the received padding instead of generating new bytes, so the MAC input
				// matches what the signer used.
				byte[] calcMacData = cipherMac.encode(data, padding);
				
				doVerify(
					UBytes.createUnsafe(calcMacData),
					macData
				);
			} catch (CodecException e) {
				throw new CodecException("signature calculation failed", e);
			}
		}
	}

}
