/*
 * Frame signature scheme that is a plain hash of the data, with no block padding. create hashes
 * the input with the wrapped hash builder, and verify recomputes that hash and requires an exact
 * match with the given bytes.
 */
package com.valmerel.io.csl.core.frame.codec.impl;

import com.valmerel.iclc.io.codec.exception.InvalidChecksumException;
import com.valmerel.iclc.io.hash.IHashBuilder;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.frame.codec.ICslFrameSignatureHashBuilder;

public class DefaultCsl1FrameSignatureHashBuilder implements ICslFrameSignatureHashBuilder {
	private final IHashBuilder hashBuilder;

	public DefaultCsl1FrameSignatureHashBuilder(IHashBuilder hashBuilder) throws IllegalArgumentException {
		ArgUtils.assertNotNull(hashBuilder);
		
		this.hashBuilder = hashBuilder;
	}
	
	private void doVerify(final UBytes expectedHash, final UBytes actualHash) throws InvalidChecksumException {
		if (!expectedHash.equals(actualHash)) {
			throw new InvalidChecksumException("expected: " + expectedHash + ", got: " + actualHash);
		}
	}
	
	@Override
	public int calcMaxPayloadDataSize(int maxFrameDataSize) throws IllegalArgumentException {
		// Subtracts only the hash size, with no argument check and no block rounding; for example,
		// a 64-byte frame with a 4-byte hash leaves 60 bytes.
		return (maxFrameDataSize - hashBuilder.getHashSize());
	}

	@Override
	public UBytes create(UBytes data) throws IllegalArgumentException {
		ArgUtils.assertNotNull(data);
		
		return UBytes.createUnsafe(hashBuilder.create(data));
	}

	@Override
	public int getBlockSize() {
		// Returns zero because this scheme never pads the data to a block size.
		return 0;
	}

	@Override
	public int getHashSize() {
		return hashBuilder.getHashSize();
	}

	@Override
	public void verify(UBytes data, UBytes hash) throws IllegalArgumentException, InvalidChecksumException {
		ArgUtils.assertNotNull(data);
		ArgUtils.assertNotNull(hash);
		
		// Recomputes the hash over the data; a given hash of any other length fails the equality
		// check in doVerify.
		final UBytes expectedHash = create(data);
		
		doVerify(expectedHash, hash);
	}
}
